/*
 * Starts the Alipay invoice-selection authorization from a clicked view and builds the URL handed
 * to the Alipay SDK. openInvoiceSelect calls the static builder, puts its result in a map under
 * the key url, then runs OpenAuthTask on the view's Activity. The SDK reports back through a
 * callback that, on any code other than 9000, shows the code and memo as a short toast.
 */
package ltd.deepblue.eip.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import ltd.deepblue.eip.util.ToastUtil;

public class AlipayInvoiceLauncher {
    
    /**
     *  发票夹授权
     */
    public void openInvoiceSelect(View view) throws UnsupportedEncodingException {

        String url = buildInvoiceSelectUrl("https://invoice.example/api/alipay/SelectInvoice", "YOUR_EINV_MERCHANT_ID");

        Map<String, String> params = new HashMap<>();
        params.put("url", url);

        // Only an Activity context can host the task; any other context skips the whole call with
        // no feedback.
        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity)view.getContext();
            OpenAuthTask task = new OpenAuthTask(activity);
            task.execute("alipaysdk", OpenAuthTask.BizType.Invoice, params, new OpenAuthTask.Callback() {
                @Override
                public void onResult(int code, String s, Bundle bundle) {
                    if (code == 9000) { // 授权成功
                        TextUtils.isEmpty(bundle.getString("token"));
                    } else {
                        // 行为异常
                        String resultInfo = String.format("endCode=%d;memo=%s", code, s);
                        ToastUtil.getInstance().showShort(resultInfo);
                    }
                }
            }, true);
        }
    }

    /**
     * 拼接打开发票夹的URL
     * @param serverNotifyUrl  通知服务器地址
     * @param merchantId  商家的纳税人识别号
     */
    public static String buildInvoiceSelectUrl(String serverNotifyUrl, String merchantId) throws UnsupportedEncodingException {
        // 对通知服务器地址进行URL编码
        String enc_url = URLEncoder.encode(serverNotifyUrl, "utf-8");
        String source = "/www/invoiceSelect.htm?scene=INVOICE_EXPENSE&einvMerchantId=" + merchantId + "&serverRedirectUrl=" + enc_url;
        String renderUrl = "https://render.alipay.com/p/s/i?appId=20000920&startMultApp=YES&url=" + enc_url;

        return source;
    }
}
