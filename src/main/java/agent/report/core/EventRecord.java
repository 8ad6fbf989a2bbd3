/*
 * Immutable AgentEvent holding an event name, a payload string and an integer priority. All three
 * are fixed at construction and returned unchanged by the interface getters.
 */
package agent.report.core;

import agent.report.AgentEvent;

final class EventRecord implements AgentEvent {
    final String eventName;
    final String payload;
    final int priority;

    EventRecord(String eventName, String payload, int priority) {
        this.eventName = eventName;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
