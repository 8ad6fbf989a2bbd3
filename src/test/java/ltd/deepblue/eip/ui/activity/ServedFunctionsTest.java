package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.util.DateUtils;
import stubs.server.BackendServer;

/**
 * The functions the backend stand-in's UI config serves, each reached by taps from the main screen: the tax tab's
 * family folder and tax news, the reimburse tab's items, the functions grid's tiles, the me tab's rows, and the home
 * summary of this month's invoices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ServedFunctionsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000271");
    }

    @After
    public void stop() {
        // the receipt tile counts the blank receipt it hands to the form, which this test doesn't open
        ltd.deepblue.eip.invoice.photo.PhotoUploadManager.getInstance().reset();
        StandInSession.stop();
    }

    /** The main screen as the start chain leaves it: the "tabs" and "features" configs loaded. */
    static MainActivity openMain() throws InterruptedException {
        StandInSession.loadUIConfigs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static View tab(MainActivity main, String name) {
        return main.getNavigationBar().getNavigationLayout().getChildAt(main.getTabList().getTabNames().indexOf(name));
    }

    /** Taps the row or tile under root that shows the text, once it is there. */
    static void tap(View root, String text) throws InterruptedException {
        StandInSession.waitFor(() -> StandInSession.button(root, text) != null);
        View view = StandInSession.button(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String started() throws InterruptedException {
        return StandInSession.nextStarted().getComponent().getClassName();
    }

    @Test
    public void theTaxTabOpensTheFamilyFolderAndTheTaxNews() throws Exception {
        MainActivity main = openMain();
        tab(main, "个税").performClick();
        View tax = main.getMPersonalIncomeTaxFragment().getView();
        tap(tax, "家庭发票");
        assertEquals(FamilyInvoiceFolderActivity.class.getName(), started());
        tap(tax, "资讯列表");
        assertEquals(TaxMomentActivity.class.getName(), started());
    }

    @Test
    public void theReimburseTabOfAnEnterpriseUserOpensItsApprovals() throws Exception {
        // the enterprise as its administrator's enterprise pages keep it, without a reimbursement system
        StandInSession.enterprise(session.userId, "e-1", "Acme", 0);

        MainActivity main = openMain();
        View reimburse = tab(main, "报销");
        StandInSession.waitFor(() -> reimburse.getVisibility() == View.VISIBLE);
        reimburse.performClick();
        View tab = main.getMReimburseFragment().getView();
        StandInSession.takeOnReimbursementSystem(tab, 1);
        tap(tab, "我的审批");
        Intent page = StandInSession.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendServer.get().baseUrl() + "web/reimburse-approval?token=" + SessionCache.getInstance().getToken(),
                page.getStringExtra("url"));
    }

    @Test
    public void theFunctionsGridsTilesOpenTheirScreens() throws Exception {
        View root = openGrid();
        String[][] tiles = {{"邮箱收票", "发票邮箱", EipMailActivity.class.getName()},
                {"邮箱收票", "个人邮箱", AddPersonalMailActivity.class.getName()},
                {"邮箱收票", "一键收票", AutomaticTicketCollectionActivity.class.getName()},
                {"导入发票", "PDF导入", SelectPDFActivity.class.getName()},
                {"导入发票", "短信导入", SMSInvoiceActivity.class.getName()},
                {"导入发票", "支付宝发票", AlipayInvoiceActivity.class.getName()},
                {"导入发票", "家庭发票", FamilyInvoiceFolderActivity.class.getName()},
                {"平台发票", "京东", ThirdPlatformInvoicesActivity.class.getName()},
                {"平台发票", "携程", ThirdPlatformInvoicesActivity.class.getName()},
                {"平台发票", "ETC", ThirdPlatformInvoicesActivity.class.getName()},
                {"平台发票", "滴滴出行", ThirdPlatformInvoicesActivity.class.getName()},
                {"录入发票", "拍照录入", TakePhotoActivity.class.getName()},
                {"录入发票", "收据录入", AddOrEditActivity.class.getName()},
                {"录入发票", "扫码录入", QRCodeScanActivity.class.getName()},
                {"", "发票查验", InvoiceValidateActivity.class.getName()}};
        for (String[] tile : tiles) {
            // a receive tab's tile (the tools grid has no tabs)
            if (!tile[0].isEmpty()) tap(root, tile[0]);
            tap(root, tile[1]);
            assertEquals(tile[1], tile[2], started());
        }
        // paper invoices: the chooser's photo row; WeChat's card pack: not installed here
        tap(root, "录入发票");
        tap(root, "纸质发票");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectPhoto).performClick();
        assertEquals(SelectPictureActivity.class.getName(), started());
        tap(root, "导入发票");
        tap(root, "微信卡包");
        assertEquals("你还未安装微信", ShadowToast.getTextOfLatestToast());
        // a platform with the page where invoices are asked for shows the 开票 row
        tap(root, "南方航空");
        Activity csair = Robolectric.buildActivity(ThirdPlatformInvoicesActivity.class, StandInSession.nextStarted()).setup().get();
        assertEquals(View.VISIBLE, csair.findViewById(R.id.rl_open_invoices).getVisibility());
    }

    @Test
    public void theFunctionsGridShowsItsPagesOnASecondOpen() throws Exception {
        View home = openMain().getMHomeFragment().getView();
        tap(home, "发票");
        for (int open = 0; open < 2; open++) {
            tap(home, "更多收票");
            // the grid renders the cached menu as it is created (from the second open on), then the served one in its place
            ActivityController<FuntionsMoreActivity> grid = Robolectric.buildActivity(FuntionsMoreActivity.class, StandInSession.nextStarted()).create();
            ViewGroup top = grid.get().findViewById(R.id.topFrame);
            View cached = top.getChildAt(0);
            View root = grid.start().postCreate(null).resume().visible().get().getWindow().getDecorView();
            StandInSession.waitFor(() -> top.getChildAt(0) != cached && shown(root, "个人邮箱"));
            tap(root, "导入发票");
            StandInSession.waitFor(() -> shown(root, "短信导入"));
        }
    }

    /** The functions grid, as the user opens it from the invoice tab's top bar. */
    private static View openGrid() throws InterruptedException {
        MainActivity main = openMain();
        tab(main, "发票").performClick();
        ShadowLooper.idleMainLooper();
        plusButton(main.getMInvoiceManageFragment().getView()).performClick();
        return Robolectric.buildActivity(FuntionsMoreActivity.class, StandInSession.nextStarted()).setup().get().getWindow().getDecorView();
    }

    /** Taps a tile under a tab of the functions grid. */
    public static void tapGridTile(String gridTab, String name) throws InterruptedException {
        View grid = openGrid();
        tap(grid, gridTab);
        tap(grid, name);
    }

    /** Whether the view under root that shows the text is there and shown. */
    static boolean shown(View root, String text) {
        View view = StandInSession.button(root, text);
        return view != null && view.isShown();
    }

    /** The invoice tab's top-bar button that the "plusFeature" adds. */
    private static View plusButton(View root) {
        if (root instanceof ImageView && ((ImageView) root).getDrawable() != null
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == R.drawable.btn_more2_) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = plusButton(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theMeTabsRowsOpenThePrintAndShareHistories() throws Exception {
        MainActivity main = openMain();
        tab(main, "我的").performClick();
        View me = main.getMMyInfoFragment().getView();
        tap(me, "打印记录");
        assertEquals(InvoicePrintListHistoryActivity.class.getName(), started());
        tap(me, "分享记录");
        assertEquals(ShareHistoryActivity.class.getName(), started());
    }

    @Test
    public void theHomeSummaryShowsThisMonthsCountAndAmount() throws Exception {
        JsonObject invoice = StandInSession.invoice("餐饮", 12.5);
        invoice.addProperty("RecordDate", DateUtils.getCurrentYearMonth() + "-01 10:00:00");
        session.put("Invoice", invoice);
        session.sync();
        MainActivity main = openMain();
        View home = main.getMHomeFragment().getView();
        String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月发票(张)";
        StandInSession.waitFor(() -> StandInSession.button(home, month) != null);
        TextView count = ((View) StandInSession.button(home, month).getParent()).findViewById(R.id.RlLeftTvContent);
        // the count is read from the local database after the row is drawn
        StandInSession.waitFor(() -> "1".equals(count.getText().toString()));
        assertNotNull(StandInSession.button(home, (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月金额(元)"));
    }
}
