/*
 * Wraps one shared Gson instance for all JSON conversion in the crawl code. GsonHolder builds it
 * on the first gson() call with HTML escaping off, a fixed date pattern, whole-number doubles
 * written as integers and BigDecimal written as a plain string. The helpers differ only in the
 * target type they pass to that Gson.
 */
package app.crawl.io;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    private JsonUtils() {
    }

    public static <T> String toJsonMap(Map<String, T> t) {
        return gson().toJson(t);
    }

    public static String toJson2(Object obj) {
        return gson() != null ? gson().toJson(obj) : null;
    }

    public static <T> T fromJson2(String json, Class<T> cls) {
        return gson() != null ? gson().fromJson(json, cls) : null;
    }

    public static <T> T fromJsonType(String json, Type type) {
        return gson() != null ? gson().fromJson(json, type) : null;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at runtime, so elements are converted to cls instead
        // of being left as generic maps.
        return gson() != null ? gson().<List<T>>fromJson(json, TypeToken.getParameterized(List.class, cls).getType()) : null;
    }

    public static <T> Map<String, T> fromJsonMap(String json) {
        return gson() != null ? gson().fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType()) : null;
    }

    public static <T> List<Map<String, T>> fromJsonListOfMaps(String json) {
        return gson() != null ? gson().fromJson(json, new TypeToken<List<Map<String, T>>>() {
        }.getType()) : null;
    }

    public static Gson gson() {
        return GsonHolder.GSON;
    }

    public static <T> List<T> parseJsonArray(String json, Class<T> cls) {
        // A null string gives an empty list; a JSON value that is not an array makes
        // getAsJsonArray throw.
        if (json == null) return new ArrayList<>();
        Gson gson = gson();
        List<T> list = new ArrayList<>();
        // Each array element is converted separately with the shared Gson into cls.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    private static class GsonHolder {
        public static final Gson GSON = new GsonBuilder()
                .disableHtmlEscaping()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                // Whole-number doubles are written as integers, e.g. 1.0 -> 1
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src == src.longValue()) {
                            return new JsonPrimitive(src.longValue());
                        }
                        return new JsonPrimitive(src);
                    }
                })
                .registerTypeHierarchyAdapter(BigDecimal.class, new JsonSerializer<BigDecimal>() {
                    @Override
                    public JsonElement serialize(BigDecimal src, Type typeOfSrc, JsonSerializationContext context) {
                        // toPlainString avoids exponent notation, so a value of 1E+3 is written as
                        // the JSON string "1000" rather than as a number.
                        String value = src.toPlainString();
                        return new JsonPrimitive(value);
                    }
                })
                .create();
    }
}
