package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.jsbridge.AppJsInterface;

/**
 * B-37: an outside web page opens its URL with the app's bridge, and the page's closePage closes
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebPagesTest {

    @Test
    public void anOutsidePageOpensItsUrlAndClosesFromTheBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalWebViewActivity1.class);
        intent.putExtra("url", "http://127.0.0.1/robot");
        intent.putExtra("isRobotUrl", true);
        ExternalWebViewActivity page = Robolectric.buildActivity(ExternalWebViewActivity1.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/robot", shadowOf(web).getLastLoadedUrl());
        assertSame(AppJsInterface.getInstance(), shadowOf(web).getJavascriptInterface("eip"));
        assertFalse(page.isFinishing());

        AppJsInterface.getInstance().closePage();
        assertTrue(page.isFinishing());
    }
}
