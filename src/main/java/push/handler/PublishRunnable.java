/*
 * Reports a publish result to the owner's onPublish callback, passing the command's result code
 * and message id.
 */
package push.handler;

import push.command.OnPublishCommand;

final class PublishRunnable implements Runnable {

    PublishRunnable(PublishHandler task, OnPublishCommand message) {
        this.owner = task;
        this.message = message;
    }

    final PublishHandler owner;
    final OnPublishCommand message;

    @Override
    public final void run() {
        owner.callback.onPublish(owner.context, message.getResultCode(), message.getMessageId());
    }
}
