/*
 * Binds one row per third-party provider with its name, a fixed description, its logo and a switch
 * that shows whether the signed-in user's auth list holds that provider's code. For the provider
 * coded Didi, turning the switch on or off fetches an authorise or cancel URL from the API, caches
 * it in the adapter, and opens it in ExternalWebViewActivity with a script that closes the page
 * once the result shows. For other providers the switch changes only itself.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.DidiApi;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.UserAuthed;
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.GetDidiAuthoriseUrlResponse;
import ltd.deepblue.eip.http.requestmodel.GetDidiCancelUrlResponse;
import ltd.deepblue.eip.ui.activity.ExternalWebViewActivity;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class AuthSettingAdapter extends BaseQuickAdapter<SpiderProvider, BaseViewHolder> {

        /**
         * Both URLs are fetched once and then reused for every row and every later toggle; null
         * means not fetched yet.
         */
        private String cancelUrl=null;
        private String authoriseUrl = null;

        public AuthSettingAdapter(List<SpiderProvider> data) {
                super(R.layout.view_auth_setting_item, data);
        }
        /**
         * Builds the intent for the web page at url and starts it. isCancel picks which check
         * script goes along as the jsString extra, and only the authorise path first clears web
         * cookies and storage.
         */
        void openAuthWebView(String url, boolean isCancel){
                Intent intent = new Intent(mContext, ExternalWebViewActivity.class);
                intent.putExtra("url", url);
                if(isCancel){
                        // Looks through every span on the page and, on the first one with class
                        // tip whose text is the cancelled-authorisation message, calls the page
                        // bridge eip.closePageAndSyncData.
                        String jsString = "function checkAuthResult(){"+
                                "    let nodes = Array.from(document.getElementsByTagName('span'));"+
                                "    for(let i = 0;i < nodes.length;i++){"+
                                "        let node = nodes[i];"+
                                "        if(node.className === 'tip' && node.innerText === '已取消授权'){"+
                                "            eip.closePageAndSyncData('');"+
                                "            break;"+
                                "        }"+
                                "    }"+
                                " } checkAuthResult()";
                        intent.putExtra("jsString", jsString);
                }else {
                        //清除WebView中的Cookie和存储数据
                        CookieManager cookieManager = CookieManager.getInstance();
                        // Session cookies, web storage and all cookies are removed and flushed so
                        // the authorise page opens without any earlier login state. Cookies,
                        // including file-scheme ones, are then accepted again for the new sign-in.
                        cookieManager.removeSessionCookies(null);
                        WebStorage webStorage = WebStorage.getInstance();
                        webStorage.deleteAllData();
                        cookieManager.removeAllCookies(null);
                        cookieManager.flush();
                        cookieManager.setAcceptCookie(true);
                        CookieManager.setAcceptFileSchemeCookies(true);
                        // Unlike the cancel script, this one reacts to any span with class
                        // sucess-tip, whatever its text.
                        String jsString = "function checkAuthResult(){"+
                                "    let nodes = Array.from(document.getElementsByTagName('span'));"+
                                "    for(let i = 0;i < nodes.length;i++){"+
                                "        let node = nodes[i];"+
                                "        if(node.className === 'sucess-tip'){"+
                                "            eip.closePageAndSyncData('');"+
                                "            break;"+
                                "        }"+
                                "    }"+
                                " } checkAuthResult()";
                        intent.putExtra("jsString", jsString);
                }

                mContext.startActivity(intent);
        }
        @Override
        protected void convert(BaseViewHolder helper, SpiderProvider item) {
                helper.setText(R.id.tvName, item.Name);
                helper.setText(R.id.descText, "授权后同步滴滴发票和行程单");
                ImageBindings.setImageUrl(helper.getView(R.id.thirdLogo), item.SmallLogo);
                boolean check = false;
                // Linear scan of the cached user's Auths. The switch is on when any entry's Code
                // equals this provider's Code, and equals is called on the entry's Code.
                for(UserAuthed userAuthed:SessionCache.getInstance().getUserInfo().Auths){
                        if(userAuthed.Code.equals(item.Code)){
                                check = true;
                                break;
                        }
                }
                // The old listener is removed before the checked state is set. A recycled row
                // still carries the listener of its previous item, and setChecked would otherwise
                // fire it and open a web page during binding.
                helper.setOnCheckedChangeListener(R.id.switch1, (CompoundButton.OnCheckedChangeListener) null);
                helper.setChecked(R.id.switch1, check);
                helper.setOnCheckedChangeListener(R.id.switch1, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                //判断item.Code是否滴滴的Code
                                if(item.Code.equals("Didi")){
                                        // Checked means authorise and unchecked means cancel. The
                                        // switch is not reset here, so it stays as the user left
                                        // it until the row is bound again.
                                        if(isChecked){ //授权
                                                // The first toggle fetches the URL on the IO thread
                                                // and opens the page on the main thread from
                                                // onSuccess; later toggles reuse the cached URL and
                                                // open the page at once.
                                                if(authoriseUrl==null){
                                                        BaseRequest request = new BaseRequest();
                                                        DidiApi
                                                                .getService()
                                                                .getDidiAuthoriseUrl(request)
                                                                .compose(RxTransformers.ioToMainTransformer())
                                                                .subscribeWith(new ApiObserver<GetDidiAuthoriseUrlResponse>() {
                                                                        @Override
                                                                        public void onSuccess(GetDidiAuthoriseUrlResponse getDidiAuthoriseUrlResponse) {
                                                                                // The URL is cached before the page opens so the
                                                                                // next toggle skips the request.
                                                                                authoriseUrl = getDidiAuthoriseUrlResponse.Data;
                                                                                openAuthWebView(authoriseUrl, false);
                                                                        }
                                                                });
                                                }else {
                                                        openAuthWebView(authoriseUrl, false);
                                                }

                                        } else {//取消授权
                                                // Same fetch-once pattern as authorise, but with the
                                                // cancel URL and the cancel check script.
                                                if(cancelUrl==null){
                                                        BaseRequest request = new BaseRequest();
                                                        DidiApi
                                                                .getService()
                                                                .getDidiCancelUrl(request)
                                                                .compose(RxTransformers.ioToMainTransformer())
                                                                .subscribeWith(new ApiObserver<GetDidiCancelUrlResponse>() {
                                                                        @Override
                                                                        public void onSuccess(GetDidiCancelUrlResponse getDidiCancelUrlResponse) {
                                                                                cancelUrl = getDidiCancelUrlResponse.Data;
                                                                                openAuthWebView(cancelUrl, true);
                                                                        }
                                                                });
                                                }else{
                                                        openAuthWebView(cancelUrl, true);
                                                }
                                        }

                                }
                        }
                });
        }
}
