/*
 * Drives a push client connection through an event-driven state machine: buildStateMachine
 * registers each ServerState with a delegate object and the events it accepts, and events arrive
 * through putMessage or as Timeout from onTimer. The entry callbacks do the work: ConnectingLan
 * opens the socket to mIp:mPort, Connected sends the login request and waits, Ready re-enters
 * itself on a 5-second timer to watch for a stale link, and Offline chooses between the slow and
 * fast retry delay tables. Connection and logon flags are copied into the ImManage singleton. The
 * static reconnect fields are shared by every instance, and onExit stops the timer whenever a
 * state is left.
 */
package ltd.deepblue.eip.push;

import base.util.log.Logger;

import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.CommonInfoUtils;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.push.fsm.ServerState;
import ltd.deepblue.eip.push.fsm.SessionEvent;
import ltd.deepblue.eip.push.fsm.State;
import ltd.deepblue.eip.push.fsm.StateMachine;
import ltd.deepblue.eip.push.fsm.StateMachineDelegate;
import ltd.deepblue.eip.push.fsm.Transition;
import ltd.deepblue.eip.push.fsm.TransitionDelegate;

public class ImClientSession extends EipSession implements StateMachineDelegate<ServerState, SessionEvent> {
    /**
     * Static guard shared by ReConnecting and ReConnecting2: while true, entering either state
     * starts no new delay. Offline and Connected clear it.
     */
    public static boolean IS_RECONNECTING = false;
    /**
     * Read by Offline when choosing how to handle a disconnect.
     */
    public static boolean IS_MANUAL_LOGOUT = false;
    /**
     * When true, Offline starts the fast retry table (mReconnectionTypes2) instead of the slow
     * one. ReConnecting2 clears it once that table runs out.
     */
    public static boolean mIsNetStateChange = false;
    // Reconnect delays in milliseconds
    private final int[] mReconnectionTypes = {5000, 10000, 15000, 60000};
    /**
     * Fast retry delays in milliseconds, used by ReConnecting2 before it falls back to the slow
     * table.
     */
    private final int[] mReconnectionTypes2 = {500, 2000};
    /**
     * Shared index into both delay tables. Connected resets it to 0, and ReConnecting2 also resets
     * it to 0 when it passes the end of its table.
     */
    public static int RECONNECT_COUNT = 0;

    private String mIp;
    private String mPort;
    /**
     * Holds at most one local address, filled by getIPAddress each time ConnectingLan is entered.
     */
    private final ArrayList<String> mLanList = new ArrayList<>();
    private final StateMachine<ServerState, SessionEvent> mMachine = new StateMachine<>();

    /**
     * Sets no address and no callback, so mIp stays null and ConnectingLan posts GoTo unless
     * setIpAndPort or the system property supplies one.
     */
    ImClientSession() {
        super();
        buildStateMachine();
    }

    ImClientSession(String ip, String port) {
        super();
        mIp = ip;
        mPort = port;
        SetCallback(ImManage.Instance());
        buildStateMachine();
    }

    /**
     * Wraps a state id with the delegate whose enter and exit callbacks run for it. A null
     * delegate, as used for Init, gives the state no callbacks.
     */
    private State<ServerState, SessionEvent> ServerState(ServerState State, TransitionDelegate<ServerState, SessionEvent> Delegate) {
        return new State<>(State, Delegate);
    }

    private Transition<ServerState, SessionEvent> ServerTransition(SessionEvent event, ServerState rst2) {
        return new Transition<>(event, rst2);
    }

    /**
     * Adds an address only when Wi-Fi or Ethernet is up. The address may be "" if
     * getLocalIpAddress finds none.
     */
    private void getIPAddress() {
        mLanList.clear();
        if (NetworkUtils2.isWifiOrEthernetConnected()) {
            String ipAddress = getLocalIpAddress();
            mLanList.add(ipAddress);
        }
    }

