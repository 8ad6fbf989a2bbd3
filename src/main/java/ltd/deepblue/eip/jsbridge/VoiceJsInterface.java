/*
 * Relays page voice commands to a native listener. Start, stop and upload each forward to the
 * matching VoiceRecordListener callback, or do nothing when no listener is set. Callbacks run on
 * the thread that invoked the JavaScript interface, so listeners that touch views must switch to
 * the main thread themselves.
 */
package ltd.deepblue.eip.jsbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class VoiceJsInterface {
    /**
     * Replaced on each setRecordListener call; null stops all forwarding.
     */
    private VoiceRecordListener listener;

    public void setRecordListener(VoiceRecordListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void startRecord() {
        Log.d("JsInterface", "startRecord");
        if (listener != null) {
            listener.onStartRecord();
        }
    }

    @JavascriptInterface
    public void stopRecord() {
        Log.d("JsInterface", "stopRecord");
        if (listener != null) {
            listener.onStopRecord();
        }
    }

    @JavascriptInterface
    public void uploadVoice(String humanInput) {
        if (listener != null) {
            listener.onUploadVoice(humanInput);
        }
    }

    public interface VoiceRecordListener {
        void onStartRecord();
        void onStopRecord();
        void onUploadVoice(String humanInput);
    }
}
