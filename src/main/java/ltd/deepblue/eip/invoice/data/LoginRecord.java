/*
 * Records a username and whether it is logged in. Each field is public and also has accessors.
 * Each one-argument constructor sets one field and leaves the other at its default of null or
 * false.
 */
package ltd.deepblue.eip.invoice.data;

public class LoginRecord {
    public String username;
    public boolean loggedIn = false;

    public String getUsername() {
        return username;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public LoginRecord(String username) {
        this.username = username;
    }

    public LoginRecord(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public LoginRecord() {
    }
}
