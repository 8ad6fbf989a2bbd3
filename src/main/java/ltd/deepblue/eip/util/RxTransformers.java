/*
 * Provides reusable RxJava transformers. One moves subscription to the io scheduler and delivery
 * to the main thread. The other runs login side effects on each item and re-emits it unchanged.
 * For a successful LoginResult or OpenOAuthLoginResponse, it stores tokens and the user id in
 * SessionCache, points ApiClient or the IM connection at the servers named, and registers the push
 * alias. For any successful ApiResponseBase it then starts TicketOfflineSync.syncAll.
 */
package ltd.deepblue.eip.util;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.Constants;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.OpenOAuthLoginResponse;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.push.ImClientSession;
import ltd.deepblue.eip.push.ImManage;

/**
 * RX 处理的工具类
 */
public class RxTransformers {


    /**
     * 统一转换成IO，到UI线程的形式
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        // Upstream subscribes on the io scheduler, and results are
        // delivered on the Android main thread.
        return ob-> ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 統一轉換成登录結果的通用訂閱事件
     */
    public static <T> ObservableTransformer<T,T> loginResultTransformer(){
       // The mapper runs on the thread the upstream emits on, which is io because of the
       // subscribeOn below unless the source chooses its own scheduler. The emitted item reaches
       // downstream on the main thread.
       return ob-> ob.flatMap( item -> {
           // Result code 1000 is the only value treated as success, here and in the branches
           // below.
           if (item instanceof LoginResult && ((LoginResult)item).getResCode() == 1000) {
               LoginResult loginResult = (LoginResult)item;
               // 操作session相关的东西
               String userId;
               // The IM session address is set to a fixed host and port before any branch, so a
               // push server named in the response may then connect elsewhere.
               ImClientSession.instance().setIpAndPort( "push.example", "9099" );
               // A non-empty IspServer selects this branch. Here the API base URL is switched and
               // tokens are saved. Setting the user id, the push alias and the default IM connect
               // happen only in the else branch.
               if (!TextUtils.isEmpty( loginResult.IspServer )) {
                   ApiClient.getInstance().setBaseUrl( loginResult.IspServer );
                   SessionCache.getInstance().saveTokens( loginResult.getToken(), loginResult.getRefreshToken() );
                   if (!TextUtils.isEmpty( loginResult.IspPushServer )) {
                       // IspPushServer must have host:port form; the first two colon-separated
                       // parts become the host and the port.
                       String[] s = loginResult.IspPushServer.split( ":" );
                       String ip = s[0];
                       String port = s[1];
                       ImManage.Instance().connectServer( ip, port );
                   }
               } else {
                   userId = loginResult.getUserId();
                   SessionCache.getInstance().saveTokens( loginResult.getToken(), loginResult.getRefreshToken() );
                   SessionCache.getInstance().setUserId( userId );
                   App.getInstance().initPushAlias();
                   // Connects IM only when a token is stored and IM is not already logged on, so a
                   // repeated login does not reconnect.
                   if (SessionCache.getInstance().getToken() != null && !ImManage.Instance().isLogon()) {
                       ImManage.Instance().connectServer();
                   }
                   // The alias callback is empty, so a failed alias registration goes unnoticed.
                   if (loginResult.UserId != null) {
                       PushAgent.getInstance( App.getAppContext() )
                               .setAlias( loginResult.UserId, Constants.USER_ID_KEY, (isSuccess, message) -> {
                               } );
                   }
               }
           }

           if (item instanceof OpenOAuthLoginResponse ) {
               OpenOAuthLoginResponse loginResult = (OpenOAuthLoginResponse) item;
               if (loginResult.getResCode() == 1000) {
                   String userId;
                   userId = loginResult.getUser().UserId;
                   // The same value from getToken is passed as both the token and the refresh
                   // token.
                   SessionCache.getInstance().saveTokens( loginResult.getToken(), loginResult.getToken() );
                   SessionCache.getInstance().setUserId( userId );
                   App.getInstance().initPushAlias();
                   if (SessionCache.getInstance().getToken() != null && !ImManage.Instance().isLogon()) {
                       ImManage.Instance().connectServer();
                   }
                   if (loginResult.getUser() != null && loginResult.getUser().getUserId() != null) {
                       PushAgent.getInstance( App.getAppContext() )
                               .setAlias( loginResult.getUser().getUserId(), Constants.USER_ID_KEY, (isSuccess, message) -> {
                               });
                   }
               }

           }

           // 登录后同步一下数据库
           if (item instanceof ApiResponseBase) {
               ApiResponseBase result = (ApiResponseBase) item;
               if (result.getResCode() == 1000) {
                   // Runs for each successful ApiResponseBase. When a login type above also
                   // extends it, this runs after its session state has been stored.
                   TicketOfflineSync.syncAll();

               }
           }
           // The inner Observable emits the item and then completes.
           return Observable.just(item);
       }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Callback contract with hooks for each result, for completion, and for each result with its
     * Disposable. No method of this class uses it.
     */
    public interface ResultListener<T> {
        public void onNext(T result);
        public void onFinish();
        public void onEvent(T result, Disposable subscription);
    }


}
