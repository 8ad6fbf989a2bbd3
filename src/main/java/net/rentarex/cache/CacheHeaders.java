/*
 * Builds a Cache2.CacheEntry from HTTP response headers by deriving an absolute expiry time, taken
 * from Cache-Control first, then Expires minus Date, then Last-Modified. It returns null when the
 * response must not or cannot be cached. Dates are parsed and formatted with one shared GMT
 * HTTP-date formatter, and both accessors are static synchronized because SimpleDateFormat keeps
 * mutable state.
 */
package net.rentarex.cache;

import anet.channel.util.HttpHelper;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CacheHeaders {
    private static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    private static final DateFormat HTTP_DATE_FORMAT;

    static {
        HTTP_DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        HTTP_DATE_FORMAT.setTimeZone(GMT_TIME_ZONE);
    }

    /**
     * Returns epoch milliseconds, or 0 for an empty string, a partial match or any parse failure,
     * and callers read 0 as absent; the argument must be non-null because length() runs outside
     * the try.
     */
    private static synchronized long parseDate(String dateStr) {
        if (dateStr.length() == 0) {
            return 0;
        }
        try {
            ParsePosition pos = new ParsePosition(0);
            Date date = HTTP_DATE_FORMAT.parse(dateStr, pos);
            if (pos.getIndex() == dateStr.length()) {
                // only accept the date if the whole string was parsed
                return date.getTime();
            }
            return 0L;
        } catch (Exception e) {
            return 0;
        }
    }


    public static Cache2.CacheEntry parseCacheHeaders(Map<String, List<String>> responseHeaders) {
        long now = System.currentTimeMillis();
        final String cacheControl = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Cache-Control");
        boolean hasCacheControl = false;
        long ttl = 0;
        if(cacheControl != null) {
            hasCacheControl = true;

            // Tokens are scanned in order: no-store returns null at once, no-cache sets ttl to 0
            // and stops the scan, and a later max-age overwrites an earlier one, while a malformed
            // max-age is ignored and leaves the previous ttl.
            String tokens[] = cacheControl.split(",");
            for(int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                if(token.equals("no-store")) {

                    return null;
                } else if(token.equals("no-cache")) {
                    ttl = 0;
                    break;
                } else if(token.startsWith("max-age=")) {
                    try {
                        // For example, max-age=60 gives a ttl of 60000.
                        ttl = Long.parseLong(token.substring(8)) * 1000; // s to ms
                    } catch (Exception e) {
                    }
                }
            }
        }

        final String dateStr = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Date");
        long serverDate = 0;
        if (dateStr != null) {
            serverDate = parseDate(dateStr);
        }

        final String expireStr = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Expires");
        long serverExpire = 0;

        if (expireStr != null) {
            serverExpire = parseDate(expireStr);
        }

        final String lastModStr = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Last-Modified");
        long lastModified = 0;
        if(lastModStr != null) {
            lastModified = parseDate(lastModStr);
        }

        final String etag = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "ETag");

        // Turns the relative ttl into an absolute time. Any Cache-Control header wins here, even
        // one without max-age, which yields an expiry of now. Date 12:00:00 with Expires 12:05:00
        // gives now + 300000, and Last-Modified alone also gives an expiry of now.
        if(hasCacheControl) {
            ttl = now + ttl;
        } else if(serverDate > 0 && serverExpire >= serverDate) {
            ttl = now + (serverExpire - serverDate);
        } else if(lastModified > 0) {
            ttl = now;
        } else {
            ttl = 0L;
        }

        // ttl is 0 only when no freshness header applied, so an entry is then kept only if an ETag
        // exists, and it is already expired.
        if(ttl == 0 && etag == null) {
            return null;
        }

        // data is not filled here and stays null on the returned entry.
        Cache2.CacheEntry entry = new Cache2.CacheEntry();
        entry.etag = etag;
        entry.expireTime = ttl;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = responseHeaders;

        return entry;
    }
    /**
     * Writes the same GMT pattern parseDate reads, so parseDate(formatDate(t)) returns t truncated
     * to whole seconds.
     */
    public static synchronized String formatDate(long time) {
        return HTTP_DATE_FORMAT.format(new Date(time));
    }

}
