package agent.report;

/**
 * One event of the agent: its name, its payload (JSON text) and its priority.
 */
public interface AgentEvent {

    String getPayload();

    String getEventName();

    int getPriority();
}
