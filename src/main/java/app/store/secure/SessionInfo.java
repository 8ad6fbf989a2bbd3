/*
 * Holds a user id and a session id as plain mutable fields that start null and are never
 * validated.
 */
package app.store.secure;

public class SessionInfo {
    private String userId;
    private String sessionId;

    public String getUserId()    { return userId; }
    public String getSessionId() { return sessionId; }

    public void setUserId(String id)    { this.userId = id; }
    public void setSessionId(String id) { this.sessionId = id; }
}
