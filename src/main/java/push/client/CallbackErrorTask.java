/*
 * Runnable that takes the pending command for a request id out of the manager and reports state
 * 1003 on it; if the entry was already removed, it does nothing.
 */
package push.client;

final class CallbackErrorTask implements Runnable {
    final PushClientManager clientManager;
    final String requestId;

    CallbackErrorTask(PushClientManager clientManager, String requestId) {
        this.clientManager = clientManager;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        PushClientManager.PendingCommand pending = this.clientManager.removePendingCommand(this.requestId);
        if (pending != null) {
            pending.notifyState(1003);
        }

    }
}
