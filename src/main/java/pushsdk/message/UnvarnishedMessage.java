/*
 * Carries a pass-through message (type, payload, ext and string params) and converts it to and
 * from a four-element JSON array. The String constructor reads it through parse, and toJsonString
 * writes the same layout back.
 */
package pushsdk.message;

import app.push.sdk.notify.JsonUtils;
import app.push.notify.Logger;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnvarnishedMessage
{
    private static final String TAG = "UnvarnishedMessage";
    private String ext;
    private Map<String, String> params;
    private String payload;
    private long timestamp;
    private int type;
    
    public UnvarnishedMessage() {
        this.params = new HashMap<>();
    }
    
    /**
     * Expects [type, payload, ext, paramsJson], where the fourth element is itself a JSON object
     * string. A missing type reads as 0 via optInt, but a missing later element throws. The
     * exception is logged, fields already assigned keep their values, and params stays the empty
     * map set by the constructor.
     */
    private void parse(final String packed) {
        try {
            // Null or empty input is logged and leaves every field at its default.
            if (TextUtils.isEmpty(packed)) {
                Logger.log("UnvarnishedMessage", "unvarnishedMsg pack to obj is null");
                return;
            }
            final JSONArray jsonArray = new JSONArray(packed);
            this.type = jsonArray.optInt(0);
            this.payload = jsonArray.getString(1);
            this.ext = jsonArray.getString(2);
            this.params = JsonUtils.toMap(new JSONObject(jsonArray.getString(3)));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            Logger.logError("UnvarnishedMessage", "unvarnishedMsg pack to obj error", ex);
        }
    }
    
    public void setParams(final Map<String, String> params) {
        this.params = params;
    }
    
    public UnvarnishedMessage(final String s) {
        this.params = new HashMap<String, String>();
        this.parse(s);
    }
    
    public String getExt() {
        return this.ext;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    public Map<String, String> getParams() {
        return this.params;
    }
    
    public int getType() {
        return this.type;
    }
    
    public String getPayload() {
        return this.payload;
    }
    
    public void setExt(final String ext) {
        this.ext = ext;
    }
    
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    public void setType(final int type) {
        this.type = type;
    }
    
    public void setPayload(final String payload) {
        this.payload = payload;
    }
    
    /**
     * Writes the layout that parse reads, with params nested as a string. Timestamp is not
     * written, so it comes back as 0 after a round trip. For example, type 1, payload "p", ext "e"
     * and no params gives [1,"p","e","{}"].
     */
    public String toJsonString() {
        final JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.type);
        jsonArray.put(this.payload);
        jsonArray.put(this.ext);
        final Map<String, String> params = this.params;
        Map<String, String> obj;
        // setParams may have stored null; substituting an empty map keeps the fourth element a
        // valid object string.
        if ((obj = params) == null) {
            obj = new HashMap<String, String>();
        }
        jsonArray.put(new JSONObject(obj).toString());
        return jsonArray.toString();
    }
}
