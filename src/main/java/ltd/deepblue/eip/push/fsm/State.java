/*
 * Models one machine node: an identifier, outgoing transitions, optional enter and exit hooks, and
 * the owning machine set by StateMachine.addState.
 */
package ltd.deepblue.eip.push.fsm;

import java.util.ArrayList;
import java.util.List;

public class State<StateType, EventType> {
    private StateMachine<StateType, EventType> machine;

    /**
     * Kept in insertion order; handleMessage takes the first matching transition.
     */
    private final List<Transition<StateType, EventType>> transitions = new ArrayList<>();

    private StateType id;

    /**
     * Package-visible so StateMachine can call it; null when built with the single-argument
     * constructor.
     */
    TransitionDelegate<StateType, EventType> delegate;

    public State(StateType id, TransitionDelegate<StateType, EventType> delegate){
        this.id = id;
        this.delegate = delegate;
    }

    public void AddTransition(Transition<StateType, EventType> transition){
        transitions.add(transition);
        // The machine is null until addState runs, which then stamps every transition already
        // added.
        transition.setMachine(getMachine());
    }

    public StateType getId() {
        return id;
    }

    public StateMachine<StateType, EventType> getMachine() {
        return machine;
    }

    public List<Transition<StateType, EventType>> getTransitions(){
        return transitions;
    }

    public void setId(StateType id) {
        this.id = id;
    }

    public void setMachine(StateMachine<StateType, EventType> machine) {
        this.machine = machine;
    }

    public State(StateType id){
        this.id = id;
    }
}
