/*
 * Stores the dispatch environment value from a DispatchEnvironmentCommand as an int under
 * "key_dispatch_environment" in the preferences store; unlike the other tasks, nothing is posted
 * to the main thread.
 */
package push.handler;

import push.client.PushCommand;
import push.command.DispatchEnvironmentCommand;
import app.push.notify.PrefsManager;

public final class DispatchEnvironmentTask extends CommandResult {

    DispatchEnvironmentTask(PushCommand c) {
        super(c);
    }

    @Override
    protected final void execute(PushCommand c) {
        DispatchEnvironmentCommand command = (DispatchEnvironmentCommand) c;
        int dispatchEnvironment = command.getDispatchEnvironment();
        PrefsManager.getPrefsStore().putInt("key_dispatch_environment",
                dispatchEnvironment);
    }
}
