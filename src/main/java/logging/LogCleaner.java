/*
 * Deletes old log files from one directory after uploading the newest finished one through a
 * ReportApi callback. startCleanup runs cleanOldLogs on a new thread via CleanTask, and
 * cleanOldLogs is synchronized so overlapping passes run one at a time. A file named after today's
 * date in yyyyMMdd form is kept when it sorts last, as the one still being written.
 */
package logging;

import report.ReportApi;
import app.util.common.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {
	private File logDir = null;
	private ReportApi callback = null;

	public LogCleaner(String dirPath, ReportApi callback) {
		logDir = new File(dirPath);
		this.callback = callback;
	}

	/**
	 * Puts the log text under error next to a fixed type field; any failure while building gives
	 * an empty string instead of a JSON text.
	 */
	private static String buildErrorJson(String errStr) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("type", "id");
			obj.put("error", errStr);
		} catch (Exception e) {
			return "";
		}
		return obj.toString();
	}

	final synchronized void cleanOldLogs() throws JSONException {
		String date;
		File file;
		if (logDir == null)
			return;
		if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
			return;
		}
		List<String> fileNameList = new ArrayList<String>();
		for (String e : logDir.list()) {
			fileNameList.add(e);
		}
		// Names sort as plain strings, so yyyyMMdd names run oldest to newest and the last entry
		// is the newest.
		Collections.sort(fileNameList);
		String lastFileName = fileNameList.get(fileNameList.size() - 1);
		int total = fileNameList.size();
		Date today = Calendar.getInstance().getTime();
		String todayFileName = new SimpleDateFormat("yyyyMMdd").format(today)
				+ ".log";
		// Example: with A, B and today's file in that order, B is uploaded and total drops from 3
		// to 2; a lone today's file leaves nothing to do.
		if (lastFileName.equals(todayFileName)) {
			if (fileNameList.size() < 2)// the new file which is created for
										// writing
				return;
			lastFileName = fileNameList.get(fileNameList.size() - 2);
			total--;
		}
		String content = FileUtils.readFileLines(logDir.getAbsolutePath(), lastFileName);
		String jsonText = buildErrorJson(content);
		// keep the newest old log when its upload failed
		if (!this.callback.uploadLog(jsonText))
			total--;
		// Deletes the first total names: after a successful upload with A, B and today's file,
		// both A and B go; after a failed one only A goes.
		for (int i = 0; i < total; i++) {
			date = fileNameList.get(i);
			file = new File(logDir, date);
			file.delete();
		}
	}

	public final void startCleanup() {
		new Thread(new CleanTask(this)).start();
	}
}
