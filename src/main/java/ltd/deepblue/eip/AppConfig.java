package ltd.deepblue.eip;

/**
 * App-wide constants.
 */
public class AppConfig {
    /** Built-in API address; the address in use is the ApiConfig setting that ApiClient holds. */
    public static final String API_BASE_URL = "https://invoice-api.example/api/";
    /** Largest PDF that may be uploaded, in bytes. */
    public static final long MAX_FILE_SIZE = 10 * 1024 * 1024;
    /** Longest side of a compressed invoice photo, in pixels. */
    public static final float MAX_IMAGE_WIDTH = 1600f;
    /** Alias type under which the user id is registered with the push service. */
    public static final String USER_ID_KEY = "USER_ID";
}
