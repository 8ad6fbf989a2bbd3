package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.jsbridge.AppJsInterface;

/**
 * An outside web page opens its URL with the app's bridge, and the page's closePage closes
 * it. A page's startQRScan opens the invoice scanner and its openQrScanner the verify scanner; the decoded
 * text comes back to the page's script as it was read.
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

    @Test
    public void aPageScansInvoiceCodesAndGetsEachBackInItsScript() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the scanner beeps on each code: the host's media player plays any sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/enterprise");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);

        AppJsInterface.getInstance().startQRScan(0);
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(InvoiceQRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        InvoiceQRCodeScanActivity scanner = Robolectric.buildActivity(InvoiceQRCodeScanActivity.class, scan).setup().get();
        String code = "01,04,044031900111,12345678,100.00,20200101,,ABCD";
        scanner.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        assertEquals("window.postScanResToFinanicl(\"" + code + "\")", shadowOf(web).getLastEvaluatedJavascript());

        AppJsInterface.getInstance().closeQRScan();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aPagesVerifyScanGetsTheScannedTextBackAsItIs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/enterprise");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);

        AppJsInterface.getInstance().openQrScanner("", QRCodeScanActivity.ScanResultType.TYPE_VERIFY, false);
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scan).setup().get();
        String text = "http://127.0.0.1/verify?buyer=Li's Shop";
        scanner.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        String script = shadowOf(web).getLastEvaluatedJavascript();
        String call = "window.postScanResToFinanicl(";
        assertTrue(script, script.startsWith(call) && script.endsWith(")"));
        // the page's function receives the value of the string literal in the call
        assertEquals(text, new JSONTokener(script.substring(call.length(), script.length() - 1)).nextValue());
    }
}
