/*
 * Keeps one process-wide client state for push registration: the app context, the cached token,
 * the alias and tag set, and a table of pending requests. It turns app requests into command
 * objects and hands them to PushClientThread. Operations such as requestToken, setAlias and
 * setTags first run local checks (context present, already done, push support, a two-second
 * cooldown, input limits) and report codes through a StateListener. In the main process a request
 * is stored in the callback table under a numeric string id, which is also set as the command's
 * request id. The reply later arrives through notifyStatus or notifyApp, which removes that entry
 * and informs the listeners. init must run before any call that reads preferences or the context.
 */
package push.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.push.sdk.OooO00o;

import push.command.AliasCommand;
import push.command.BaseCommand;
import push.command.ClearTagsCommand;
import push.client.core.command.ClientInfoCommand;
import push.command.ConfigCommand;
import push.command.EnvironmentChecker;
import push.command.KillProcessCommand;
import push.command.PingCommand;
import push.command.PushDebugCommand;
import push.command.PushModeCommand;
import push.command.RegisterCommand;
import push.command.RestartCommand;
import push.command.StatusCommand;
import push.command.TagsCommand;
import push.handler.CommandResult;
import app.push.notify.Logger;
import app.push.notify.PreferenceCache;
import app.push.notify.PrefsManager;
import push.client.core.util.ProcessHelper;
import app.push.notify.ProcessUtils;
import app.push.notify.PushException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton, so all callers share the fields below as state across threads; only init,
 * registerCallback and takeCallback synchronize on the instance.
 */
public final class PushClientManager {

    private static final String TAG = "PushClientManager";

    /**
     * Preference keys in the cache opened by init; APP_TAGS holds a JSON object whose keys are the
     * tag names and whose values are the millisecond times the tags were added.
     */
    private static final String APP_TOKEN = "APP_TOKEN";
    private static final String APP_ALIAS = "APP_ALIAS";
    private static final String APP_TAGS = "APP_TAGS";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PushClientManager instance;
    private static final Object lock = new Object();
    /** 开关标记 */
    private boolean enabled = true;
    /** 当前的推送模式 */
    private int mode;
    /** 主进程标记 */
    private boolean mainProcess;
    /** 应用的上下文 */
    private Context context;
    /**
     * Last known registration token; loaded from preferences by init and requestToken, written by
     * setToken, and checked as non-empty before alias and tag requests in the main process.
     */
    String token;
    /**
     * Alias mirrored in preferences under APP_ALIAS; setAlias skips a request for an alias equal
     * to this one, and unsetAlias only proceeds while it is non-empty.
     */
    private String alias;
    /** 推送支持标记 null:未检查 true:支持 false:不支持 */
    private Boolean pushSupported;
    /** 异步回调的处理集合 */
    private SparseArray<PendingCommand> callbacks = new SparseArray<PendingCommand>();
    /**
     * Next callback id; grows by one per registered request, so ids run 0, 1, 2 and so on in
     * string form.
     */
    private int callbackSeq = 0;
    /** 消息处理类 */
    private MessageMapper commandFactory = new CommandFactory();
    /** 配置管理的类 用来缓存本地的信息 */
    PreferenceCache preferences;
    /** 推送的版本号 */
    private Long pushVersion;
    /** 注册间隔时间记录 */
    private long lastRegisterTime = -1;
    /** 反注册间隔时间记录 */
    private long lastUnregisterTime = -1;
    /** 设置别名间隔时间记录 */
    private long lastSetAliasTime = -1;
    /** 反设置别名间隔时间记录 */
    private long lastUnsetAliasTime = -1;
    /** 设置标签间隔时间记录 */
    private long lastSetTagsTime = -1;
    /** 反设置标签间隔时间记录 */
    private long lastUnsetTagsTime = -1;

