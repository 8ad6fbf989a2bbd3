/*
 * Runnable that sends a register command through the manager and then starts the timeout check for
 * its request id, in that order.
 */
package push.client;

import push.command.RegisterCommand;

final class ServiceCallTask implements Runnable {
    final PushClientManager clientManager;
    final RegisterCommand command;
    final String requestId;

    ServiceCallTask(PushClientManager clientManager, RegisterCommand command, String requestId) {
        this.clientManager = clientManager;
        this.command = command;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        this.clientManager.sendCommand(this.command);
        this.clientManager.startTimeoutCheck(this.requestId);
    }
}
