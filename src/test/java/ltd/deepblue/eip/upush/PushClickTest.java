package ltd.deepblue.eip.upush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.GuideActivity;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.MipushActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    @Test
    public void aTappedLinkNotificationOpensItsPage() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.initAllComponents();
        Robolectric.buildActivity(GuideActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        JSONObject extra = new JSONObject().put("eip_param",
                new JSONObject().put("ActionType", 1).put("ActionParameter", "https://news.example/item/7").toString());
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("after_open", "go_app")).put("extra", extra));
        ((UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler()).launchApp(app, message);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://news.example/item/7", next.getStringExtra("url"));
    }

    @Test
    public void aNotificationTappedWhileNoScreenIsOpenStartsTheAppAndOpensItsPage() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.initAllComponents();

        JSONObject extra = new JSONObject().put("eip_param",
                new JSONObject().put("ActionType", 1).put("ActionParameter", "https://news.example/item/9").toString());
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m3").put("display_type", "notification")
                .put("body", new JSONObject().put("after_open", "go_app")).put("extra", extra));
        ((UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler()).launchApp(app, message);

        Intent launched = StandInSession.nextStarted();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launched.getComponent());
        Intent page = StandInSession.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/item/9", page.getStringExtra("url"));
    }

    @Test
    public void aTappedVendorNotificationRoutesItsMessage() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.initAllComponents();
        MipushActivity landing = Robolectric.buildActivity(MipushActivity.class).setup().get();
        JSONObject extra = new JSONObject().put("eip_param",
                new JSONObject().put("ActionType", 1).put("ActionParameter", "https://news.example/item/8").toString());
        // what the push SDK hands the landing screen once it has read the vendor's tap
        landing.onMessage(new Intent().putExtra("body", new JSONObject().put("extra", extra.toString()).toString()));
        assertEquals(MainActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
        Intent page = StandInSession.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/item/8", page.getStringExtra("url"));
    }

    @Test
    public void aNotificationMessageShowsItsNotification() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.initAllComponents();
        // on Huawei and badge launchers the app builds the notification itself
        ShadowBuild.setManufacturer("huawei");

        JSONObject extra = new JSONObject().put("eip_param", new JSONObject().put("Id", "m2").put("NewMessageCount", "3").toString());
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m2").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "新的发票").put("text", "收到 1 张发票").put("ticker", "新的发票")
                        .put("after_open", "go_app")).put("extra", extra));
        // as the push service hands an arrived message to the registered handler
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新的发票", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("收到 1 张发票", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, shown.get(0).number);
    }
}
