package ltd.deepblue.eip.http.interceptor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.api.service.InvoiceTitleApi;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.session.SessionCache;
import stubs.server.BackendServer;

/** A call whose token the server no longer knows (1002) ends the session and fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TokenRefreshInterceptorTest {

    @Before
    public void backend() {
        String url = BackendServer.start();
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void unknownTokenClearsTheSessionAndFailsTheCall() {
        SessionCache.getInstance().saveTokens("stale-token", "stale-refresh");
        assertTrue(SessionCache.getInstance().isLoggedIn());
        try {
            InvoiceTitleApi.getInvoiceTitleService().getInvoiceTitles(new GetInvoiceTitlesRequest.Builder().LoadPerson(true).build()).blockingFirst();
            fail("the call went through with an unknown token");
        } catch (TokenExpiredException expected) {
            // the interceptor ends the call
        }
        assertFalse(SessionCache.getInstance().isLoggedIn());
    }
}
