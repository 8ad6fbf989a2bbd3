package ltd.deepblue.eip;

public class Constants {
    /** Alias type under which the user id is registered with the push service. */
    public static final String USER_ID_KEY = AppConfig.USER_ID_KEY;
}
