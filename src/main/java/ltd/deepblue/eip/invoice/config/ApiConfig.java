/*
 * Keeps the API base URL in a private preferences file, built once as a lazily created singleton;
 * getBaseUrl returns the built-in default until setBaseUrl stores another value.
 */
package ltd.deepblue.eip.invoice.config;

import android.content.Context;
import android.content.SharedPreferences;

import ltd.deepblue.eip.App;

public class ApiConfig {
    private final String baseUrlKey = "BaseURL";
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private static final class ApiConfigHolder {
        private static final ApiConfig instance = new ApiConfig();
    }

    public static ApiConfig getInstance() {
        return ApiConfigHolder.instance;
    }

    private ApiConfig() {
        prefs = App.getAppContext().getSharedPreferences("DevConfing", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getBaseUrl() {
        return prefs.getString(baseUrlKey, "https://invoice-api.example/api/");
    }

    public void setBaseUrl(String baseUrl) {
        editor.putString(baseUrlKey, baseUrl);
        // commit writes synchronously, so the new URL is on disk before this method returns.
        editor.commit();
    }
}
