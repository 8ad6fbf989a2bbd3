/*
 * Describes one edge out of a state: the triggering event, an optional required status, and the
 * target state; StateMachine matches and follows it.
 */
package ltd.deepblue.eip.push.fsm;

public class Transition<StateType, EventType> {
    private StateMachine<StateType, EventType> mMachine;

    /**
     * -1 matches any event status; any other value must equal the event's status exactly.
     */
    private int mStatus = -1;
    private EventType mEvent;
    private StateType mNextState;

    public Transition(EventType event, StateType nextState){
        this.mEvent = event;
        this.mNextState = nextState;
    }

    public EventType getEvent(){
        return mEvent;
    }

    StateMachine<StateType, EventType> getMachine() {
        return mMachine;
    }

    public StateType getNextState(){
        return mNextState;
    }

    public int getStatus(){
        return mStatus;
    }

    public void setEvent(EventType mEvent) {
        this.mEvent = mEvent;
    }

    /**
     * Set by State.AddTransition and StateMachine.addState; package-private so code outside the
     * package cannot reassign it.
     */
    void setMachine(StateMachine<StateType, EventType> machine) {
        this.mMachine = machine;
    }

    public void setNextState(StateType mNextState) {
        this.mNextState = mNextState;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public Transition(EventType event, int status, StateType nextState){
        mEvent = event;
        mStatus = status;
        mNextState = nextState;
    }
}
