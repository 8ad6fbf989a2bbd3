/*
 * Plain holder for a token, its expiry kept as text, and a ticket.
 */
package ltd.deepblue.eip.http.model.wechat;

public class Access_token {
    public String access_token;
    public String expires_in;
    public String ticket;
}
