/*
 * Captures a dispatcher, an event type byte and a payload so that running this Runnable calls
 * dispatchEvent with them once per run.
 */
package anetwork.channel.aidl.impl;

class ResponseDispatchTask implements Runnable {
    final EventDispatcher callback;
    final byte eventType;
    final Object payload;

    ResponseDispatchTask(EventDispatcher callback, byte eventType, Object payload) {
        this.callback = callback;
        this.eventType = eventType;
        this.payload = payload;
    }

    @Override
    public void run() {
        callback.dispatchEvent(eventType,payload);
    }
}
