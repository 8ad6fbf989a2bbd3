/*
 * Enumerates state identifiers only; the constants carry no data or behavior.
 */
package ltd.deepblue.eip.push.fsm;

public enum ServerState {
    Init,
    Offline,
    ConnectingLan,
    ConnectingWan,
    Connected,
    Reconnecting,
    Reconnecting2,
    Ready,
    LoginFailed,
    Sending,
    DeallocConnect,
}
