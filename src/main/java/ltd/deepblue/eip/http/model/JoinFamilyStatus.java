/*
 * Names three int states: None -1, Joined 0, UserConfirm 1.
 */
package ltd.deepblue.eip.http.model;

public class JoinFamilyStatus {

    public static final int None = -1;
    public static final int Joined = 0;
    public static final int UserConfirm = 1;
}
