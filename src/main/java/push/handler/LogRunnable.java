/*
 * Forwards a log command's content, level and server-log flag to the owner's callback when run on
 * the main thread.
 */
package push.handler;

import push.command.OnLogCommand;

final class LogRunnable implements Runnable {
    final OnLogCommand entry;
    final LogTask owner;

    LogRunnable(LogTask owner, OnLogCommand entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        owner.callback.onLog(owner.context, entry.getContent(),
                entry.getLogLevel(), entry.isServerLog());
    }
}
