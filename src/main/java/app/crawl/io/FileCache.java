/*
 * Locates and reads or writes plain files in the app cache directory. Crawl cache file names are
 * an MD5 of the user id, path and query, so the same inputs always map to the same file, which
 * deleteCache relies on.
 */
package app.crawl.io;

import app.entity.SignedParams;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.session.SessionCache;

public class FileCache {
	public static File getCacheFile(Context context, String fileName) {
		return new File(context.getCacheDir(), fileName);
	}

	public static File getCrawlCacheFile(SignedParams signedParams) {
		Objects.requireNonNull(signedParams);
		// For user "u1", path "p" and query "q" this is "Crawl_u1_p_q.json", which is then hashed
		// into "Crawl_<md5>.json".
		String fileString = String.format(Locale.CHINA, "Crawl_%s_%s_%s.json", SessionCache.getInstance().getUserId(), signedParams.path, signedParams.query);
		String fileName = "Crawl_" + Md5Utils.INSTANCE.getMD5(fileString) + ".json";
		return new File(getAppContext().getCacheDir(), fileName);
	}

	public static Context getAppContext() {
		return App.getAppContext();
	}

	public static String readFile(File file) {
		// The buffer is sized to the file length and decoded with the platform default charset,
		// the same charset writeFile encodes with.
		byte[] buffer = new byte[Long.valueOf(file.length()).intValue()];
		try {
			FileInputStream inputStream = new FileInputStream(file);
			inputStream.read(buffer);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new String(buffer);
	}

	public static boolean writeFile(File file, String json) {
		// A null file returns false; otherwise the file is overwritten, and any exception also
		// returns false.
		if (file == null) return false;
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			outputStream.write(json.getBytes());
			outputStream.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
