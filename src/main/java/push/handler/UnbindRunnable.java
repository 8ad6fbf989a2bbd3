/*
 * Delivers an unbind result to the owner's onUnBind callback with the command's result code and
 * app id.
 */
package push.handler;

import push.command.OnBindCommand;

final class UnbindRunnable implements Runnable {

    UnbindRunnable(UnbindHandler task, OnBindCommand message) {
        this.owner = task;
        this.message = message;
    }

    final UnbindHandler owner;
    final OnBindCommand message;

    @Override
    public final void run() {
        owner.callback.onUnBind(owner.context, message.getResultCode(), message.getAppId());
    }
}