    /**
     * Returns the first non-loopback address of the first interface that has one, in enumeration
     * order, so it may be IPv6. Returns "" when nothing matches or a SocketException is thrown.
     */
    private String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return "";
    }

    /**
     * Holder idiom: the JVM creates gInstance when ImClientSessionHolder is first initialised,
     * which happens on the first call here.
     */
    public static ImClientSession instance() {
        return ImClientSessionHolder.gInstance;
    }

    /**
     * Builds a type-1 LoginRequest from the cached token and user id plus device details, and
     * sends it as Gson JSON. The reply is expected to arrive as LoginSuccess or LoginFailed while
     * Connected.
     */
    private void login() {
        LoginRequest req = new LoginRequest();
        req.setMessageType(1);
        LoginRequest.MessageEntity msg = new LoginRequest.MessageEntity();
        msg.setToken(SessionCache.getInstance().getToken());
        msg.setDeviceId(CommonInfoUtils.getCommonInfo());
        msg.setDeviceName(Build.MODEL);
        msg.setUserId(SessionCache.getInstance().getUserId());
        msg.setPlatform("Android");
        req.setMessage(msg);
        String json = GsonUtils.getGson().toJson(req);
        sendRequest(json);
    }

    @Override
    protected void buildStateMachine() {
        mMachine.setCurrentState(ServerState.Init);
        mMachine.setDelegate(this);
        State<ServerState, SessionEvent> State2 = ServerState(ServerState.Init, null);
        State2.AddTransition(ServerTransition(SessionEvent.Connect, ServerState.ConnectingLan));
        mMachine.addState(State2);
        State2 = ServerState(ServerState.DeallocConnect, new Offline());
        mMachine.addState(State2);

        State<ServerState, SessionEvent> ConnectingLanState = ServerState(ServerState.ConnectingLan, new ConnectingLan());
        ConnectingLanState.AddTransition(ServerTransition(SessionEvent.Connected, ServerState.Connected));
        ConnectingLanState.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Offline));
        ConnectingLanState.AddTransition(ServerTransition(SessionEvent.Disconnected, ServerState.Offline));
        ConnectingLanState.AddTransition(ServerTransition(SessionEvent.GoTo, ServerState.Offline));
        ConnectingLanState.AddTransition(ServerTransition(SessionEvent.Logout, ServerState.Offline));
        mMachine.addState(ConnectingLanState);

        State<ServerState, SessionEvent> ConnectedState = ServerState(ServerState.Connected, new Connected());
        ConnectedState.AddTransition(ServerTransition(SessionEvent.Disconnected, ServerState.Offline));
        ConnectedState.AddTransition(ServerTransition(SessionEvent.LoginSuccess, ServerState.Ready));
        ConnectedState.AddTransition(ServerTransition(SessionEvent.LoginFailed, ServerState.LoginFailed));
        ConnectedState.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Offline));
        ConnectedState.AddTransition(ServerTransition(SessionEvent.Logout, ServerState.Offline));
        ConnectedState.AddTransition(ServerTransition(SessionEvent.GoTo, ServerState.Ready));
        mMachine.addState(ConnectedState);

        State<ServerState, SessionEvent> ReadyState = ServerState(ServerState.Ready, new Ready());
        ReadyState.AddTransition(ServerTransition(SessionEvent.Send, ServerState.Sending));
        ReadyState.AddTransition(ServerTransition(SessionEvent.Disconnected, ServerState.Offline));
        ReadyState.AddTransition(ServerTransition(SessionEvent.Logout, ServerState.Offline));
        // Timeout loops Ready back into itself, so the 5-second timer started in Ready re-runs the
        // staleness check on each tick.
        ReadyState.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Ready));
        mMachine.addState(ReadyState);

        State<ServerState, SessionEvent> SendingState = ServerState(ServerState.Sending, new Sending());
        SendingState.AddTransition(ServerTransition(SessionEvent.SendResponse, ServerState.Ready));
        SendingState.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Offline));
        SendingState.AddTransition(ServerTransition(SessionEvent.Disconnected, ServerState.Offline));
        SendingState.AddTransition(ServerTransition(SessionEvent.Logout, ServerState.Offline));
        mMachine.addState(SendingState);

        State<ServerState, SessionEvent> ReConnectingState = ServerState(ServerState.Reconnecting, new ReConnecting());
        // Reconnecting and Reconnecting2 accept only Timeout, so each delay always ends in
        // Offline.
        ReConnectingState.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Offline));
        mMachine.addState(ReConnectingState);

        State<ServerState, SessionEvent> ReConnecting2State = ServerState(ServerState.Reconnecting2, new ReConnecting2());
        ReConnecting2State.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Offline));
        mMachine.addState(ReConnecting2State);

        State<ServerState, SessionEvent> OfflineState = ServerState(ServerState.Offline, new Offline());
        OfflineState.AddTransition(ServerTransition(SessionEvent.Connect, ServerState.ConnectingLan));
        // Timeout re-enters Offline itself, which runs the Offline entry logic again.
        OfflineState.AddTransition(ServerTransition(SessionEvent.Timeout, ServerState.Offline));
        OfflineState.AddTransition(ServerTransition(SessionEvent.Reconnecting, ServerState.Reconnecting));
        OfflineState.AddTransition(ServerTransition(SessionEvent.Reconnecting2, ServerState.Reconnecting2));
        OfflineState.AddTransition(ServerTransition(SessionEvent.GoTo, ServerState.ConnectingLan));
        mMachine.addState(OfflineState);

        State<ServerState, SessionEvent> LoginFailedState = ServerState(ServerState.LoginFailed, new LoginFailed());
        LoginFailedState.AddTransition(ServerTransition(SessionEvent.Connect, ServerState.ConnectingLan));
        LoginFailedState.AddTransition(ServerTransition(SessionEvent.Logout, ServerState.Offline));
        mMachine.addState(LoginFailedState);
    }

    public void connet() {
        // Runs and tests point the session at a push server on this machine: -Deip.push.server=host:port
        String server = System.getProperty("eip.push.server");
        if (server != null && server.lastIndexOf(':') > 0) {
            setIpAndPort(server.substring(0, server.lastIndexOf(':')), server.substring(server.lastIndexOf(':') + 1));
        }
        Connect(mIp, mPort);
    }


    public StateMachine<ServerState, SessionEvent> getMachine() {
        return mMachine;
    }

    /**
     * Calls connectServer only when ImManage already reports the connection as up.
     */
    public void networkConnected() {
        boolean ret = ImManage.Instance().isConnected();
        if (ret) {
            ImManage.Instance().connectServer();
        }
    }

    /**
     * Forces the machine into DeallocConnect with the Dealloc event. Offline's entry logic then
     * checks whether this session is the current one.
     */
    void setDeallocState() {
        mMachine.setState(ServerState.DeallocConnect, SessionEvent.Dealloc);
    }

    public void setIpAndPort(String ip, String port) {
        mIp = ip;
        mPort = port;
    }

    @Override
    public void onEnter(StateMachine<ServerState, SessionEvent> machine, ServerState state, Transition<ServerState, SessionEvent> transition) {
        Logger.debug("im", String.format("[%d] Server -> %s", GetHandle(), state.name()));
    }

    @Override
    public boolean onEvent(StateMachine<ServerState, SessionEvent> machine, SessionEvent event) {
        Logger.debug("im", String.format("[%d] event [%s]", GetHandle(), event.name()));
        if (SessionEvent.Dealloc.equals(event)) {
            machine.setState(ServerState.DeallocConnect, SessionEvent.Dealloc);
            return true;
        }
        return false;
    }

    @Override
    public void onExit(StateMachine<ServerState, SessionEvent> machine, ServerState state, Transition<ServerState, SessionEvent> transition) {
        // Stopping the timer on every exit keeps a delay started by one state from firing a
        // Timeout after a later state has been entered.
        mMachine.stopTimer();
    }

    @Override
    public void onTimer(StateMachine<ServerState, SessionEvent> machine) {
        // Turns timer expiry into a Timeout event, which drives the ConnectingLan, Connected,
        // Reconnecting and Sending exits to Offline and the Ready self-loop.
        putMessage(SessionEvent.Timeout);
    }

    @Override
    public void putMessage(SessionEvent InputEvent) {
        Logger.debug("im", String.format("[%d] Server event %s", GetHandle(), InputEvent.name()));
        mMachine.putMessage(InputEvent);
    }

    private static class ImClientSessionHolder {
        static ImClientSession gInstance = new ImClientSession("im.example", "9099");
    }

    private class ConnectingLan implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            getIPAddress();
            boolean connected = (NetworkUtils2.isWifiOrEthernetConnected() || NetworkUtils2.isMobileDataConnected());
            if (!connected) {
                putMessage(SessionEvent.GoTo);
                return;
            }
            Disconnect();
            Logger.debug("im", String.format("[%d] ConnectingLan %s", GetHandle(), RECONNECT_COUNT));
            if (mIp != null && mIp.length() > 0) {
                mMachine.clearMessages();
                connet();
            } else {
                putMessage(SessionEvent.GoTo);
            }
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            // The socket is closed unless the prev argument is Connected; only in that case does
            // the connection stay open.
            if (prev != ServerState.Connected)
                Disconnect();

        }
    }

    private class Connected implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            IS_RECONNECTING = false;
            RECONNECT_COUNT = 0;
            mMachine.startTimer(15000);
            prev = ServerState.ConnectingLan;
            ImManage.Instance().setConnected(true);
            ImManage.Instance().setLogon(false);
            Logger.debug("im", String.format("[%d] Connected %s", GetHandle(), RECONNECT_COUNT));
            // When ImManage reports a logout, login is skipped and GoTo moves straight to Ready.
            if (!ImManage.Instance().isLogout()) {
                login();
            } else {
                putMessage(SessionEvent.GoTo);
            }
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }

    private class Ready implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            // Entry by GoTo stamps mLastTcpReceive with the current time so the staleness check
            // below does not fire at once. Only a first entry from another state marks the session
            // as logged on; timer self-loops skip this.
            if (transition.getEvent() == SessionEvent.GoTo) {
                mLastTcpReceive = AppHelper.getCurrentDate();
            } else if (prev != ServerState.Ready) {
                ImManage.Instance().setConnected(true);
                ImManage.Instance().setLogon(true);
            }
            mMachine.startTimer(5000);
            mKeepOnlineTime = 200;
            if ((mLastTcpSend.getTime() + (mKeepOnlineTime * 1000)) < AppHelper.getCurrentDate().getTime()) {
                long diff = mLastTcpReceive.getTime() + mKeepOnlineTime * 1000;
                diff = AppHelper.getCurrentDate().getTime();
            }
            // With mKeepOnlineTime set to 200, the link is dropped once nothing has been received
            // for more than (200 + 30) * 1000 = 230000 ms.
            if ((mLastTcpReceive.getTime() + ((mKeepOnlineTime + 30) * 1000)) < AppHelper.getCurrentDate().getTime()) {
                Disconnect();
            }
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }

    private class Sending implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }

    private class ReConnecting implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            // A second Reconnecting entry while a delay is already running starts no new timer.
            if (IS_RECONNECTING) return;
            Logger.debug("im", String.format("[%d] ReConnecting %s", GetHandle(), RECONNECT_COUNT));
            int reconnectCount = RECONNECT_COUNT % mReconnectionTypes.length;
            IS_RECONNECTING = true;
            // Example: RECONNECT_COUNT 0, 1, 2 gives delays of 5000, 10000 and 15000 ms, and the
            // count then stops at 3, so every later delay is 60000 ms until Connected resets it.
            mMachine.startTimer(mReconnectionTypes[RECONNECT_COUNT]);
            Logger.debug("im", String.format("[%d] ReConnecting  m_Machine.StartTimer  %s", GetHandle(), mReconnectionTypes[RECONNECT_COUNT]));
            if (RECONNECT_COUNT < mReconnectionTypes.length - 1) {
                RECONNECT_COUNT++;
            }

        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }


    private class ReConnecting2 implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            if (IS_RECONNECTING) return;
            Logger.debug("im", String.format("[%d] ReConnectingTwo %s", GetHandle(), RECONNECT_COUNT));

            // The table has two entries: counts 0 and 1 wait 500 and 2000 ms. At count 2 the index
            // and the flags are reset and Timeout is posted, so Offline moves on to the slow table
            // starting at 5000 ms.
            if (RECONNECT_COUNT > mReconnectionTypes2.length - 1) {
                RECONNECT_COUNT = 0;
                IS_RECONNECTING = false;
                ImClientSession.mIsNetStateChange = false;
                putMessage(SessionEvent.Timeout);
                return;
            }
            IS_RECONNECTING = true;
            mMachine.startTimer(mReconnectionTypes2[RECONNECT_COUNT]);
            Logger.debug("im", String.format("[%d] ReConnectingTwo  m_Machine.StartTimer  %s", GetHandle(), mReconnectionTypes2[RECONNECT_COUNT]));
            RECONNECT_COUNT++;
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }

    private class Offline implements TransitionDelegate<ServerState, SessionEvent> {
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
            // Offline also serves DeallocConnect. If this session is no longer the one ImManage
            // holds, it is simply disconnected with no retry.
            if (transition.getNextState() == ServerState.DeallocConnect && ImManage.Instance().getClientSession().GetHandle() != GetHandle()) {
                IS_RECONNECTING = false;
                Disconnect();
                return;
            }
            // A dealloc on a session whose handle is 0 changes nothing.
            if (transition.getNextState() == ServerState.DeallocConnect && GetHandle() == 0) {
                return;
            }

            ImManage.Instance().setConnected(false);
            ImManage.Instance().setLogon(false);

            // A finished retry delay (Timeout after Reconnecting or Reconnecting2) clears the
            // guard and goes straight on to the next Reconnecting step.
            if (transition.getEvent() == SessionEvent.Timeout && (prev == ServerState.Reconnecting || prev == ServerState.Reconnecting2)) {
                IS_RECONNECTING = false;
                Logger.debug("im", String.format("[%d] Offline ConnectServer %s", GetHandle(), RECONNECT_COUNT));
                putMessage(SessionEvent.Reconnecting);
                Logger.debug("im", String.format("[%d] Offline ConnectServer else %s", GetHandle(), RECONNECT_COUNT));
            } else {
                Disconnect();
                if (transition.getEvent() == SessionEvent.Logout || IS_MANUAL_LOGOUT) {
                    boolean connected = (NetworkUtils2.isWifiOrEthernetConnected() || NetworkUtils2.isMobileDataConnected());
                    if (connected && IS_MANUAL_LOGOUT) {
                    }
                } else {
                    if (!NetworkUtils2.isWifiOrEthernetConnected()) {
                        boolean b = NetworkUtils2.isMobileDataConnected();
                    }
                }
                Logger.debug("im", String.format("[%d] Offline else  %s", GetHandle(), RECONNECT_COUNT));
                // Any other arrival in Offline drops the socket and starts a new retry sequence:
                // the fast table if the network state changed, otherwise the slow one.
                if (mIsNetStateChange) {
                    putMessage(SessionEvent.Reconnecting2);
                } else {
                    putMessage(SessionEvent.Reconnecting);
                }
            }
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }

    private class LoginFailed implements TransitionDelegate<ServerState, SessionEvent> {
        /**
         * LoginFailed does nothing on entry. Only Connect (to ConnectingLan) or Logout (to
         * Offline) leaves it.
         */
        @Override
        public void onEnterState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }

        @Override
        public void onExitState(ServerState state, ServerState prev, Transition<ServerState, SessionEvent> transition) {
        }
    }
}
