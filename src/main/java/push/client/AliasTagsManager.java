/*
 * Keeps the push client's locally stored alias and tag set and uses them to filter incoming
 * notifications. Reads such as getTags and getAlias run on the caller's thread. Each method that
 * changes the stored alias or tags only queues a task on the shared static EXECUTOR, so a read
 * made right after a write may still return the old data. handleNotificationMessage checks tag-
 * and alias-targeted messages against the stores. When a message no longer matches, it sends an
 * unset request through PushClientManager; otherwise it hands the message to the PushCallback. A
 * single shared instance is created lazily by getInstance.
 */
package push.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.push.notify.Logger;
import app.push.notify.ThreadPools;
import app.push.subscribe.AliasSubscribeManager;
import app.push.subscribe.TagSubscribeManager;
import push.config.ConfigStore;
import push.config.StringSetStore;
import pushsdk.message.SubscribeAppInfo;
import pushsdk.message.UnvarnishedMessage;
import pushsdk.message.UpsNotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 概述：别名、标签管理类
 */
public class AliasTagsManager {

    /**
     * Scope string used in two ways: restoreTags, removeTags, removeAliases and restoreAliases act
     * only when their scope equals it, and handleNotificationMessage passes it as the scope of its
     * unset requests.
     */
    public static final String CACHE_SP_NAME = "push_cache_sp";
    public static final String TAG = "LocalAliasTagsManager";

    Context context;
    Handler mainHandler;
    /**
     * 专属别名存储
     */
    ConfigStore aliasStore;

    /**
     * 标签集合存储
     */
    StringSetStore tagStore;

    /**
     * Created once when the class loads and shared by every method that queues work, so tasks from
     * all callers go through this one executor.
     */
    public static final ExecutorService EXECUTOR = ThreadPools.newExecutor(TAG);

