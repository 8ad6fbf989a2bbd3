/*
 * Int codes for an authorization status: Authorize is 1 and Revoke is 2.
 */
package ltd.deepblue.eip.http.model;

public class UserAuthStatus {
    public final static int Authorize = 1;
    public final static int Revoke = 2;
}
