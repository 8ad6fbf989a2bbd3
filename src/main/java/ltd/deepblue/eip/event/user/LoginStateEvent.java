package ltd.deepblue.eip.event.user;

/** The login state changed; name is the shown account or app name. */
public class LoginStateEvent {
    public boolean login;
    public String name;

    public LoginStateEvent(boolean login, String name) {
        this.login = login;
        this.name = name;
    }
}