    /** 获取单例 */
    public static PushClientManager getInstance() {
        // The first check avoids taking the lock once the instance exists; the second, under the
        // lock, stops two threads that both saw null from building two instances.
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    PushClientManager localInstance = new PushClientManager();
                    instance = localInstance;
                }
            }
        }
        return instance;
    }

    private PushClientManager() {
    }

    /** 发送指令 */
    public final void sendCommand(final PushCommand pushCommand) {
        // Only the context is taken from the singleton, and only for the failure toasts, which are
        // skipped before init has set it.
        PushClientManager instance = getInstance();
        Context context = instance.context;
        if (pushCommand == null) {
            Logger.warn(TAG, "sendCommand, null command!");
            if (context != null) {
                Logger.toast(context, "[执行指令失败]指令空！");
            }
            return;
        }

        // The factory maps the command to a runnable task; a command with no mapping yields null
        // and is dropped with a warning instead of being queued.
        PushTask pushTask =
                commandFactory.buildResponse(pushCommand);
        if (null == pushTask) {
            Logger.warn(TAG, "sendCommand, null command task! pushCommand = " + pushCommand);
            if (context != null) {
                Logger.toast(context, "[执行指令失败]指令" + pushCommand + "任务空！");
            }
            return;
        }
        Logger.debug(TAG, "client--sendCommand, command = " + pushCommand);
        PushClientThread.sendTask(pushTask);
    }

    /** 初始化核心类 */
    public final synchronized void init(Context context) {
        // Only the first call takes effect; later calls return at once, so the context, process
        // flag and cached values are set once.
        if (this.context != null) {
            return;
        }
        // The application context is stored so the singleton does not keep an activity or service
        // context alive.
        this.context = context.getApplicationContext();
        // Fixes for the rest of the run whether requests go through the callback table (main
        // process) or are sent directly.
        mainProcess = ProcessHelper.isMainProcess(context, context.getPackageName());
        PrefsManager.getInstance().init(this.context);
        sendCommand(new ConfigCommand());
        // The cache is created after the config command is sent and before reloadToken and the
        // alias read, both of which read it; moving this line below them would leave preferences
        // null there.
        preferences = new PreferenceCache();
        preferences.init(context, "com.vivo.push_preferences.appconfig_v1");
        token = reloadToken();
        alias = preferences.getString(APP_ALIAS);
    }

    /** 消息回调接收入口 */
    public final void receiveCommand(Intent intent, OooO00o callback) {
        // Turns an incoming intent into a command; the same two null checks as in sendCommand
        // guard the parse result and its handler.
        PushCommand pushCommand = commandFactory.parseIntent(intent);
        PushClientManager instance = getInstance();
        Context context = instance.context;
        if (pushCommand == null) {
            Logger.warn(TAG, "sendCommand, null command!");
            if (context != null) {
                Logger.toast(context, "[执行指令失败]指令空！");
            }
            return;
        }

        CommandResult commandResult =
                commandFactory.getNotification(pushCommand);
        if (null == commandResult) {
            Logger.warn(TAG, "sendCommand, null command task! pushCommand = " + pushCommand);
            if (context != null) {
                Logger.toast(context, "[执行指令失败]指令" + pushCommand + "任务空！");
            }
            return;
        }
        // Every received command except a kill-process command is shown in an info toast when a
        // context exists.
        if (context != null && !(pushCommand instanceof KillProcessCommand)) {
            Logger.toastInfo(context, "[接收指令]" + pushCommand);
        }
        // The caller's OooO00o object is attached to the result before it is queued, so the
        // handler task has it when it runs.
        commandResult.setCallback(callback);
        PushClientThread.sendTask(commandResult);
    }

    /** 加载有效的token */
    final String reloadToken() {
        // Returns the stored token only if ProcessUtils still accepts it for this package; an
        // empty stored value is returned unchanged without the check.
        String token = preferences.getString(APP_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            Context context = this.context;
            String packageName = context.getPackageName();
            boolean tokenValid = ProcessUtils.isTokenValid(context, packageName, token);
            if (!tokenValid) {
                // An invalid token clears the whole cache, which also drops the alias and tags
                // stored under the other keys, and the method then returns null.
                preferences.clearAll();
                token = null;
            }
        }
        return token;
    }

    /** 清理本地缓存 */
    public final void clearToken() {
        // Clears every entry of the cache, so alias and tags go with the token; the in-memory
        // token and alias fields are left as they were.
        preferences.clearAll();
    }

    /**
     * 获取token
     *
     * @param stateListener
     * 返回码：0 成功（已获取到token、无需回调）
     * 1002 重复发送
     * 101 该手机不支持此功能
     * 102 context 为空，无法发送指令
     */
    final void requestToken(StateListener stateListener) {
        // Codes: 0 when a valid token already exists or, outside the main process, once the
        // register command is sent; 1002 within two seconds of the last attempt; 101 when push is
        // unsupported; 102 without a context. On the main-process path the listener gets no
        // immediate code and is told later through the pending request.
        int status = 0;
        if (context == null) {// context为空时返回
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
            return;
        }
        // 2、检测当前APP是否已获取token
        token = reloadToken();
        if (!TextUtils.isEmpty(token)) {
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
            return;
        }
        if (!isCooldownExpired(lastRegisterTime)) {
            if (stateListener != null) {
                stateListener.onStateChanged(1002);
            }
            return;
        }
        // The cooldown stamp is set before the request is built, so even a call answered with 101
        // starts a new two-second window.
        lastRegisterTime = SystemClock.elapsedRealtime();
        // 3、注册
        String packageName = context.getPackageName();
        PendingCommand pendingCommand = null;
        if (context == null) {
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
        } else {
            // The true flag builds a register command; unregister builds the same command type
            // with false.
            RegisterCommand registerCommand = new RegisterCommand(true, packageName);
            registerCommand.setSilent();
            registerCommand.setRetryable();
            registerCommand.setPersistent();
            registerCommand.setTimeout(100);
            if (!mainProcess) {// 非主进程，直接请求绑定
                sendCommand(registerCommand);
                if (stateListener != null) {
                    stateListener.onStateChanged(status);
                }
            } else if (!isPushAvailable()) {
                // 4、检测该手机可获取token，若无，直接返回101
                if (stateListener != null) {
                    stateListener.onStateChanged(101);
                }
            } else {// 主进程，检查状态并尝试绑定
                // Main process: the request is stored under a fresh id, which is also set as the
                // command's request id so the reply can be matched back through notifyStatus or
                // notifyApp.
                pendingCommand = new PendingCommand(registerCommand, stateListener);
                String registerCallback = registerCallback(pendingCommand);
                registerCommand.setRequestId(registerCallback);
                // The task receives the manager, the command and the id, but is only run by
                // runTask below, after the internal listener is attached.
                pendingCommand.setTask(
                        new ServiceCallAltTask(this, registerCommand, registerCallback));
            }
        }
        // Only the main-process branch creates a pending request; the other branches have already
        // reported their code and end here.
        if (pendingCommand == null) {
            return;
        }
        // AliasCallbackTask becomes the internal listener, which PendingCommand.notifyState calls
        // before the caller's listener.
        pendingCommand.setCallback(new AliasCallbackTask(this, pendingCommand));
        pendingCommand.runTask();
        return;
    }

    /**
     * Stores the request under the current sequence number and returns it as a string;
     * synchronized so two callers never get the same id. Example: the first three calls return
     * "0", "1" and "2".
     */
    private synchronized String registerCallback(PendingCommand register) {
        callbacks.put(callbackSeq, register);
        String result = Integer.toString(callbackSeq);
        callbackSeq += 1;
        return result;
    }

    /** 取出并移除回调 */
    final synchronized PendingCommand takeCallback(String callback) {
        // Each id can be taken once: the entry is deleted as it is read, so a second call with the
        // same id returns null. An id that is not a decimal integer, such as "abc", fails
        // parseInt, is caught and gives null.
        if (callback != null) {
            try {
                int key = Integer.parseInt(callback);
                PendingCommand callbackTask = callbacks.get(key);
                callbacks.delete(key);
                return callbackTask;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 判断同一操作的间隔是否已足够
     *
     * @param lastActionTime 上一次操作的时间
     * @return true:可以再次操作 false:距上一次操作不足2秒
     */
    private static boolean isCooldownExpired(long lastActionTime) {
        // Allows the action when it never ran (-1), when the clock reads at or before the stored
        // time, or when at least 2000 ms have passed. Example: last 10000 and now 11500 gives
        // false, and the caller reports 1002; now 12000 gives true.
        long now = SystemClock.elapsedRealtime();
        return lastActionTime == -1 || now <= lastActionTime || now >= lastActionTime + 2000;
    }

    /**
     * 通知回调状态及附加参数
     */
    public final void notifyApp(String token, int state, Object... args) {
        // The token parameter is used as a callback id; the matching request is removed and gets
        // the state plus extra arguments, which its listeners can read back through getArgs.
        PendingCommand callback = takeCallback(token);
        if (callback != null) {
            callback.notifyState(state, args);
        } else {
            Logger.debug(TAG, "notifyApp token is null");
        }
    }

    /**
     * Sends an add-alias command with an explicit token, without the checks, cooldown and callback
     * table used by setAlias; no listener hears the outcome.
     */
    final void sendSetAlias(String token, String alias) {
        if (context == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<String>();
        list.add(alias);
        BaseCommand registerCommand =
                new AliasCommand(true, token, context.getPackageName(), list);
        registerCommand.setTimeout(100);
        sendCommand(registerCommand);
    }

    /**
     * Remove-alias counterpart of sendSetAlias, equally without checks or a listener.
     */
    final void sendUnsetAlias(String token, String alias) {
        if (context == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<String>();
        list.add(alias);
        BaseCommand command =
                new AliasCommand(false, token, context.getPackageName(), list);
        command.setTimeout(100);
        sendCommand(command);
    }

    /** 清除别名 */
    final void clearAlias() {
        // Clears both the field and the stored copy, so a later setAlias with the former alias is
        // no longer skipped as already set.
        alias = null;
        preferences.remove(APP_ALIAS);
    }

    /** 设置别名 */
    final void setAlias(String alias, StateListener stateListener) {
        // Codes: 0 when the alias equals the current one, or outside the main process after
        // sending; 1002, 101 and 102 as in requestToken; in the main process 30001 without a
        // token, 30002 for an empty alias and 30003 for one longer than 70 characters.
        if (context == null) {// context为空时返回
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
            return;
        }
        // 检测是否已设置过相同别名
        if (TextUtils.isEmpty(this.alias) || !this.alias.equals(alias)) {
        } else {
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
            return;
        }
        // 新建命令
        ArrayList<String> list = new ArrayList<String>();
        list.add(alias);
        // The token argument is null here, unlike sendSetAlias, which passes one in.
        BaseCommand pushCommand =
                new AliasCommand(true, null, context.getPackageName(), list);
        pushCommand.setTimeout(100);
        // Outside the main process none of the token, length or cooldown checks run; the command
        // is sent and 0 reported at once.
        if (!mainProcess) {// 非主进程，直接请求绑定
            sendCommand(pushCommand);
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
        } else {
            if (!isPushAvailable()) {
                // 4、检测该手机可获取token，若无，直接返回101
                if (stateListener != null) {
                    stateListener.onStateChanged(101);
                }
            } else {
                if (!isCooldownExpired(lastSetAliasTime)) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(1002);
                    }
                    return;
                }
                // Stamped before validation, so a call rejected with 30001 still blocks another
                // setAlias for two seconds.
                lastSetAliasTime = SystemClock.elapsedRealtime();
                // The id is registered before validation so that each rejection code reaches the
                // listener through notifyStatus, which removes the entry again.
                PendingCommand pendingCommand = new PendingCommand(pushCommand, stateListener);
                String callbackId = registerCallback(pendingCommand);
                pushCommand.setRequestId(callbackId);
                if (TextUtils.isEmpty(token)) {
                    notifyStatus(callbackId, 30001);
                    return;
                }
                if (TextUtils.isEmpty(alias)) {//别名不能为空
                    notifyStatus(callbackId, 30002);
                    return;
                }
                // A 70-character alias passes; a 71-character one yields 30003.
                if (alias.length() > 70) {
                    notifyStatus(callbackId, 30003);
                    return;
                }
                sendCommand(pushCommand);
                // Only accepted requests get a timeout task posted for their id; rejected ones
                // were already removed by notifyStatus.
                scheduleCallbackRemoval(callbackId);
            }
        }
    }

    /** 设置token */
    public final void setToken(String token) {
        // Updates memory and preferences together, so reloadToken on a later start sees the same
        // value.
        this.token = token;
        preferences.putString(APP_TOKEN, token);
    }

    /**
     * 通知回调状态
     */
    public final void notifyStatus(String callbackId, int state) {
        // Removes the request for this id and passes it the state; an unknown or already taken id
        // is only logged.
        PendingCommand pendingCommand = takeCallback(callbackId);
        if (null != pendingCommand) {
            pendingCommand.notifyState(state);
        } else {
            Logger.debug(TAG, "notifyStatusChanged token is null");
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Hands a CallbackErrorTask for this id to PushClientThread.postTimeoutTask; setAlias,
     * unsetAlias, setTags and unsetTags call it only after sending.
     */
    final void scheduleCallbackRemoval(String callbackId) {
        PushClientThread.postTimeoutTask(new CallbackErrorTask(this, callbackId));
    }

    /**
     * Only this method changes the flag read by isEnabled; it starts as true.
     */
    protected final void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    /**
     * 取消注册token
     *
     * @param stateListener  返回码：0 成功（无需回调） 1002 重复发送 101 该手机不支持此功能
     *                  102 context 为空，无法发送指令
     */
    final void unregister(StateListener stateListener) {
        // Codes follow requestToken, except that 0 is returned at once when the token field is
        // exactly the empty string; a null token goes on to the unregister steps.
        PendingCommand pendingCommand = null;
        if (context == null) {// context为空时返回
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
            return;
        }
        if ("".equals(token)) {
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
            return;
        }
        if (!isCooldownExpired(lastUnregisterTime)) {
            if (stateListener != null) {
                stateListener.onStateChanged(1002);
            }
            return;
        }
        // As in requestToken, the stamp is set before the support check.
        lastUnregisterTime = SystemClock.elapsedRealtime();
        String packageName = context.getPackageName();
        if (context == null) {
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
        } else {

            // 3、解绑
            RegisterCommand registerCommand = new RegisterCommand(false, packageName);
            registerCommand.setRetryable();
            registerCommand.setPersistent();
            registerCommand.setSilent();
            registerCommand.setTimeout(100);
            if (!mainProcess) {// 非主进程，直接请求解绑
                sendCommand(registerCommand);
                if (stateListener != null) {
                    stateListener.onStateChanged(0);
                }
            } else if (!isPushAvailable()) {
                // 4、检测该手机可获取token，若无，直接返回101
                if (stateListener != null) {
                    stateListener.onStateChanged(101);
                }
            } else {// 解绑
                pendingCommand = new PendingCommand(registerCommand, stateListener);
                String callbackId = registerCallback(pendingCommand);
                registerCommand.setRequestId(callbackId);
                // Unlike registration, this path uses ServiceCallTask, and AppTokenListener as the
                // internal listener.
                pendingCommand.setTask(new ServiceCallTask(this, registerCommand, callbackId));
            }
        }
        if (pendingCommand == null) {
            return;
        }
        // The internal listener is attached before runTask, since notifyState only reaches
        // listeners already set.
        pendingCommand.setCallback(new AppTokenListener(this));
        pendingCommand.runTask();
    }

    /**
     * 取消设置别名
     *
     * @param alias
     * @param stateListener 返回码：0 成功（无需回调） 1002 重复发送 101 该手机不支持此功能 102 context 为空，无法发送指令
     */
    final void unsetAlias(String alias, StateListener stateListener) {
        // Returns 0 without sending when no alias is stored; otherwise flow and codes match
        // setAlias with a remove command. The stored alias is only tested for emptiness, while the
        // alias sent and length-checked is the argument.
        if (context == null) {// context为空时返回
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
            return;
        }
        // 未设置别名时直接返回
        if (TextUtils.isEmpty(this.alias)) {
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
            return;
        }
        // 新建命令
        ArrayList<String> list = new ArrayList<String>();
        list.add(alias);
        BaseCommand pushCommand =
                new AliasCommand(false, null, context.getPackageName(), list);
        pushCommand.setTimeout(100);
        if (!mainProcess) {// 非主进程，直接取消
            sendCommand(pushCommand);
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
        } else {
            if (!isPushAvailable()) {
                // 4、检测该手机可获取token，若无，直接返回101
                if (stateListener != null) {
                    stateListener.onStateChanged(101);
                }
            } else {
                if (!isCooldownExpired(lastUnsetAliasTime)) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(1002);
                    }
                    return;
                }
                lastUnsetAliasTime = SystemClock.elapsedRealtime();
                PendingCommand pendingCommand = new PendingCommand(pushCommand, stateListener);
                String callbackId = registerCallback(pendingCommand);
                pushCommand.setRequestId(callbackId);
                if (TextUtils.isEmpty(token)) {
                    notifyStatus(callbackId, 30001);
                    return;
                }
                if (TextUtils.isEmpty(alias)) {//别名不能为空
                    notifyStatus(callbackId, 30002);
                    return;
                }
                if (alias.length() > 70) {
                    notifyStatus(callbackId, 30003);
                    return;
                }
                sendCommand(pushCommand);
                scheduleCallbackRemoval(callbackId);
            }
        }
    }

    /**
     * 设置标签
     *
     * @param tagList
     * @param stateListener 返回码：0 成功（无需回调） 1002 重复发送 20001 token为空 20002 传入的tagList为空 20003 标签过长
     * 20004 标签数量超限 101 该手机不支持此功能 102 context 为空，无法发送指令
     */
    final void setTags(ArrayList<String> tagList, StateListener stateListener) {
        // Codes: 20001 without a token, 20002 for an empty list, 20004 when stored plus new tags
        // exceed 500, 20003 for any tag over 70 characters; 0, 1002, 101 and 102 as in setAlias.
        if (context == null) {
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
            return;
        }
        BaseCommand command =
                new TagsCommand(true, null, context.getPackageName(), tagList);

        command.setTimeout(500);
        if (!mainProcess) {
            sendCommand(command);
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
        } else {
            if (!isPushAvailable()) {
                if (stateListener != null) {
                    stateListener.onStateChanged(101);
                }
            } else {
                if (!isCooldownExpired(lastSetTagsTime)) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(1002);
                    }
                    return;
                }
                lastSetTagsTime = SystemClock.elapsedRealtime();
                PendingCommand pendingCommand = new PendingCommand(command, stateListener);
                String callbackId = registerCallback(pendingCommand);
                command.setRequestId(callbackId);
                if (TextUtils.isEmpty(token)) {
                    notifyStatus(callbackId, 20001);
                    return;
                }
                if (tagList.size() <= 0) {
                    notifyStatus(callbackId, 20002);
                    return;
                }
                // The limit counts tags already stored in preferences. Example: 490 stored plus 11
                // new gives 501, over 500, so 20004; new tags equal to stored ones are counted
                // again here.
                int size = getTags().size();
                if (tagList.size() + size > 500) {
                    notifyStatus(callbackId, 20004);
                    return;
                } else {
                    // Tag length is checked only after the count passes, so a list that has too
                    // many tags and also an over-long one reports 20004.
                    for (String tag : tagList) {
                        if (tag.length() > 70) {
                            notifyStatus(callbackId, 20003);
                            return;
                        }
                    }
                }
                sendCommand(command);
                scheduleCallbackRemoval(callbackId);
            }
        }
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    public final void saveAlias(String alias) {
        // Apart from init, only this method and clearAlias change the alias field; setAlias never
        // writes it.
        this.alias = alias;
        preferences.putString(APP_ALIAS, alias);
    }

    /** 设置标签 */
    final void sendSetTags(String token, ArrayList<String> tagList) {
        // Sends directly with the given token, without the limits and callback used by setTags.
        if (context == null) {
            return;
        }
        // 新建命令
        BaseCommand command =
                new TagsCommand(true, token, context.getPackageName(), tagList);
        command.setTimeout(500);
        sendCommand(command);
    }

    /**
     * Remove-tags counterpart of sendSetTags, also without checks or a listener.
     */
    final void sendUnsetTags(String token, ArrayList<String> tagList) {
        if (context == null) {
            return;
        }
        // 新建命令
        BaseCommand command =
                new TagsCommand(false, token, context.getPackageName(), tagList);
        command.setTimeout(500);
        sendCommand(command);
    }

    /**
     * 取消设置标签
     *
     * @param tagList
     * @param stateListener 返回码：0 成功（无需回调） 1002 重复发送 20001 token为空 20002 传入的tagList为空 20003 标签过长
     * 20004 标签数量超限 101 该手机不支持此功能 102 context 为空，无法发送指令
     */

    final void unsetTags(ArrayList<String> tagList, StateListener stateListener) {
        // Same flow as setTags, except that the 500 limit applies to the list alone, without
        // adding the stored count.
        if (context == null) {
            if (stateListener != null) {
                stateListener.onStateChanged(102);
            }
            return;
        }
        BaseCommand command =
                new TagsCommand(false, null, context.getPackageName(), tagList);
        command.setTimeout(500);
        if (!mainProcess) {
            sendCommand(command);
            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
        } else {
            if (!isPushAvailable()) {
                if (stateListener != null) {
                    stateListener.onStateChanged(101);
                }
            } else {
                if (!isCooldownExpired(lastUnsetTagsTime)) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(1002);
                    }
                    return;
                }
                lastUnsetTagsTime = SystemClock.elapsedRealtime();
                PendingCommand pendingCommand = new PendingCommand(command, stateListener);
                String callbackId = registerCallback(pendingCommand);
                command.setRequestId(callbackId);
                if (TextUtils.isEmpty(token)) {
                    notifyStatus(callbackId, 20001);
                    return;
                }
                if (tagList.size() <= 0) {
                    notifyStatus(callbackId, 20002);
                    return;
                }
                if (tagList.size() > 500) {
                    notifyStatus(callbackId, 20004);
                    return;
                } else {
                    for (String tag : tagList) {
                        if (tag.length() > 70) {
                            notifyStatus(callbackId, 20003);
                            return;
                        }
                    }
                }
                sendCommand(command);
                scheduleCallbackRemoval(callbackId);
            }
        }
    }

    /**
     * 切换环境：先发送清除标签指令，再发送环境指令
     *
     * @param environment environment值
     */
    final void switchEnvironment(int environment) {
        // An environment that EnvironmentChecker rejects is logged and toasted, and nothing is
        // sent.
        if (!EnvironmentChecker.isValidEnvironment(environment)) {
            String msg = "切换环境失败，非法的环境：" + environment;
            Logger.debug(TAG, msg);
            Logger.toastInfo(this.context, msg);
            return;
        }
        ClearTagsCommand tagsCommand = new ClearTagsCommand();
        sendCommand(tagsCommand);

        EnvironmentChecker checker = new EnvironmentChecker();
        checker.setEnvironment(environment);
        sendCommand(checker);
    }

    /**
     * Returns the key names of the stored JSON object and ignores their time values. An empty
     * entry gives an empty list; unparsable JSON deletes the entry and also gives an empty list.
     */
    public final List<String> getTags() {
        List<String> tagList = new ArrayList<String>();
        String tags = preferences.getString(APP_TAGS);
        try {
            if (TextUtils.isEmpty(tags)) {
                return tagList;
            }
            JSONObject jObject = new JSONObject(tags);
            @SuppressWarnings("rawtypes")
            Iterator keys = jObject.keys();

            while (keys.hasNext()) {
                Object next = keys.next();
                tagList.add(String.valueOf(next));
            }
        } catch (JSONException e) {
            preferences.remove(APP_TAGS);
            tagList.clear();
            Logger.debug(TAG, "getTags error");
        }
        return tagList;
    }

    public final void sendCheckStatus() {
        sendCommand(new StatusCommand(false));
    }

    public final void sendStartCommand() {
        sendCommand(new StatusCommand(true));
    }

    public final void sendBroadcastCommand() {
        sendCommand(new PushDebugCommand());
    }

    public final void sendClientInfo() {
        sendCommand(new ClientInfoCommand());
    }

    /**
     * 增加本地tag
     *
     * @param tags
     */
    public final void addTags(List<String> tags) {
        // Each tag becomes a key with the current time as its value, so adding a stored tag again
        // only refreshes its time and the count stays the same. Example: stored {"a":1} plus
        // ["a","b"] gives keys a and b. Unreadable stored JSON is deleted and the new tags are not
        // saved.
        try {
            if (tags.size() <= 0) {
                return;
            }
            String tag = preferences.getString(APP_TAGS);
            JSONObject jObject;
            if (TextUtils.isEmpty(tag)) {
                jObject = new JSONObject();
            } else {
                jObject = new JSONObject(tag);
            }

            for (String t : tags) {
                jObject.put(t, System.currentTimeMillis());
            }
            String addedJson = jObject.toString();
            if (TextUtils.isEmpty(addedJson)) {
                preferences.remove(APP_TAGS);
            } else {
                preferences.putString(APP_TAGS, addedJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            preferences.remove(APP_TAGS);
        }
    }

    /**
     * 删除本地tag
     *
     * @param tags
     */
    public final void removeTags(List<String> tags) {
        // Tags not present are ignored by JSONObject.remove; an unreadable stored value is
        // deleted, which removes every tag.
        try {
            if (tags.size() <= 0) {
                return;
            }
            String tag = preferences.getString(APP_TAGS);
            JSONObject jObject;
            if (TextUtils.isEmpty(tag)) {
                jObject = new JSONObject();
            } else {
                jObject = new JSONObject(tag);
            }

            for (String t : tags) {
                jObject.remove(t);
            }
            String addedJson = jObject.toString();
            if (TextUtils.isEmpty(addedJson)) {
                preferences.remove(APP_TAGS);
            } else {
                preferences.putString(APP_TAGS, addedJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            preferences.remove(APP_TAGS);
        }
    }

    /**
     * Only stores the value read by getMode; no command is sent, unlike setPushMode.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return this.mode;
    }

    /** 当前进程是否为主进程 */
    public final boolean isMainProcess() {
        return mainProcess;
    }

    /**
     * debug开关
     *
     * @param enable
     */
    public final void setPushEnabled(boolean enable) {
        // Maps true to mode 1 and false to 0, switches debug logging to match, and sends the mode
        // command with no version check.
        Logger.setDebug(enable);
        PushModeCommand pushModeCommand = new PushModeCommand();
        pushModeCommand.setMode(enable ? 1 : 0);
        sendCommand(pushModeCommand);
    }

    /**
     * 设置推送模式，模式值不小于4时要求推送版本不低于1260
     */
    public final void setPushMode(int enable) {
        // Modes 4 and up need push version 1260 or higher; without a context getPushVersion
        // returns -1, so they are refused. Debug logging follows the lowest bit: mode 5 turns it
        // on, mode 4 turns it off.
        if (enable >= 4 && getPushVersion() < 1260) {
            Logger.error(TAG,
                    "current push version " + pushVersion + " is not support this mode");
            return;
        }
        Logger.setDebug((enable & 1) == 1);
        PushModeCommand pushModeCommand = new PushModeCommand();
        pushModeCommand.setMode(enable);
        sendCommand(pushModeCommand);
    }

    /**
     * List.contains uses equals, so only an exact match with the current alias clears it from
     * memory and preferences.
     */
    public final void clearAliasIfListed(List<String> tagList) {
        if (tagList.contains(alias)) {
            clearAlias();
        }
    }

    /**
     * Without a context returns false and leaves the cached flag alone; otherwise returns
     * isPushAvailable, which computes the flag once and reuses it.
     */
    public final boolean isSupported() {
        if (context == null) {
            Logger.debug(TAG, "support:context is null");
            return false;
        } else {
            pushSupported = isPushAvailable();
            return pushSupported;
        }
    }

    /**
     * Any PushException from ProcessUtils.verifyService propagates to the caller; before init the
     * check is skipped and nothing is thrown.
     */
    protected final void verifyPushService() throws PushException {
        if (context != null) {
            ProcessUtils.verifyService(context);
        }
    }

    public final String getAlias() {
        return alias;
    }
    public final Context getContext() {
        return context;
    }

    /**
     * One in-flight request: the command, the caller's listener given at construction, an internal
     * listener and a task set afterwards, and the arguments of the latest notification.
     */
    public static final class PendingCommand {

        /**
         * Internal listener from setCallback; notifyState calls it first.
         */
        private StateListener callback;
        private BaseCommand command;
        /**
         * Extra values from the latest notifyState; null until the first notification.
         */
        private Object[] args;
        /**
         * Runnable started by runTask; without one, runTask only logs a warning.
         */
        private Runnable task;
        /**
         * The caller's listener from the constructor, called after the internal one.
         */
        private StateListener fallbackCallback;

        public PendingCommand(BaseCommand command, StateListener stateListener) {
            this.command = command;
            this.fallbackCallback = stateListener;
        }

        public final void runTask() {
            if (null == task) {
                Logger.warn(TAG, "task is null");
                return;
            } else {
                task.run();
            }
        }

        /**
         * Arguments are stored before either listener runs, so a listener reading getArgs sees
         * this notification's values. notifyStatus passes no extra arguments, which leaves an
         * empty array.
         */
        public final void notifyState(int state, Object... args) {
            this.args = args;
            if (null != callback) {
                callback.onStateChanged(state);
            }
            if (null != fallbackCallback) {
                fallbackCallback.onStateChanged(state);
            }
        }

        public final void setCallback(StateListener callback) {
            this.callback = callback;
        }

        public final void setTask(Runnable task) {
            this.task = task;
        }

        public final Object[] getArgs() {
            return args;
        }
    }

    /**
     * Computed once as version 1230 or higher and ProcessUtils.isPushSupported; the boolean is
     * then reused for the rest of the run.
     */
    private boolean isPushAvailable() {
        if (pushSupported == null) {
            pushSupported =
                    getPushVersion() >= 1230 && ProcessUtils.isPushSupported(this.context);
        }
        return pushSupported;
    }

    /**
     * The version is cached after the first read with a context; -1 is returned, and not cached,
     * while no context is set.
     */
    private long getPushVersion() {
        Context context = this.context;
        if (context == null) {
            return -1l;
        }
        if (pushVersion == null) {
            pushVersion = ProcessUtils.getVersion(context);
        }
        return pushVersion;
    }

    /**
     * Reads the metadata map through ProcessUtils for the stored context.
     */
    final Map<String, String> getMetaData() {
        return ProcessUtils.getMetaData(this.context);
    }

    // 检测Push服务是否启用
    public final boolean isServiceEnabled() {
        // Counts the component as enabled unless its setting is explicitly disabled, so the
        // default state also returns true; requires init, since it dereferences the context.
        return context.getPackageManager()
                .getComponentEnabledSetting(
                        new ComponentName(context, PUSH_SERVICE_NAME))
                != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    // PushService组件全名
    private static final String PUSH_SERVICE_NAME = "com.vivo.push.sdk.service.PushService";

    /**
     * Sends a fixed command through sendCommand with no listener or callback entry.
     */
    final void sendPing() {
        sendCommand(new PingCommand());
    }

    /**
     * Like sendPing, sends a fixed command with no listener or callback entry.
     */
    final void sendRestartCommand() {
        sendCommand(new RestartCommand());
    }
}
