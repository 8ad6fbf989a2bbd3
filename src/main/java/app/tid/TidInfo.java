/*
 * Immutable holder for a tid, its client key and a timestamp, handed out by TidManager.
 */
package app.tid;

import android.text.TextUtils;

public class TidInfo {
    protected final String clientKey;
    protected final String tid;
    protected final long timestamp;

    public TidInfo(String tid, String clientKey, long timestamp) {
        this.tid = tid;
        this.clientKey = clientKey;
        this.timestamp = timestamp;
    }

    /**
     * A null holder or an empty tid counts as invalid; the client key and timestamp are not
     * checked.
     */
    public static boolean isInvalid(TidInfo tidInfo) {
        return tidInfo == null || TextUtils.isEmpty(tidInfo.tid);
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public String getTid() {
        return this.tid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
