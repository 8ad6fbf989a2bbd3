/*
 * Appends one line per call to a single log file whose directory, name and header are static state
 * set by setConfig. write and logException each wrap their text in a list and pass it to flush,
 * which does all file work. Every entry point is synchronized on the class, so lines from
 * different threads are not interleaved.
 */
package logging;

import com.alipay.sdk.m.z.a;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志打印类
 * 
 *         <p>
 *         Logger.setConfig(String,String,String) 初始化配置项 Logger.write(String)
 *         写入日志
 */
public final class Logger {
	/**
	 * Shared configuration read by flush; these empty defaults stay until setConfig is called.
	 */
	private static String logDir = "";
	private static String logFileName = "";
	private static String logHeader = "";

	/**
	 * write message into file
	 * 
	 * @param message
	 *            the text we write
	 * */
	public static synchronized void write(String message) {
		List<String> msgs = new ArrayList<String>();
		msgs.add(message);
		flush(msgs);
	}

	/**
	 * set config before write message into file
	 * 
	 * @param dir
	 *            the logging directory
	 * @param fileName
	 *            the log's file name
	 * @param header
	 *            the header info of the message
	 * */
	public static synchronized void setConfig(String dir, String fileName,
			String header) {
		logDir = dir;
		logFileName = fileName;
		logHeader = header;
	}

	/**
	 * A null throwable still writes a line holding only the header and the separator.
	 */
	public static synchronized void logException(Throwable t) {
		List<String> msgs = new ArrayList<String>();
		String msg = null;
		if (t != null) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			t.printStackTrace(pw);
			msg = sw.toString();
		} else {
			msg = "";
		}
		msgs.add(msg);
		flush(msgs);
	}

	private static synchronized void flush(List<String> msgs) {
		if (a.a(logFileName)
				|| a.a(logHeader)) {
			return;
		}

		StringBuffer content = new StringBuffer();
		content.append(logHeader);
		for (String msg : msgs) {
			// Header H and message m give the line "H, m" followed by a newline.
			content.append(", " + msg);
		}
		content.append("\n");
		try {
			File directory = new File(logDir);
			if (!directory.exists())
				directory.mkdirs();
			File file = new File(logDir, logFileName);
			if (!file.exists())
				file.createNewFile();
			// Caps the file near 50 * 1024 = 51200; when appending would pass that, the branch
			// below truncates the file and keeps only this line.
			if (file.length() + content.length() <= 50 * 1024) {
				FileWriter fw = new FileWriter(file, true);
				try {
					fw.write(content.toString());
					fw.flush();
				} finally {
					fw.close();
				}
			} else {
				FileWriter fw = new FileWriter(file);
				try {
					fw.write(content.toString());
					fw.flush();
				} finally {
					fw.close();
				}
			}
		} catch (Exception e) {
			// I/O failures go to standard error rather than being thrown, so callers such as
			// CleanTask never see them.
			e.printStackTrace();
		}
	}
}
