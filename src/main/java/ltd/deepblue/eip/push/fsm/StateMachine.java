/*
 * Drives a generic finite-state machine. putMessage queues events from any thread and posts their
 * dispatch through AppHelper.runOnMainThread, where the current state's first matching transition
 * fires with exit and enter hooks around the change. States must be registered with addState and a
 * start set with setCurrentState first. setState forces a change directly, and startTimer
 * schedules one onTimer callback through the same posting path.
 */
package ltd.deepblue.eip.push.fsm;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.AppHelper;

public class StateMachine <StateType, EventType> {
    /**
     * Concurrent queue so putMessage may add from any thread; events leave it only through
     * dispatchMessage or clearMessages.
     */
    private final ConcurrentLinkedQueue<EventInfo<EventType>> m_EventQueue = new ConcurrentLinkedQueue<>();

    private final Hashtable<StateType, State<StateType, EventType>> mStates = new Hashtable<>();

    /**
     * Must name a state registered with addState before the first event is handled or setState is
     * called.
     */
    private StateType currentState;

    private StateType lastState;

    private StateMachineDelegate<StateType, EventType> delegate;

    private Object userData;

    private Timer timer = new Timer();

    private boolean hasTimer;

    /**
     * Handles at most one event per posted run, always the oldest queued; an empty queue does
     * nothing.
     */
    private void dispatchMessage() {
        EventInfo<EventType> eventInfo = m_EventQueue.poll();
        if (eventInfo != null) {
            handleMessage(eventInfo);
        }

    }

    private void handleMessage(EventInfo<EventType> eventInfo) {
        State<StateType, EventType> currentState = mStates.get(this.currentState);
        // A delegate returning true consumes the event: no transition is tried and the state
        // stays.
        if (delegate != null && delegate.onEvent(currentState.getMachine(), eventInfo.getMessageId())) {
            return;
        }
        for (Transition<StateType, EventType> transition : currentState.getTransitions()){
            // The first transition, in added order, whose event and status match wins; with no
            // match the event is dropped.
            if (!(transition.getEvent().equals(eventInfo.getMessageId()))){
                continue;
            }

            // Example: putMessage(e) carries -1, so it matches only transitions with status -1;
            // putMessage(e, 5) matches status 5 or -1, never 2.
            if (transition.getStatus() != eventInfo.getStatus() && transition.getStatus() != -1){
                continue;
            }

            StateType nextState = transition.getNextState();
            if (delegate != null){
                delegate.onExit(this, this.currentState, transition);
            }

            if (currentState.delegate != null){
                currentState.delegate.onExitState(this.currentState, nextState, transition);
            }

            State<StateType, EventType> nextStateNode = mStates.get(nextState);

            // Updated between the exit and enter hooks, so exit hooks still see the old state and
            // enter hooks the new one.
            lastState = this.currentState;
            this.currentState = nextState;

            if (delegate != null){
                delegate.onEnter(this, nextState, transition);
            }
            if (nextStateNode.delegate != null){
                nextStateNode.delegate.onEnterState(this.currentState, lastState, transition);
            }

            break;
        }
    }

    /**
     * A duplicate id replaces the earlier state; also stamps transitions added before
     * registration.
     */
    public void addState(State<StateType, EventType> state){
        mStates.put(state.getId(), state);
        state.setMachine(this);
        for (Transition<StateType, EventType> transition : state.getTransitions()){
            transition.setMachine(this);
        }
    }

    public void clearMessages(){
        m_EventQueue.clear();
    }

    public StateType getCurrentState() {
        return currentState;
    }

    public StateMachineDelegate<StateType, EventType> getDelegate() {
        return delegate;
    }

    public StateType getLastState() {
        return lastState;
    }

    public Object getUserData() {
        return userData;
    }

    public boolean hasTimer() {
        return hasTimer;
    }

    public void putMessage(EventType messageId){
        // -1 marks no status, which only wildcard transitions accept.
        EventInfo<EventType> eventInfo = new EventInfo<>(messageId,-1);
        m_EventQueue.add(eventInfo);

        // Without an app context nothing is posted; the event waits in the queue until a later
        // post dispatches it.
        if (App.getAppContext() != null) {
            AppHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage();
                }
            });
        }
    }

    public void putMessage(EventType messageId, int status){
        EventInfo<EventType> eventInfo = new EventInfo<>(messageId,status);
        m_EventQueue.add(eventInfo);

        if (App.getAppContext() != null) {
            AppHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage();
                }
            });
        }
    }

    public void setCurrentState(StateType currentState) {
        this.currentState = currentState;
    }

    public void setDelegate(StateMachineDelegate<StateType, EventType> delegate) {
        this.delegate = delegate;
    }

    /**
     * Forces the move without the queue, onEvent or matching; currentState already holds the new
     * state when exit hooks run.
     */
    public void setState(StateType state, EventType eventType){
        State<StateType, EventType> previousState = mStates.get(this.currentState);
        Transition<StateType, EventType> transition = new Transition<>(eventType, state);
        StateType nextState = transition.getNextState();
        lastState = this.currentState;
        this.currentState = state;

        if (delegate != null){
            delegate.onExit(this, lastState, transition);
        }
        if (previousState.delegate != null){
            previousState.delegate.onExitState(lastState, nextState, transition);
        }
        State<StateType, EventType> nextStateNode = mStates.get(nextState);
        if (delegate != null){
            delegate.onEnter(this, this.currentState, transition);
        }
        if (nextStateNode.delegate != null){
            nextStateNode.delegate.onEnterState(this.currentState, lastState, transition);
        }
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void startTimer(long delay) {
        stopTimer();
        // A cancelled java.util.Timer accepts no new tasks, so each start needs a new one.
        timer = new Timer();
        final Timer scheduledTimer = timer;
        hasTimer = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the callback if a later startTimer replaced this timer after the
                        // task fired.
                        if (timer != scheduledTimer) {
                            return;
                        }
                        stopTimer();
                        if (StateMachine.this.getDelegate() != null){
                            StateMachine.this.getDelegate().onTimer(StateMachine.this);
                        }
                    }
                });
            }
        }, delay);
    }

    public void stopTimer() {
        timer.cancel();
        hasTimer = false;
    }

}
