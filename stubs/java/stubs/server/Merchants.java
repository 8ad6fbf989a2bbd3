package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

/**
 * Backend stand-in: the invoicing merchants the operator lists (the data file media/merchants.json:
 * Name, MatchUrl, a regular expression found in the merchant's links, and the form Config, which
 * page field takes which title value). A scanned link of a merchant with a form is answered with
 * CodeType 4 and the form (its Url the link), one of a merchant without a form with 5 (the link,
 * opened straight). The merchants' pages (web/merchant/<page>) show the inputs their forms name.
 */
final class Merchants {
    private Merchants() {
    }

    static void register(BackendServer s) {
        s.on("web/merchant/*", c -> page(s.baseUrl() + c.path));
    }

    /** The merchant whose MatchUrl is found in the link, as the data file has it; null when none. */
    private static JsonObject matching(String link) {
        String json = new String(DataEndpoints.media("merchants.json"), StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            if (Pattern.compile(e.getAsJsonObject().get("MatchUrl").getAsString()).matcher(link).find()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The answer to a scanned merchant's link (CodeType 4 with its form, or 5); null when no merchant matches it. */
    static JsonObject scanned(String link) {
        JsonObject merchant = matching(link);
        if (merchant == null) {
            return null;
        }
        JsonObject o = BackendServer.ok();
        if (merchant.has("Config")) {
            merchant.addProperty("Url", link);
            o.addProperty("CodeType", 4);
            o.add("MerchantForm", merchant);
        } else {
            o.addProperty("CodeType", 5);
            o.addProperty("Source", link);
        }
        return o;
    }

    /** A merchant's page: its name and an input for each field of its form, named by id or (HtmlType name) by name. */
    private static JsonObject page(String link) throws ApiError {
        JsonObject merchant = matching(link);
        if (merchant == null) {
            throw new ApiError(BackendServer.FAIL, "页面不存在");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(Call.str(merchant, "Name")).append("</title></head><body><h3>").append(Call.str(merchant, "Name"))
                .append(" 开具发票</h3><form>");
        for (JsonElement e : merchant.has("Config") ? merchant.getAsJsonArray("Config") : new JsonArray()) {
            JsonObject field = e.getAsJsonObject();
            html.append("<p><label>").append(Call.str(field, "Label")).append(" <input ")
                    .append("name".equals(Call.str(field, "HtmlType")) ? "name" : "id")
                    .append("=\"").append(Call.str(field, "HtmlId")).append("\"></label></p>");
        }
        JsonObject o = new JsonObject();
        o.addProperty("__html", html.append("<button type=\"submit\">提交</button></form></body></html>").toString());
        return o;
    }
}
