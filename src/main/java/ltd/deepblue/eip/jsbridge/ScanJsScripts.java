/*
 * Builds JavaScript call strings: the scan result is quoted as a JS string, and the quit code is
 * embedded in single quotes.
 */
package ltd.deepblue.eip.jsbridge;

import org.json.JSONObject;

public class ScanJsScripts {

    public static String scanResultScript(String rst) {
        return String.format("window.postScanResToFinanicl(%s)", JSONObject.quote(rst));
    }

    public static String quitScanScript(int ret) {
        return String.format("window.quitScanQRCode('%s')", ret);
    }
}
