package ltd.deepblue.eip.utils.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends a downloaded file (an invoice's original PDF/OFD, a print sheet) to WeChat, to QQ, or to
 * any app the user picks. The file goes out through the app's FileProvider
 * (authority packageName + ".provider").
 */
public class FileShareUtils {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    public static void shareFile(Context context, File file) {
        Intent intent = sendIntent(context, file);
        intent.setPackage(WECHAT);
        context.startActivity(intent);
    }

    public static void shareToQQ(Context context, File file) {
        Intent intent = sendIntent(context, file);
        intent.setPackage(QQ);
        context.startActivity(intent);
    }

    public static void shareViaChooser(Context context, File file) {
        Intent chooser = Intent.createChooser(sendIntent(context, file), file.getName());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static Intent sendIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
