package com.leon.channel.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Stand-in for VasDolly's channel reader (com.leon.channel:helper, not served by a registry): the
 * channel is the comment written into the app's APK file; null when the APK has none, or when the
 * app runs without an APK (as under Robolectric).
 */
public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
