/*
 * Supplies the string array that SimIccIdReader.getIccIds returns for the application context,
 * caching it in a static field shared by every instance. A null read is stored as an empty array.
 * A read that throws returns null and leaves the cache as it was.
 */
package app.context.strings;

import app.deviceregister.SimIccIdReader;

import android.content.Context;

public class ContextStringProvider implements StringArrayProvider {

    // Cached for the whole process; an empty result is read again on the next call.
    private static String[] cachedStrings;

    private final Context appContext;

    ContextStringProvider(Context context) {
        // Only the application context is kept, so the provider does not hold on to a
        // shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public String[] getStrings() {
        if ((cachedStrings == null) || (cachedStrings.length <= 0)) {
            try {
                cachedStrings = SimIccIdReader.getIccIds(appContext);
                if (cachedStrings == null) {
                    cachedStrings = new String[0];
                }
                return cachedStrings;
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        } else {
            return cachedStrings;
        }
        // This is reached only when the read above threw an exception.
        return null;
    }
}
