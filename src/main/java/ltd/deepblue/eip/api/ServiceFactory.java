package ltd.deepblue.eip.api;

import ltd.deepblue.eip.callback2.ApiClient;

/**
 * Builds Retrofit services on the app's primary client.
 */
public class ServiceFactory {
    public static <T> T create(Class<T> service) {
        return ApiClient.createService(service);
    }
}
