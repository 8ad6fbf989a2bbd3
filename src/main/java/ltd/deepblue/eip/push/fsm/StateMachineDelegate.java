/*
 * Machine-wide callbacks: onEvent returning true consumes an event before transitions are tried,
 * onExit and onEnter bracket each state change, and onTimer follows startTimer's delay.
 */
package ltd.deepblue.eip.push.fsm;

public interface StateMachineDelegate <StateType, EventType>{
    public boolean onEvent(StateMachine<StateType, EventType> machine, EventType eventType);
    public void onEnter(StateMachine<StateType, EventType> machine, StateType state, Transition<StateType, EventType> transition);
    public void onExit(StateMachine<StateType, EventType> machine, StateType state, Transition<StateType, EventType> transition);
    public void onTimer(StateMachine<StateType, EventType> machine);
}
