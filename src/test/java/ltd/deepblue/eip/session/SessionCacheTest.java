package ltd.deepblue.eip.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.crash.DatabaseNotInitializedException;

/**
 * The session keeps the user and the tokens across instances (through UserConfig) and forgets them
 * on logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SessionCacheTest {

    @Before
    public void loggedOut() {
        SessionCache.getInstance().clearSession();
    }

    @Test
    public void keepsUserAndTokensUntilCleared() {
        SessionCache session = SessionCache.getInstance();
        assertFalse(session.isLoggedIn());
        session.saveTokens("tok", "ref");
        session.setUserId("u7");

        session.clearSession();
        SessionCache next = SessionCache.getInstance();
        assertNotSame(session, next);
        assertFalse(next.isLoggedIn());
        assertNull(next.getUserId());

        next.saveTokens("tok2", "ref2");
        next.setUserId("u8");
        SessionCache.getInstance().clearTokens();
        assertFalse(SessionCache.getInstance().isLoggedIn());
        assertNull(SessionCache.getInstance().getRefreshToken());
        assertEquals("u8", SessionCache.getInstance().getUserId());
    }

    @Test
    public void aLogoutForgetsTheRefreshTokenAlreadyRead() {
        SessionCache.getInstance().saveTokens("tok", "ref");
        assertEquals("ref", SessionCache.getInstance().getRefreshToken());
        SessionCache.getInstance().clearTokens();
        assertNull(SessionCache.getInstance().getRefreshToken());
    }

    @Test
    public void aStoredLoginSurvivesANewSession() {
        SessionCache.getInstance().saveTokens("tok", "ref");
        SessionCache.getInstance().setUserId("u7");
        SessionCache.getInstance().getUserInfo();
        // a new process starts with a fresh SessionCache reading the stored values
        SessionCache fresh = newInstance();
        assertTrue(fresh.isLoggedIn());
        assertEquals("tok", fresh.getToken());
        assertEquals("ref", fresh.getCachedRefreshToken());
        assertEquals("u7", fresh.getUserId());

        // and its database opens on first use, while a logged-out start has none
        setStatic(DatabaseHelper.class, "instance", null);
        assertTrue(DatabaseHelper.getDatabase().getPath().endsWith("u7"));
        SessionCache.getInstance().clearTokens();
        setStatic(DatabaseHelper.class, "instance", null);
        try {
            DatabaseHelper.getDatabase();
            fail();
        } catch (DatabaseNotInitializedException expected) {
        }
    }

    private static void setStatic(Class<?> c, String field, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static SessionCache newInstance() {
        try {
            java.lang.reflect.Constructor<SessionCache> c = SessionCache.class.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
