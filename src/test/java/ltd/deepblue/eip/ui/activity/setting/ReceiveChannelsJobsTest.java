package ltd.deepblue.eip.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.CrawlAccountStore;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import ltd.deepblue.eip.cache2.MailboxProviderStore;
import ltd.deepblue.eip.holder.general.CounterHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.ServedFunctionsTest;
import ltd.deepblue.eip.ui.activity.AutomaticTicketCollectionActivity;
import ltd.deepblue.eip.ui.activity.ExternalWebViewActivity;
import ltd.deepblue.eip.ui.activity.MainActivity;
import stubs.server.BackendServer;

/**
 * The receiving channels list the user's bound mailbox and platform accounts (the one-key
 * screen's "设置", the settings' "收票设置"), and a bound row opens the unbind screen, which removes
 * the account on the backend stand-in and locally.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ReceiveChannelsJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        StandInSession.endCrawls();
        session = new StandInSession("13800000261");
        // a mailbox and a platform account as their logins leave them: on the backend, and locally with the credentials
        JsonObject mailbox = new JsonObject();
        mailbox.addProperty("Account", "me@qq.test");
        mailbox.addProperty("AccountType", 1);
        mailbox.addProperty("CreateTime", "2024-05-02 10:00:00");
        String mailboxId = session.put("InvoiceEmailAccount", mailbox);
        JsonObject platform = new JsonObject();
        platform.addProperty("Code", "Ctrip");
        platform.addProperty("Account", "me@ctrip");
        session.put("CrawlAccount", platform);
        session.sync();
        CrawlAccountStore.saveAccount(mailboxId, "pw", "InvoiceEmail", "{\"account\":\"me@qq.test\",\"password\":\"pw\"}");
        CrawlAccountStore.saveAccountWithToken("me@ctrip", "pw", "Ctrip", "{\"account\":\"me@ctrip\",\"password\":\"pw\"}", "", "sid=1");
        StandInSession.loadUIConfigs();
        Robolectric.buildActivity(MainActivity.class).setup();
        // the device's mobile network drops and comes back: the main screen loads the mail providers it lacks
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandInSession.waitFor(() -> !MailboxProviderStore.listProviders().isEmpty());
        StandInSession.waitFor(() -> SessionCache.getInstance().getSpiderProviders().stream()
                .anyMatch(p -> p.LoginUrl.startsWith(BackendServer.get().baseUrl())));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = {null};
        StandInSession.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StandInSession.button(list.getChildAt(i), text) != null) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static UnbindReceiveInvoiceActivity unbind(View row) throws InterruptedException {
        row.performClick();
        Intent intent = StandInSession.nextStarted();
        assertEquals(UnbindReceiveInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        UnbindReceiveInvoiceActivity screen = Robolectric.buildActivity(UnbindReceiveInvoiceActivity.class, intent).setup().get();
        screen.findViewById(R.id.btnUnBind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        return screen;
    }

    @Test
    public void theOneKeySettingsListTheBoundSourcesAndUnbindTheMailbox() throws Exception {
        ServedFunctionsTest.tapGridTile("邮箱收票", "一键收票");
        AutomaticTicketCollectionActivity oneKey = Robolectric.buildActivity(AutomaticTicketCollectionActivity.class, StandInSession.nextStarted()).setup().get();
        StandInSession.button(oneKey.getWindow().getDecorView(), "设置").performClick();
        Intent intent = StandInSession.nextStarted();
        assertEquals(NewReceiveInvoiceSettingActivity.class.getName(), intent.getComponent().getClassName());
        NewReceiveInvoiceSettingActivity settings = Robolectric.buildActivity(NewReceiveInvoiceSettingActivity.class, intent).setup().get();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        View platform = row(list, "携程");
        assertEquals("me@ctrip", ((TextView) platform.findViewById(R.id.tvRight)).getText().toString());
        View mailbox = row(list, "QQ邮箱");
        assertEquals("me@qq.test", ((TextView) mailbox.findViewById(R.id.tvRight)).getText().toString());

        UnbindReceiveInvoiceActivity screen = unbind(mailbox);
        StandInSession.waitFor(screen::isFinishing);
        assertTrue(BackendServer.get().store().rows(session.userId, "InvoiceEmailAccount").isEmpty());
        assertTrue(InvoiceEmailAccountDao.queryAll().isEmpty());
        assertEquals(1, BackendServer.get().store().rows(session.userId, "CrawlAccount").size());
    }

    @Test
    public void theReceiveSettingsListTheBoundPlatformAndUnbindIt() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // the row's handler as the settings wire it (SettingActivity hides the row's container)
        settings.findViewById(R.id.rl_receive).performClick();
        Intent intent = StandInSession.nextStarted();
        assertEquals(ReceiveInvoiceSettingActivity.class.getName(), intent.getComponent().getClassName());
        ReceiveInvoiceSettingActivity receive = Robolectric.buildActivity(ReceiveInvoiceSettingActivity.class, intent).setup().get();
        View platform = row(receive.findViewById(R.id.mRecyclerView), "携程");
        assertEquals("me@ctrip", ((TextView) platform.findViewById(R.id.tvRight)).getText().toString());

        UnbindReceiveInvoiceActivity screen = unbind(platform);
        StandInSession.waitFor(screen::isFinishing);
        assertTrue(BackendServer.get().store().rows(session.userId, "CrawlAccount").isEmpty());
        assertNull(CrawlAccountStore.loadAccountParam("Ctrip"));
        assertEquals(1, BackendServer.get().store().rows(session.userId, "InvoiceEmailAccount").size());
    }

    @Test
    public void theAuthSettingsOpenDidisAuthorisationPage() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_auth).performClick();
        Intent intent = StandInSession.nextStarted();
        assertEquals(AuthSettingActivity.class.getName(), intent.getComponent().getClassName());
        AuthSettingActivity auth = Robolectric.buildActivity(AuthSettingActivity.class, intent).setup().get();
        // only Didi is listed, off while the user's Auths hold no Didi
        CompoundButton toggle = row(auth.findViewById(R.id.recyclerView), "滴滴出行").findViewById(R.id.switch1);
        assertFalse(toggle.isChecked());
        toggle.setChecked(true);
        Intent page = StandInSession.nextStarted();
        assertEquals(ExternalWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendServer.get().baseUrl() + "web/didi-authorise", page.getStringExtra("url"));
    }

    @Test
    public void aRedrawnAuthSettingOpensNoPageByItself() throws Exception {
        AuthSettingActivity auth = Robolectric.buildActivity(AuthSettingActivity.class).setup().get();
        RecyclerView list = auth.findViewById(R.id.recyclerView);
        ((CompoundButton) row(list, "滴滴出行").findViewById(R.id.switch1)).setChecked(true);
        StandInSession.nextStarted();
        // the user backs out of the authorise page; the synced user row (still no Didi) redraws the list
        ExtraHolder<CounterHolder> synced = new ExtraHolder<>();
        synced.value = new CounterHolder();
        EventBus.getDefault().post(synced);
        CompoundButton toggle = row(list, "滴滴出行").findViewById(R.id.switch1);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(toggle.isChecked());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
