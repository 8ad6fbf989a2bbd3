/*
 * Builds a new JSON object from two inputs by copying every key of the first and then every key of
 * the second.
 */
package app.store.secure;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {

    /** Merges two JSONObjects into a new one. Values from jsonB override jsonA on key conflict. */
    public static JSONObject merge(JSONObject jsonA, JSONObject jsonB) {
        JSONObject result = new JSONObject();
        try {
            // Null inputs are skipped, so merge(null, null) gives an empty object, and A {x:1,y:2}
            // with B {y:3} yields {x:1,y:3}. On a JSONException the partly filled result is still
            // returned.
            for (JSONObject src : new JSONObject[]{jsonA, jsonB}) {
                if (src != null) {
                    Iterator<String> it = src.keys();
                    while (it.hasNext()) {
                        String k = it.next();
                        result.put(k, src.get(k));
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.logException(e);
        }
        return result;
    }
}
