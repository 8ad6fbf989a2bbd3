/*
 * Hosts the invoice list fragment and a locked left drawer of invoice folders, configured from a
 * launch URL. onPreInit injects that URL. initView2 builds the list fragment, adds the drawer
 * fragment, reads the URL's query into fragment fields and a callback URL, and only then adds the
 * list fragment. The Back key either posts a StatusHolder event or finishes the screen and opens
 * the callback URL with a Result parameter. Search results from EventBus are forwarded to the list
 * fragment.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaeger.library.StatusBarUtil;

import java.util.Arrays;

import ltd.deepblue.eip.invoice.data.StatusHolder;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoicesManageBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.fragment.main.InvoiceFolderFragment;
import ltd.deepblue.eip.ui.fragment.main.InvoiceManageFragment3;
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票管理主页
 *
 * @see #contentFragment
 *          发票列表
 * @see InvoiceFolderFragment
 *         发票夹列表
 */
@Route(path = "/App/Invoice/InvoiceManageActivity")
public class InvoiceManageActivity extends DataBindingActivity<ActivityInvoicesManageBinding> {
    public static final String EXTRA_OPEN_OAUTH_LOGIN_URL = "mOpenOAuthLoginUrl";
    DrawerLayout drawerLayout;
    InvoiceManageFragment3 contentFragment;
    /**
     * Set by injection; initView2 parses it with no null check.
     */
    @Autowired
    String openOAuthLoginUrl;
    /**
     * Filled by handleIntentUri. When empty, Back only finishes the screen.
     */
    String callbackUrl;
    /**
     * Sent as the Result value on Back. It becomes "success" only for the invoiceList feature.
     */
    String resultStatus = "cancel";

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoices_manage;
    }

    @Override
    public void initView2() {
        // Created first because handleIntentUri writes fields on it before it is added.
        contentFragment = InvoiceManageFragment3.newInstance();

        setupDrawer();
        handleIntentUri(Uri.parse(openOAuthLoginUrl));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content, contentFragment, "")
                .commit();
    }

    private void setupDrawer() {
        drawerLayout = binding.drawerLayout;
        StatusBarUtil.setColorForDrawerLayout(this, binding.drawerLayout, ContextCompat.getColor(this, R.color.EipcolorPrimary), 0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_left, InvoiceFolderFragment.newInstance())
                .commit();
        // Locked closed, so a swipe cannot open the drawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public InvoiceManageFragment3 getContentFragment() {
        return contentFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Handles the Back key. With everything selected outside select mode, the key is consumed to
        // post StatusHolder(1). Otherwise the screen finishes.
        if (contentFragment.isAllSelected() && !contentFragment.isSelectMode) {
            EventBus.getDefault().post(new StatusHolder(1));
            return true;
        } else {
            finish();
        }

        if (!TextUtils.isEmpty(callbackUrl)) {
            Uri uri = Uri.parse(String.format("%s&Result=%s", callbackUrl, UrlUtils.urlEncode(resultStatus)));
            Intent intent = new Intent();
            intent.setData(uri);
            startActivity(intent);
            return true;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(InvoiceQueryResult invokeQueryEvent) {
        // The fragment does the actual search handling.
        contentFragment.onSearchEvent(invokeQueryEvent);
    }

    /**
     * 解析启动链接中的功能、回调地址、标题等参数
     */
    private void handleIntentUri(Uri uri) {
        // Keys are lowercased before lookup ("feature", "callbackurl", "title"), and
        // getQueryParameter matches names exactly, so the launch URL must use lowercase names.
        String feature = UrlUtils.urlDecode(uri.getQueryParameter("Feature".toLowerCase()));
        callbackUrl = UrlUtils.urlDecode(uri.getQueryParameter("CallbackUrl".toLowerCase()));
        String title = UrlUtils.urlDecode(uri.getQueryParameter("Title".toLowerCase()));
        if (!TextUtils.isEmpty(title)) {
            contentFragment.titleText = title;
        }
        switch (feature) {
            // A list launch reports success on Back and allows the drawer in the fragment.
            case "invoiceList":
                resultStatus = "success";
                contentFragment.isDrawerEnabled = true;
                break;
            case "selectInvoice":
                // Comma-separated ids: "a,b" becomes the selected ids ["a","b"].
                String selectInvoicesStr = UrlUtils.urlDecode(uri.getQueryParameter("SelectInvoices".toLowerCase()));
                if (!TextUtils.isEmpty(selectInvoicesStr)) {
                    String[] selectInvoices = selectInvoicesStr.split(",");
                    if (selectInvoices.length > 0) {
                        contentFragment.selectedIds = Arrays.asList(selectInvoices);
                    }
                }
                // Selection mode leaves resultStatus as "cancel" and passes the callback URL to
                // the fragment.
                contentFragment.isSelectMode = true;
                contentFragment.callbackUrl = callbackUrl;
                break;
            // Any other feature leaves the fragment's defaults in place.
            default:
                break;
        }

    }
}
