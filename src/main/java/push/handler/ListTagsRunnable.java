/*
 * Delivers a list-tags result on the main thread, reading the request code, tags and app id from
 * the command at run time and passing them to the owner's callback.
 */
package push.handler;

import push.command.OnListTagCommand;

final class ListTagsRunnable implements Runnable {
    final OnListTagCommand message;
    final ListTagsTask owner;

    ListTagsRunnable(ListTagsTask owner, OnListTagCommand message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.callback.onListTags(owner.context,
                message.getRequestCode(),
                message.getTags(),
                message.getAppId());
    }
}
