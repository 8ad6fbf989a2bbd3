/*
 * Handles a clear-cache command by logging the package name and clearing the push cache store for
 * the task's context.
 */
package push.handler;

import push.client.PushCommand;
import app.push.notify.Logger;
import app.push.client.notify.PushCacheStore;

final class ClearPushInfoTask extends CommandResult {

	ClearPushInfoTask(PushCommand c) {
		super(c);
	}

	@Override
	protected final void execute(PushCommand c) {
		Logger.info("OnClearCacheTask", "delete push info "
				+ context.getPackageName());
		PushCacheStore.getInstance(context).clear();
	}
}
