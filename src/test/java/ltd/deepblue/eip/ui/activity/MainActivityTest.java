package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleAddOrEditActivity;
import stubs.server.BackendServer;

/**
 * The main screen: its bottom tabs come from the backend's "tabs" config, the home tab shows the rows of the
 * "Index" config, a tap on a tab shows its
 * page, a search result shows the invoice tab, and a tile of the functions grid opens what its config names.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        String url = BackendServer.start();
        ApiConfig.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
        SessionCache.getInstance().clearSession();
        StandInSession.loadUIConfigs();
    }

    /** The main screen a test opened, closed after it: its home tab polls the backend while it is open. */
    private ActivityController<MainActivity> opened;

    private MainActivity openMain() {
        opened = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get();
    }

    @Test
    public void showsTheConfiguredTabsAndSwitchesOnTap() {
        MainActivity main = openMain();
        assertEquals(Arrays.asList("首页", "发票", "报销", "个税", "我的"), main.getTabList().getTabNames());
        assertEquals(4, main.getMeTabIndex());

        View meTab = main.getNavigationBar().getNavigationLayout().getChildAt(main.getMeTabIndex());
        meTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, main.getNavigationBar().getmViewPager().getCurrentItem());
    }

    @Test
    public void homeTabShowsTheRowsOfItsConfig() throws Exception {
        // signed in, as after the one-tap page over the first start: the 常用 rows read the user's messages
        new StandInSession("13800000343");
        MainActivity main = openMain();
        List<String> texts = new ArrayList<>();
        // the home tab and its rows load their configs off the main thread
        for (int i = 0; i < 50 && !texts.contains("扫码录入"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(main.getMHomeFragment().getView(), texts);
        }
        assertTrue(texts.containsAll(Arrays.asList("常用", "扫码录入", "手工录入", "收票", "一键收票")));
        // the top bar's search box and its "+", which opens the home menu
        assertTrue(texts.containsAll(Arrays.asList("搜索发票", "+")));
        main.getMHomeFragment().getView().findViewById(R.id.mBtnAdd).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("扫一扫", ((TextView) menu.findViewById(R.id.ll_scan)).getText().toString());
    }

    @After
    public void stop() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        StandInSession.stop();
    }

    @Test
    public void aHomeGroupShowsOnlyTheButtonOfItsStateAndItWorks() throws Exception {
        new StandInSession("13800000301"); // a new user: a card and a mailbox, no invoice title
        View home = openMain().getMHomeFragment().getView();
        StandInSession.waitFor(() -> ServedFunctionsTest.shown(home, "分享名片") && ServedFunctionsTest.shown(home, "复制")
                && ServedFunctionsTest.shown(home, "添加发票抬头"));
        for (String other : new String[]{"创建名片", "分享抬头", "开通发票邮箱"}) {
            assertFalse(other, ServedFunctionsTest.shown(home, other));
        }
        StandInSession.button(home, "添加发票抬头").performClick();
        assertEquals(InvoiceTitleAddOrEditActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheMonthsInvoiceCountShowsTheInvoiceTab() throws Exception {
        new StandInSession("13800000302");
        MainActivity main = openMain();
        View home = main.getMHomeFragment().getView();
        StandInSession.waitFor(() -> StandInSession.button(home, "本月发票0张") != null);
        StandInSession.button(home, "本月发票0张").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getInvoiceTabIndex(), main.getNavigationBar().getCurrentPosition());
    }

    @Test
    public void theHomeMessageCardShowsBothMessagesOnceASecondOneComes() throws Exception {
        StandInSession session = new StandInSession("13800000345");
        session.put("Message", message("发票已入账", "2024-05-01 10:00:00"));
        session.sync();
        View home = openMain().getMHomeFragment().getView();
        StandInSession.waitFor(() -> ServedFunctionsTest.shown(home, "发票已入账"));
        session.put("Message", message("发票已报销", "2024-05-02 10:00:00"));
        // the sync that brings it reloads the home tab, whose card is bound again
        session.sync();
        StandInSession.waitFor(() -> ServedFunctionsTest.shown(home, "发票已报销") && ServedFunctionsTest.shown(home, "发票已入账"));
    }

    private static JsonObject message(String content, String createTime) {
        JsonObject m = new JsonObject();
        m.addProperty("MessageType", 1);
        m.addProperty("MessageTitle", content);
        m.addProperty("MessageContent", content);
        m.addProperty("IsRead", false);
        m.addProperty("CreateTime", createTime);
        return m;
    }

    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void searchResultShowsTheInvoiceTab() {
        MainActivity main = openMain();
        InvoiceQueryResult result = new InvoiceQueryResult();
        result.request = new GetInvoicesRequest();
        result.items = new ArrayList<>();
        EventBus.getDefault().post(result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getInvoiceTabIndex(), main.getNavigationBar().getCurrentPosition());
    }

    @Test
    public void gridTileOpensItsPage() throws Exception {
        new StandInSession("13800000292");
        MainActivity main = openMain();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened is not the tile's page
        }
        ServedFunctionsTest.tab(main, "个税").performClick();
        // the tab shows its cached tiles (an earlier server's links) until this server's answer is bound and cached
        StandInSession.waitFor(() -> String.valueOf(CacheStore.getCache("PersonalIncomeTaxFragment")).contains(BackendServer.get().baseUrl()));
        ServedFunctionsTest.tap(main.getMPersonalIncomeTaxFragment().getView(), "问问个税助手");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BackendServer.get().baseUrl() + "web/taxrobot", started.getStringExtra("url"));
    }
}
