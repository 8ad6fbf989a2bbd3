/*
 * Handles an unbind reply by first notifying the app with the message id and result code, then
 * posting an UnbindRunnable so the callback runs through PushClientThread.postToMain.
 */
package push.handler;

import push.client.PushClientManager;
import push.client.PushClientThread;
import push.client.PushCommand;
import push.command.OnBindCommand;

final class UnbindHandler extends CommandResult {
    UnbindHandler(PushCommand message) {
        super(message);
    }

    @Override
    protected final void execute(PushCommand message) {
        OnBindCommand onBindMessage = (OnBindCommand) message;
        PushClientManager.getInstance().notifyApp(onBindMessage.getMessageId(), onBindMessage.getResultCode());
        PushClientThread.postToMain(new UnbindRunnable(this, onBindMessage));
    }
}
