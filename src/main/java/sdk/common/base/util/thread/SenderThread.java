package sdk.common.base.util.thread;

/**
 * Named worker thread of the SDK's senders: runs the given task, as a daemon when asked, so a
 * waiting sender never keeps the process alive.
 */
public class SenderThread extends Thread {

    public SenderThread(Runnable task, String name, boolean daemon) {
        super(task, name);
        setDaemon(daemon);
    }
}
