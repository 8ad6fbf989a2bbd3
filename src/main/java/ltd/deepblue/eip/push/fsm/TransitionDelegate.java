/*
 * Per-state hooks: onExitState runs before the current state changes, onEnterState after it.
 */
package ltd.deepblue.eip.push.fsm;

public interface TransitionDelegate <StateType, EventType>{
    public void onEnterState(StateType currentState, StateType lastState, Transition<StateType, EventType> transition);
    public void onExitState(StateType currentState, StateType nextState, Transition<StateType, EventType> transition);
}
