package ltd.deepblue.eip.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.TestObserver;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.cache2.UserDao;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * Login opens the user's database and the sync fills it from the backend stand-in; a change on the
 * server shows in the invoice list after the next sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TicketOfflineSyncTest {

    @Before
    public void backend() {
        SessionCache.getInstance().clearSession();
        String url = BackendServer.start();
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static List<String> names() {
        GetInvoicesRequest request = new GetInvoicesRequest();
        List<String> names = new ArrayList<>();
        for (InvoiceItemModel i : InvoiceQueries.queryInvoices(request).blockingFirst().Data.DataList) names.add(i.Name);
        return names;
    }

    @Test
    public void loginFillsTheUsersDatabaseAndTheNextSyncBringsNewInvoices() throws Exception {
        LoginRequest request = new LoginRequest();
        request.NativePhoneToken = "13800000001";
        request.LoginType = 1;
        LoginResult result = AccountApi2.getInstance().login(request).blockingFirst();
        // what RxTransformers.loginResultTransformer does with it for the storage: the session keeps
        // the tokens and the user, whose database opens, and a full sync runs
        SessionCache.getInstance().saveTokens(result.getToken(), result.getRefreshToken());
        SessionCache.getInstance().setUserId(result.getUserId());
        StandInSession.syncInBackground();

        assertEquals(result.getUserId(), SessionCache.getInstance().getUserId());
        assertTrue(SessionCache.getInstance().isLoggedIn());
        assertEquals(result.getUserId(), UserDao.getCurrentUser().UserId);
        assertTrue(names().isEmpty());

        JsonObject invoice = new JsonObject();
        invoice.addProperty("Name", "Taxi to the airport");
        invoice.addProperty("Amount", 88.5);
        invoice.addProperty("DeleteType", 0);
        invoice.addProperty("RecordDate", "2024-05-02 10:00:00");
        BackendServer.get().store().put(result.getUserId(), "Invoice", invoice);

        // the invoice list asks through the sync: it syncs first, and again while the data changes
        TestObserver<Object> list = TicketOfflineSync.requestWithRetry(InvoiceQueries.queryInvoices(new GetInvoicesRequest())).test();
        for (int i = 0; i < 500 && list.valueCount() == 0 && list.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.assertNoErrors();
        List<InvoiceItemModel> shown = ((GetInvoicesResponse) list.values().get(0)).Data.DataList;
        assertEquals(1, shown.size());
        assertEquals("Taxi to the airport", shown.get(0).Name);
        assertEquals(Arrays.asList("Taxi to the airport"), names());
    }
}
