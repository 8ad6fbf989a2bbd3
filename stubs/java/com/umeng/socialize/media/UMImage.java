/*
 * Stand-in for Umeng Share's image media: a resource id, a URL or a file.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, java.io.File file) {
        source = file;
    }
}
