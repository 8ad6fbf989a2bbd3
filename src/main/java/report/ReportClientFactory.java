/*
 * Entry points that return the shared ReportClient; both create methods behave the same and return
 * null for a null context, and getDefaultToken returns null.
 */
package report;


import android.content.Context;

public class ReportClientFactory {

    public static ReportApi createReportApi(Context context, String defaultToken) {
        if (context == null) {
            return null;
        }
        return ReportClient.getInstance(context, defaultToken);
    }
    
    public static ReportApi createTracker(Context context, String defaultToken) {
        if (context == null) {
            return null;
        }
        return ReportClient.getInstance(context, defaultToken);
    }
    
    public static String getDefaultToken() {
        return null; 
    }
}
