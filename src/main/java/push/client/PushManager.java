/*
 * Public facade of the push SDK, created lazily as a singleton. Creating it initializes
 * PushClientManager with the application context and creates the AliasTagsManager singleton.
 * Because of that, the later AliasTagsManager.getInstance calls here return that instance whatever
 * context they pass. Tag, alias and list arguments are null-checked first, and then the call goes
 * to a PushClientManager command or, for the locally stored alias and tags, to AliasTagsManager,
 * whose writes are asynchronous. Validation failures throw unchecked exceptions on the caller's
 * thread before anything is sent.
 */
package push.client;

import android.content.Context;

import app.push.notify.Logger;
import app.push.notify.PrefsStore;
import app.push.notify.ProcessUtils;
import app.push.notify.PushException;
import push.command.ReportMessage;
import push.config.ClientConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送SDK统一调用入口管理类
 */
public class PushManager {

    private static final String TAG = "PushManager";
    public static final String DEFAULT_SCOPE = "1";
    private static volatile PushManager instance;
    private static final Object LOCK = new Object();

    /**
     * Runs once per process. PushClientManager is initialized first, then AliasTagsManager is
     * created with the same context. Locally stored tags are kept.
     */
    private PushManager(Context context) {
        PushClientManager.getInstance().init(context);
        AliasTagsManager.getInstance(context);
    }

    /**
     * 设置标签
     * @param tag
     */
    private void setTag(String tag){
        // Wraps one tag in a single-element list so that setTagList and its list validation apply;
        // a null tag throws earlier, from checkStringParam.
        checkStringParam(tag);
        ArrayList<String> tags = new ArrayList<String>();
        tags.add(tag);
        setTagList(tags);
    };

