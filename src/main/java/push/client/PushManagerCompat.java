/*
 * Older entry point, kept as its own singleton, that forwards calls straight to PushClientManager.
 * Unlike PushManager, creating it only initializes PushClientManager and does not create
 * AliasTagsManager. Its tag methods skip validation, while its alias methods reject null with
 * IllegalArgumentException.
 */
package push.client;

import android.content.Context;

import app.push.notify.PushException;

import java.util.ArrayList;
import java.util.List;

/**
 * 为了向上兼容早期版本
 */
public class PushManagerCompat {

    public static final String DEFAULT_SCOPE = "1";

    private static volatile PushManagerCompat instance;
    private static final Object LOCK = new Object();

    private PushManagerCompat(Context context) {
        PushClientManager.getInstance().init(context);
    }

    public static PushManagerCompat getInstance(Context context) {
        if(instance == null) {
            synchronized(LOCK) {
                if(instance == null) {
                    // The first caller's application context is the one given to
                    // PushClientManager.init; later contexts are ignored.
                    instance = new PushManagerCompat(context.getApplicationContext());
                }
            }
        }

        return instance;
    }


    private void checkStringParam(String param) {
        if(param == null) {
            // Throws IllegalArgumentException, whereas PushManager's check throws a plain
            // RuntimeException; an empty string still passes.
            throw new IllegalArgumentException("PushManager String param should not be " + param);
        }
    }

    public void setAliasListener(String alias, StateListener listener) {
        checkStringParam(alias);
        PushClientManager.getInstance().setAlias(alias, listener);
    }

    public void syncState() throws PushException {
        PushClientManager.getInstance().verifyPushService();
    }

    /**
     * The tag is not validated, so a null tag goes into the list as is. Routes to setTags.
     */
    public void setTag(String tag, StateListener listener){
        ArrayList<String> list = new ArrayList<String>(1);
        list.add(tag);
        PushClientManager.getInstance().setTags(list, listener);
    }

    /**
     * 获取sdk版本号
     * @return
     */
    public String getSdkVersion(){
        return "2.5.3";
    }

    /**
     * 获取当前设置的别名
     * @return
     */
    public String getClientId(){
        // Returns what PushClientManager.getAlias reports, not the preference value that
        // PushManager.getClientId reads.
        return PushClientManager.getInstance().getAlias();
    }

    /**
     * 获取手机端维护的regId
     * @return
     */
    public String getRegId(){
        return PushClientManager.getInstance().reloadToken();
    }

    /**
     * 获取当前已订阅的标签集
     * @return
     */
    public List<String> getTags(){
        // Reads the tags through PushClientManager rather than through AliasTagsManager.
        return PushClientManager.getInstance().getTags();
    }

    public void stopService() {
        // Forwards to sendPing, the same command that PushManager.turnOn sends.
        PushClientManager.getInstance().sendPing();
    }

    /**
     * 是否可用
     * @return
     */
    public boolean isEnabled() {
        return PushClientManager.getInstance().isSupported();
    }

    public void setEnabled(boolean enabled) {
        PushClientManager.getInstance().setEnabled(enabled);
    }

    /**
     * @param listener
     */
    public void setCommandListener(StateListener listener) {
        // A null listener is passed to unregister unchanged.
        PushClientManager.getInstance().unregister(listener);
    }

    public void setTagWithCallback(String tag, StateListener listener){
        // Same as setTag: a one-element list with no null check, forwarded to setTags with the
        // listener.
        ArrayList<String> curTags = new ArrayList<String>(1);
        curTags.add(tag);
        PushClientManager.getInstance().setTags(curTags, listener);
    }

    public void setTransmissionListener(StateListener listener) {
        PushClientManager.getInstance().requestToken(listener);
    }

    /**
     * @param alias 专属别名
     * @param listener
     */
    public void setAliasWithCallback(String alias, StateListener listener) {
        // Routes to setAlias, as setAliasListener in this class does.
        checkStringParam(alias);
        PushClientManager.getInstance().setAlias(alias, listener);
    }
}
