/*
 * Static helpers that put an Intent, plain text or a URI on the system clipboard as a one-item
 * primary clip, and read the first item of the current primary clip back. Each call looks up the
 * ClipboardManager again through the application context held by App.
 */
package ltd.deepblue.eip.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ltd.deepblue.eip.App;

public final class ClipboardHelper {

    /**
     * Throws whenever it runs, so no instance can be made, even through reflection; every member
     * is static.
     */
    private ClipboardHelper() {
       throw new UnsupportedOperationException("单例类不能new");
    }


    public static void setIntentClip(Intent item) {
        ClipboardManager cbm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newIntent("intent", item);
        cbm.setPrimaryClip(clip);
    }
    public static void setTextClip(CharSequence item) {
        ClipboardManager cbm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", item);
        cbm.setPrimaryClip(clip);
    }

    public static void setUriClip(Uri item) {
        ClipboardManager cbm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // newUri also takes the content resolver, which it uses to fill in the clip's MIME types;
        // the other two setters need no resolver.
        ClipData clip = ClipData.newUri(App.getAppContext().getContentResolver(),"uri", item);
        cbm.setPrimaryClip(clip);
    }

    public static Intent getIntentClip() {
        ClipboardManager cbm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cbm.getPrimaryClip();
        // A missing clip, or one with no items, gives null; only item 0 is read, so any later
        // items in the clip are ignored.
        if (clip != null && clip.getItemCount() > 0) {
            return clip.getItemAt(0).getIntent();
        } else {
            return null;
        }
    }
    public static Uri getUriClip() {
        ClipboardManager cbm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cbm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            return clip.getItemAt(0).getUri();
        } else {
            return null;
        }
    }

    public static CharSequence getTextClip() {
        ClipboardManager cbm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cbm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also gives text for an item holding a URI or Intent rather than plain
            // text.
            return clip.getItemAt(0).coerceToText(App.getAppContext());
        } else {
            return null;
        }
    }

}
