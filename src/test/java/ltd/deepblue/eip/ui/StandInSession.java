package ltd.deepblue.eip.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.ReimbursementManufacturersListActivity;
import stubs.server.BackendServer;

/**
 * Test helper for the invoice screens: a user signed in on the backend stand-in, whose rows reach
 * the local database through the app's sync.
 */
public class StandInSession {
    public final String userId;

    public StandInSession(String phone) throws Exception {
        // ARouter keeps the Application of the first test that initialised it (its init runs once
        // per class loader); routes opened without a context start from it
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        SessionCache.getInstance().clearSession();
        String url = BackendServer.start();
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
        LoginRequest request = new LoginRequest();
        request.NativePhoneToken = phone;
        request.LoginType = 1;
        LoginResult result = AccountApi2.getInstance().login(request).blockingFirst();
        SessionCache.getInstance().saveTokens(result.getToken(), result.getRefreshToken());
        SessionCache.getInstance().setUserId(result.getUserId());
        userId = result.getUserId();
        sync();
    }

    /** A second user, signed up with an SMS code on the stand-in (the session keeps the first): token, refresh token, id. */
    public static String[] register(String phone) {
        ltd.deepblue.eip.http.request.SmsFm sms = new ltd.deepblue.eip.http.request.SmsFm();
        sms.Account = phone;
        ltd.deepblue.eip.api.service.SmsApi.getInstance().submitInvoiceTicket(new ltd.deepblue.eip.http.request.base.BaseRequest()).blockingFirst();
        ltd.deepblue.eip.api.service.SmsApi.getInstance().sendSms(sms, ltd.deepblue.eip.utils.apiprotection.ApiProtectionUtils.Secret(
                ltd.deepblue.eip.api.service.ApiProtectionApi.getService().getProtectionToken(
                        new ltd.deepblue.eip.http.request.apiprotection.GetProtectionTokenRequest()).blockingFirst())).blockingFirst();
        LoginRequest login = new LoginRequest();
        login.UserName = phone;
        login.LoginType = 1;
        login.ValidCode = BackendServer.get().smsCode(phone);
        LoginResult result = AccountApi2.getInstance().login(login).blockingFirst();
        return new String[]{result.Token, result.RefreshToken, result.getUserId()};
    }

    public void sync() throws Exception {
        syncInBackground();
    }