    private AliasTagsManager(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());;
        tagStore = new TagSubscribeManager(context);
        aliasStore = new AliasSubscribeManager(context);
    }

    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built object
     * once another thread has published it.
     */
    private static volatile AliasTagsManager instance;
    private static final Object LOCK = new Object();

    public static final AliasTagsManager getInstance(Context context) {
        if(instance == null) {
            synchronized(LOCK) {
                if(instance == null) {
                    // Only the first caller's context matters, and it is reduced to the
                    // application context; later calls return this instance whatever context they
                    // pass.
                    instance = new AliasTagsManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * 获取标签集合
     * @return
     */
    public List<String> getTags(){
        //获取以存储的标签队列
        return tagStore.getItemList();
    }

    /**
     * 存储标签队列
     * @param tags
     */
    public void setTags(final ArrayList<String> tags){
        //异步更新订阅标签
        EXECUTOR.execute(new CommitSetCacheTask(this,tags));
    }

    /**
     * 存储专属别名
     * @param alias
     */
    public void setAlias(final String alias){
        // Returns before the alias is stored, so a getAlias call made right after may still return
        // the previous value.
        EXECUTOR.execute(new CommitStringCacheTask(this, alias));
    }

    /**
     * 获取已存储的专属别名
     * @return
     */
    public String getAlias(){
        //获取已存储的专属别名
        SubscribeAppInfo info = aliasStore.getSecondaryItem();
        if(info != null){
            // The name is returned whatever the item's target status, while
            // handleNotificationMessage also requires status 1 before it accepts an alias message.
            return info.getName();
        }
        return null;
    }

    /**
     * 删除本地标签集合
     */
    public void clearTags(){
        EXECUTOR.execute(new ClearTagsTask(this));
    }

    public void restoreTags(List<String> tags, String scope) {
        // Any other scope, including null, is ignored without logging; calling equals on the
        // constant keeps a null scope from throwing.
        if(CACHE_SP_NAME.equals(scope)) {
            EXECUTOR.execute(new FirstItemTask(this, tags));
        }
    }

    public void removeTags(List<String> tags, String scope) {
        if(CACHE_SP_NAME.equals(scope)) {
            EXECUTOR.execute(new RemoveTagsTask(this, tags));
        }
    }

    /**
     * 根据不同的消息类型进行不同的逻辑处理
     *
     * 如果当前消息为标签推送、专属别名推送，需要校验当前已存储的标签或别名
     * 如果本地没有当前标签或别名，不进行显示，并通知服务端
     *
     * @param notificationMessage
     * @param callback
     * @return true 已经处理消息，否则未处理
     */
    public boolean handleNotificationMessage(UpsNotificationMessage notificationMessage, PushCallback callback) {
        int targetType = notificationMessage.getTargetType();
        String targetContent = notificationMessage.getTargetContent();

        // Example: with stored tags [news, sport], a case 4 message targeting weather sends an
        // unset request for [weather], logs, and returns true without the callback ever seeing the
        // message; a target of news breaks out and reaches the callback.
        switch(targetType) {
            // 标签推送
            case 4:
                List<String> tags = tagStore.getItemList();

                if(tags == null || !tags.contains(targetContent)) {
                    // 本地没有该标签，通知服务端取消该标签
                    ArrayList<String> checkTags = new ArrayList<String>();
                    checkTags.add(targetContent);
                    PushClientManager.getInstance().sendUnsetTags(CACHE_SP_NAME, checkTags);
                    Logger.i(TAG, targetContent + " has ignored ; current tags is " + tags);
                    return true;
                }
                break;
            // 专属别名推送
            case 3:
                // 获取专属别名
                SubscribeAppInfo info = aliasStore.getSecondaryItem();
                // The alias message is dropped in three cases: nothing is stored, the stored
                // status is not 1, or the stored name differs from the target. Each case sends an
                // unset request for the target.
                if(info == null || info.getTargetStatus() != 1 ||
                        !info.getName().equals(targetContent)) {
                    // 本地别名不匹配，通知服务端取消该别名
                    PushClientManager.getInstance().sendUnsetAlias(CACHE_SP_NAME,targetContent);
                    Logger.i(TAG, targetContent + " has ignored ; current Alias is " + info);
                    return true;
                }
                break;
            default:
                break;
        }
        // Reached for other target types and for a matching tag or alias; the callback's return
        // value becomes this method's result.
        return callback.onNotificationMessageArrived(context, notificationMessage);
    }

    public void dispatchTransmission(UnvarnishedMessage message, PushCallback callback) {
        // The message and callback are handed to a task on the shared executor, and this returns
        // without waiting for that task.
        EXECUTOR.execute(new TransmissionTask(this, message, callback));
    }

    public void removeAliases(List<String> names, String scope) {
        if(CACHE_SP_NAME.equals(scope)) {
            EXECUTOR.execute(new FirstItemAltTask(this, names));
        }
    }

    public void restoreAliases(List<String> names, String scope) {
        if(CACHE_SP_NAME.equals(scope)) {
            EXECUTOR.execute(new ListToSetTask(this, names));
        }
    }

    public void deleteTags(final ArrayList<String> tags){
        //异步更新订阅标签
        EXECUTOR.execute(new SetCacheTask(this, tags));
    }

    public void deleteAlias(final String alias){
        EXECUTOR.execute(new CacheStringTask(this, alias));
    }

    /**
     * Replaces the store read by getAlias and by the case 3 branch of handleNotificationMessage.
     */
    public void setAliasStore(ConfigStore aliasStore) {
        this.aliasStore = aliasStore;
    }

    public void setTagStore(StringSetStore tagStore) {
        this.tagStore = tagStore;
    }

    /**
     * 消息处理回掉
     */
    public interface PushCallback {
        /**
         * 收到通知消息
         * @param context
         * @param upsNotificationMessage
         */
        boolean onNotificationMessageArrived(Context context, UpsNotificationMessage upsNotificationMessage);

        /**
         * 透传，非通知消息
         * @param context
         * @param unvarnishedMessage
         */
        void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage);
    }
}
