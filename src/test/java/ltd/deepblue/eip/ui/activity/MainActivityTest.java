package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceUtils;
import stubs.server.BackendServer;

/**
 * The main screen: its bottom tabs come from the backend's "tabs" config, a tap on a tab shows its
 * page, and a tile of the functions grid opens what its config names.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        String url = BackendServer.start();
        ApiConfig.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
        SessionCache.getInstance().clearSession();
        // what the start chain caches: the "tabs" and "features" configs
        GetUIActionConfigsRequest request = new GetUIActionConfigsRequest();
        request.getUiTypes().add("tabs");
        request.getUiTypes().add("features");
        UIActionConfigsTreeAsyncImp.INSTANCE.setMData(ConfigApi.getService().getUIActionConfigsTree(request).blockingFirst());
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsTheConfiguredTabsAndSwitchesOnTap() {
        MainActivity main = openMain();
        assertEquals(Arrays.asList("首页", "发票", "我的"), main.getTabList().getTabNames());
        assertEquals(2, main.getMeTabIndex());

        View meTab = main.getNavigationBar().getNavigationLayout().getChildAt(main.getMeTabIndex());
        meTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getNavigationBar().getmViewPager().getCurrentItem());
    }

    @Test
    public void gridTileOpensItsPage() {
        MainActivity main = openMain();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened is not the tile's page
        }
        UIActionItem tile = new UIActionItem();
        tile.Code = "help";
        tile.Name = "帮助";
        tile.ActionType = 1;
        tile.ActionParameter = "https://help.example/page";
        InvoiceUtils.INSTANCE.setNativeClickList(tile, main.getNavigationBar());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://help.example/page", started.getStringExtra("url"));
    }
}
