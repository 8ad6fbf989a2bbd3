package ltd.deepblue.eip.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers over one shared Gson. toJson, the "3" forms and the list/map readers swallow malformed
 * input and answer null (or an empty collection); fromJson lets Gson's exception through.
 */
public class GsonUtils {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }

    /** Null for what Gson can't write (callers log what they are handed, an Intent among them). */
    public static String toJson(Object object) {
        return toJson3(object);
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson3(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson3(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** Re-reads an object (often a LinkedTreeMap from a loosely typed response) as the given model. */
    public static <T> T convertModel(Object source, Class<T> cls) {
        if (source == null) return null;
        return GSON.fromJson(GSON.toJsonTree(source), cls);
    }

    /** Each element of a JSON array read as cls; empty on null or malformed input. */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element != null && element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(GSON.fromJson(item, cls));
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return parseList(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        return parseList(json, cls);
    }

    public static Map<String, String> fromJsonMap(String json) {
        Map<String, String> map = null;
        try {
            map = GSON.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return map == null ? new HashMap<>() : map;
    }

    public static String toJsonMap(Map<String, ?> map) {
        return GSON.toJson(map);
    }
}