    public static PushManager getInstance(Context context) {
        if(instance == null) {
            synchronized(LOCK) {
                if(instance == null) {
                    // Only the first caller's context is used, and the constructor runs inside the
                    // lock, so the two client singletons are initialized once.
                    instance = new PushManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * 删除标签
     */
    private void deleteTag(String tag){
        // Same single-element wrapping as setTag, routed to deleteTags.
        checkStringParam(tag);
        ArrayList<String> tags = new ArrayList<String>();
        tags.add(tag);
        deleteTags(tags);
    }

    /**
     * restart push service
     */
    private void resetPushState(){
        PushClientManager.getInstance().sendRestartCommand();
    }

    public void setScopedTags(String scope, ArrayList<String> tags) {
        checkListParam(tags);
        // Only the list is validated; the scope goes to sendUnsetTags unchecked.
        PushClientManager.getInstance().sendUnsetTags(scope, tags);
    }

    public void setAliasCallback(String alias, StateListener listener) {
        checkStringParam(alias);
        PushClientManager.getInstance().setAlias(alias, listener);
    }

    public void syncState() throws PushException{
        PushClientManager.getInstance().verifyPushService();
    }

    public void checkStringParam(String param) {
        // Only null is rejected, with a RuntimeException; an empty string passes and is forwarded.
        if(param == null) {
            throw new RuntimeException("PushManager String param should not be " + param);
        }
    }

    public void checkListParam(List<String> list) {
        // The list is invalid when it is null, empty, or holds any null element. Example: [a,
        // null] passes the size check, meets null at index 1, and throws IllegalArgumentException
        // with [a, null] in the message.
        boolean valid = (list != null && list.size() > 0);
        if(valid) {
            for(String l : list) {
                if(l == null) {
                    valid = false;
                    break;
                }
            }
        }

        if(!valid) {
            throw new IllegalArgumentException("PushManager param should not be " + list);
        }
    }

    /**
     * 重新提交已存储的专属别名
     */
    public void syncAlias(){
        // Reads the stored alias and, if one exists, queues it again through setAlias; with
        // nothing stored this does nothing. Both getInstance calls return the instance made in the
        // constructor, so the context argument creates nothing.
        String aliasConfig = AliasTagsManager.getInstance(PushClientManager.getInstance().getContext()).getAlias();

        if(aliasConfig != null) {
            AliasTagsManager.getInstance(PushClientManager.getInstance().getContext()).setAlias(aliasConfig);
        }
    }

    /**
     * 设置当前标签列表
     * @param list 当前标签列表
     */
    public void setTagList(ArrayList<String> list) {
        checkListParam(list);
        // Hands the list to AliasTagsManager.setTags, which queues the write and returns at once.
        AliasTagsManager.getInstance(PushClientManager.getInstance().getContext()).setTags(list);
    }

    public void setTagForKey(String scope, String tag) {
        checkStringParam(tag);
        ArrayList<String> list = new ArrayList<String>();
        list.add(tag);
        // The tag is null-checked, but the scope is passed on as given.
        PushClientManager.getInstance().sendUnsetTags(scope, list);
    }

    public void setDefaultTags(ArrayList<String> list) {
        checkListParam(list);
        // Uses DEFAULT_SCOPE; setDefaultTagList sends the same kind of list through sendSetTags
        // instead.
        PushClientManager.getInstance().sendUnsetTags(DEFAULT_SCOPE, list);
    }

    public void clearAliasCache() {
        PushClientManager.getInstance().sendCheckStatus();
    }

    public void stopPush() {
        PushClientManager.getInstance().sendStartCommand();
    }

    /**
     * 获取meta-data配置
     * @return 返回本应用的meta-data
     */
    public Map<String, String> getTagMap(){
        return PushClientManager.getInstance().getMetaData();
    }

    /**
     * 获取ClientId
     * @return 返回本应用的ClientId
     */
    public String getClientId(){
        // Reads the stored client id from PrefsStore and returns null when none has been saved.
        return PrefsStore.getInstance(PushClientManager.getInstance().getContext()).getString("com.vivo.pushservice.client_id", null);
    }

    /**
     * 获取手机端维护的regId
     * @return
     */
    public String getRegId(){
        return PushClientManager.getInstance().reloadToken();
    }

    public void turnOn() {
        PushClientManager.getInstance().sendPing();
    }

    /**
     * 获取sdk版本号
     * @return
     */
    public String getSdkVersion(){
        return "2.5.3";
    }

    /**
     * 判断推送是否可用
     * @return
     */
    public boolean isPushEnabled(){
        return PushClientManager.getInstance().isServiceEnabled();
    }

    public void resetLogLevel() {
        // Does nothing unless debug logging is on; then -1 is passed to switchEnvironment, whereas
        // setLogLevel passes the caller's value under the same check.
        if(Logger.isDebugEnabled()) {
            PushClientManager.getInstance().switchEnvironment(-1);
        }
    }

    /**
     * 是否支持推送
     * @return true 表示支持, 反之不支持
     */
    public boolean isSupportPush(){
        return ProcessUtils.isSupported(PushClientManager.getInstance().getContext());
    }

    /**
     * 判断tag推送是否开启
     * @return true 表示当前环境支持tag推送
     */
    public boolean isTagsEnabled(){
        return ClientConfigManager.getInstance(PushClientManager.getInstance().getContext()).isPushEnabledForCurrentApp();
    }

    void clearData() {
        PushClientManager.getInstance().sendClientInfo();
    }

    /**
     * report message
     * @param context
     * @param msgId
     * @param reportType
     */
    public boolean reportMessage(Context context, long msgId, long reportType) {
        Logger.d(TAG, "report message: " + msgId + ", reportType: " + reportType);
        // Zero or negative types are rejected without sending. Example: msgId 42 with reportType 2
        // sends a ReportMessage of type 2 whose params map messageID to "42", then returns true.
        // True only means the command was passed to sendCommand.
        if(reportType <= 0) {
            return false;
        }

        ReportMessage command = new ReportMessage(reportType);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messageID", String.valueOf(msgId));
        command.setParams(params);
        PushClientManager.getInstance().sendCommand(command);
        return true;
    }

    public void setForeground(boolean isForeground) {
        PushClientManager.getInstance().setPushEnabled(isForeground);
    }

    public void setLogLevel(int logLevel){
        if(Logger.isDebugEnabled()) {
            PushClientManager.getInstance().switchEnvironment(logLevel);
        }
    }

    /**
     * 删除专属别名
     * @param scope 要删除的专属别名
     */
    public void deleteAliasByKey(String scope) {
        checkStringParam(scope);
        // The value is checked only for null and passed to deleteAlias as the alias to remove; the
        // removal is queued asynchronously.
        AliasTagsManager.getInstance(PushClientManager.getInstance().getContext()).deleteAlias(scope);
    }

    /**
     * 删除当前标签列表
     * @param list 当前标签列表
     */
    public void deleteTags(ArrayList<String> list) {
        checkListParam(list);
        AliasTagsManager.getInstance(PushClientManager.getInstance().getContext()).deleteTags(list);
    }

    public void setRetryCount(int count) {
        PushClientManager.getInstance().setPushMode(count);
    }

    public void setMaxCacheCount(int count) {
        PushClientManager.getInstance().setMode(count);
    }

    public void setAliasListener(String alias, StateListener listener) {
        checkStringParam(alias);
        // Forwards to unsetAlias after the null check, whereas setAliasCallback forwards to
        // setAlias.
        PushClientManager.getInstance().unsetAlias(alias, listener);
    }

    public void setDefaultTagList(ArrayList<String> list) {
        checkListParam(list);
        PushClientManager.getInstance().sendSetTags(DEFAULT_SCOPE, list);
    }

    public void setMessageCollect(boolean isCollect) {
        PushClientManager.getInstance().setEnabled(isCollect);
    }

    public void setAliasTag(String scope, String scopedTag) {
        checkStringParam(scopedTag);
        ArrayList<String> scopedTags = new ArrayList<String>();
        scopedTags.add(scopedTag);
        PushClientManager.getInstance().sendSetTags(scope, scopedTags);
    }

    public void setTagsByKey(String scope, ArrayList<String> scopedTags) {
        checkListParam(scopedTags);
        PushClientManager.getInstance().sendSetTags(scope, scopedTags);
    }

    public void startService() {
        PushClientManager.getInstance().sendBroadcastCommand();
    }

    /**
     * @param listener
     */
    public void setCommandListener(StateListener listener) {
        PushClientManager.getInstance().unregister(listener);
    }

    public void clearCommandListener() {
        // Passes null straight to unregister, because setCommandListener does not check its
        // argument.
        setCommandListener(null);
    }

    public void clearTransmissionListener() {
        // Passes null to requestToken, the same call that setTransmissionListener makes.
        setTransmissionListener(null);
    }

    /**
     * @param listener
     */
    public void setTransmissionListener(StateListener listener) {
        PushClientManager.getInstance().requestToken(listener);
    }
}
