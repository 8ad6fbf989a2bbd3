package ltd.deepblue.eip.jsbridge;

public class ScanJsScripts {

    public static String scanResultScript(String rst) {
        return String.format("window.postScanResToFinanicl('%s')", rst);
    }

    public static String quitScanScript(int ret) {
        return String.format("window.quitScanQRCode('%s')", ret);
    }
}
