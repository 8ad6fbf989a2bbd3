package app.entity;

import java.util.HashMap;
import java.util.Map;

import app.crawl.io.CookieStore;

/** What TaskManager.submit needs to start a crawl task. */
public class RequestParams {
    /** The task definition (step script XML). */
    public String url;
    /** The platform (mailbox provider or spider provider) name. */
    public String name;
    /** The account on the platform; empty means the platform name. */
    public String path;
    /** The task key (provider code) the progress states are kept under. */
    public String title;
    /** Parameters handed to the task over its script's consts and saved user params. */
    public Map<String, Object> extras = new HashMap<>();
    /** The cookies of the login. */
    public transient CookieStore settings;
    /** 1: a single mailbox task; 2: a one-key collection task (the user's look-back days are added). */
    public int timeout;
    /** Whether the task reports alone (true) or within a one-key collection. */
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
