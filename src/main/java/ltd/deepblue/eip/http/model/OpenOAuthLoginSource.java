/*
 * Int constants for a login source: None is 0 and Client is 1.
 */
package ltd.deepblue.eip.http.model;

public class OpenOAuthLoginSource {

    public final static int None = 0;

    public final static int Client = 1;
}
