package ltd.deepblue.eip.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.http.model.CategoryMatch;
import ltd.deepblue.eip.http.model.CharMatch;
import ltd.deepblue.eip.http.response.GetCategoryMatchConfigResponse;

/**
 * Invoice categories: which category an invoice code belongs to, by the category-match rules the
 * server sends (cached under "GetCategoryMatchConfigResponse"), and the category sample pictures.
 */
public class CategoryImageUtils {

    /** CharMatch.Operate: the code holds Value at Index. */
    public static final int OPERATE_EQUAL = 0;
    /** CharMatch.Operate: the code does not hold Value at Index. */
    public static final int OPERATE_NOT_EQUAL = 1;

    /**
     * The Code of the first rule whose length and character matches fit the invoice code, or null
     * when no rule fits or no rules are cached.
     */
    public static String matchCategoryCode(String invoiceCode) {
        GetCategoryMatchConfigResponse response = GsonUtils.fromJson3(
                CacheStore.getCache("GetCategoryMatchConfigResponse"), GetCategoryMatchConfigResponse.class);
        if (invoiceCode == null || response == null || response.Config == null || response.Config.CategoryMatchs == null) {
            return null;
        }
        for (CategoryMatch match : response.Config.CategoryMatchs) {
            if (match.Length == invoiceCode.length() && charsMatch(match, invoiceCode)) {
                return match.Code;
            }
        }
        return null;
    }

    private static boolean charsMatch(CategoryMatch match, String invoiceCode) {
        if (match.CharMatchs == null) {
            return true;
        }
        for (CharMatch c : match.CharMatchs) {
            boolean holds = c.Value != null && invoiceCode.startsWith(c.Value, c.Index);
            if (c.Operate == OPERATE_EQUAL ? !holds : c.Operate != OPERATE_NOT_EQUAL || holds) {
                return false;
            }
        }
        return true;
    }

    /**
     * The picture resource saved as a JPEG file in the app's cache (to upload it like a taken
     * photo), or null when it can't be decoded or written.
     */
    public static File getResourceFile(Context context, @DrawableRes int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "category_" + context.getResources().getResourceEntryName(res) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
