/*
 * Lazily creates one shared ContextStringProvider behind a double-checked lock. The context is
 * used only by the call that creates the provider. Later calls return the same object and ignore
 * their argument, even when it is null.
 */
package app.context.strings;

import android.content.Context;

public class ProviderFactory {

    private static StringArrayProvider instance;

    public static StringArrayProvider getProvider(Context context) throws IllegalArgumentException {

        if (instance == null) {
            synchronized (ProviderFactory.class) {
                if (instance == null) {
                    if (context != null) {
                        if (instance == null) {
                            instance = new ContextStringProvider(context);
                        }
                    } else {
                        // Only a first call, made before any provider exists, throws for a null
                        // context.
                        throw new IllegalArgumentException("context == null");
                    }
                }
            }
        }

        return instance;
    }
}