    /** Runs the app's sync on a worker thread, as the app does, and waits for it. */
    public static void syncInBackground() throws Exception {
        AtomicReference<Exception> failure = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                TicketOfflineSync.syncAll();
            } catch (Exception e) {
                failure.set(e);
            }
        });
        t.start();
        t.join(20000);
        if (failure.get() != null) throw failure.get();
    }

    /** Puts a row on the stand-in as another device would, and gives back its id. */
    public String put(String kind, JsonObject row) {
        return BackendServer.get().store().put(userId, kind, row).get("Id").getAsString();
    }

    public JsonObject row(String kind, String id) {
        return BackendServer.get().store().row(userId, kind, id);
    }

    public static JsonObject invoice(String name, double amount) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("Name", name);
        invoice.addProperty("Amount", amount);
        invoice.addProperty("DeleteType", 0);
        invoice.addProperty("RecordDate", "2024-05-02 10:00:00");
        return invoice;
    }

    /**
     * An order that a platform ("code/account") holds for the account, kept by the stand-in as the
     * platform's data; an invoiced one with its invoice PDF.
     */
    public static JsonObject order(String platformAccount, String ticket, String name, String amount, boolean invoiced) {
        JsonObject order = new JsonObject();
        order.addProperty("TicketNumber", ticket);
        order.addProperty("Name", name);
        order.addProperty("Amount", amount);
        order.addProperty("Invoiced", invoiced);
        if (invoiced) order.addProperty("Pdf", "%PDF-1.4 BT (" + name + " \u00a5" + amount + ") Tj ET");
        return BackendServer.get().store().put(platformAccount, "Order", order);
    }

    /** The UI configuration ("tabs", "features") as the start loads it (WelcomeActivity's call), from the stand-in. */
    public static void loadUIConfigs() throws InterruptedException {
        java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
        ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(r -> {
            loaded.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(loaded::get);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the QR picture an image view shows once it is loaded, read by the app's own reader as the scanner's camera would. */
    public static String qrShown(android.widget.ImageView view) throws Exception {
        waitFor(() -> view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        java.io.File picture = java.io.File.createTempFile("shown-qr", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap()
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return ltd.deepblue.eip.util.ImageUtils.decodeQrCode(picture.getPath()).getText();
    }

    /** The view under root that shows the text (a top bar's text button, a dialog row). */
    public static View button(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View b = button(((android.view.ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The next screen the application was asked to start, once it has been asked. */
    public static android.content.Intent nextStarted() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The scan screen (扫码录入) handed the text its camera decoded from a QR code. */
    public static ltd.deepblue.eip.ui.activity.QRCodeScanActivity scan(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ltd.deepblue.eip.ui.activity.QRCodeScanActivity scanner = Robolectric.buildActivity(ltd.deepblue.eip.ui.activity.QRCodeScanActivity.class).setup().get();
        scanner.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(code, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        return scanner;
    }

    /** The reimburse tab (ReimburseFragment) shown on its own, as the main screen's page shows it. */
    public static View showReimburseTab() {
        ltd.deepblue.eip.ui.activity.EmptyActivity host = Robolectric.buildActivity(ltd.deepblue.eip.ui.activity.EmptyActivity.class).setup().get();
        ltd.deepblue.eip.ui.fragment.main.ReimburseFragment tab = ltd.deepblue.eip.ui.fragment.main.ReimburseFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    /**
     * On the reimburse tab of an enterprise without a reimbursement system, its administrator takes on the
     * row-th system of the list: the system's page loads (as the WebView would) and its script runs.
     */
    public static void takeOnReimbursementSystem(View tab, int row) throws Exception {
        waitFor(() -> "你的单位未开通报销、个税抵扣等功能".contentEquals(((TextView) tab.findViewById(R.id.tv_joined_enterprise)).getText()));
        tab.findViewById(R.id.tv_joined_enterprise_tips).performClick();
        ReimbursementManufacturersListActivity list = Robolectric.buildActivity(ReimbursementManufacturersListActivity.class,
                nextStarted()).setup().get();
        RecyclerView systems = list.findViewById(R.id.manufacturersList);
        waitFor(() -> systems.getAdapter() != null);
        systems.measure(0, 0);
        systems.layout(0, 0, 1080, 1920);
        systems.findViewHolderForAdapterPosition(row).itemView.performClick();
        new java.net.URL(nextStarted().getStringExtra("url")).openStream().close();
        AppJsInterface.getInstance().refreshHomePageWebview();
        AppJsInterface.getInstance().closeManufacturersListPage();
        assertTrue(list.isFinishing());
    }

    public static void stop() {
        endCrawls();
        // a sync the app started (after a save or an import) ends against the stand-in, not with a failure toast in the next test
        synchronized (ltd.deepblue.eip.crash.TicketOfflineSync.class) {
            BackendServer.stop();
        }
        // the timers of screens a test left open (the main screen's home tab polls every few seconds) end with it
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /**
     * Clears what a test can leave in the app's per-process crawl state and event bus; the crawl
     * tests also call it first, as a test before them may not have stopped its session.
     */
    public static void endCrawls() {
        endCrawlLogins();
        ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager.Companion.getInstance().resetTaskState();
        resetEventBus();
    }

    /**
     * Robolectric drops the main looper's messages after each test; a main-thread EventBus delivery
     * still queued then leaves the bus's main poster waiting for it, so no later test would get one.
     */
    public static void resetEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A crawl login a test left open would hold the app's login queue (one per process) for the next test. */
    private static void endCrawlLogins() {
        ltd.deepblue.eip.crawl.CrawlLoginTaskManager logins = ltd.deepblue.eip.crawl.CrawlLoginTaskManager.getInstance();
        for (ltd.deepblue.eip.crawl.CrawlLoginTask task : logins.getActiveTasks()) {
            logins.removeTask(task);
        }
        logins.clearTasks();
    }

    /**
     * The user's row of an enterprise as the enterprise's web side keeps it: its administrator's (userStatus 0),
     * the user's application to join it (1) or the enterprise's invitation of the user (2).
     */
    public static void enterprise(String userId, String enterpriseId, String name, int userStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("EnterpriseId", enterpriseId);
        row.addProperty("EnterpriseName", name);
        row.addProperty("Name", name);
        if (userStatus == 0) row.addProperty("IsAdmin", true);
        else row.addProperty("UserStatus", userStatus);
        BackendServer.get().store().put(userId, "Enterprise", row);
    }

    /** A mail that reached the address, kept by its provider (the stand-in), with one attachment when given. */
    public static String deliver(String address, String subject, String attachment, String content) {
        JsonObject mail = new JsonObject();
        mail.addProperty("Subject", subject);
        mail.addProperty("FromUser", "shop <shop@loopback.test>");
        JsonObject files = new JsonObject();
        files.addProperty("a1", content);
        mail.addProperty("AttachmentsJson", attachment == null ? "[]" : "[{\"Id\":\"a1\",\"Name\":\"" + attachment + "\"}]");
        mail.add("Files", files);
        return BackendServer.get().store().put(address, "Email", mail).get("Id").getAsString();
    }
}
