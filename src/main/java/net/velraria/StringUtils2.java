/*
 * Null-aware string checks, plus a Map-to-JSON conversion that leaves out empty entries.
 */
package net.velraria;

import java.util.Map;

import org.json.JSONObject;

public class StringUtils2 {

    /**
     * A null map gives null. Pairs with a null or empty key or value are left out, so
     * {"a":"1","b":""} becomes {"a":"1"}. Any exception while building also gives null.
     */
    public static String mapToJson(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        String retStr = null;
        try {
            JSONObject obj = new JSONObject();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (isEmpty(key) || isEmpty(value)) {
                    continue;
                }
                obj.put(key, value);
            }
            retStr = obj.toString();
        } catch (Exception e) {
            retStr = null;
        }
        return retStr;
    }

    public static boolean isEmpty(String info) {
        return null == info || info.length() == 0;
    }

    /**
     * Null and empty count as equal, so (null, "") is true, while ("a", null) is false.
     */
    public static boolean equalsNullSafe(String s1, String s2) {
        return (StringUtils2.isEmpty(s1) && StringUtils2.isEmpty(s2))
                || (s1 != null && s1.equals(s2));
    }

}
