/*
 * Routes log messages into one replaceable LogSink as JSON rows that hold a timestamp and the
 * message, and can dump recent logcat output either into that sink or into a file. Each
 * level-named method formats its prefix and message as bracketed text and passes it to logRaw,
 * which drops the row when no sink is set and swallows every failure. The nested LogDumper keeps
 * static settings set by configure. dumpInBackground and dumpIfEnabled read those settings and
 * choose between the file path and the sink.
 */
package app.store.secure;

import app.config.logging.sink.LogSink;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AppLogger {
    /**
     * Stays null until setSink is called, and until then every message is silently dropped.
     */
    private static LogSink sink;
    private static final String LOG_TAG = "alipaysdk";

    public static void setSink(LogSink sink) {
        AppLogger.sink = sink;
    }

    public static void logInfo(String prefix, String msg) {
        logRaw(formatTagged(prefix, msg));
    }

    public static void logDebug(String prefix, String msg) {
        logRaw(formatTagged(prefix, msg));
    }

    public static void logWarn(String prefix, String msg) {
        logRaw(formatTagged(prefix, msg));
    }

    public static void logVerbose(String prefix, String msg) {
        logRaw(formatTagged(prefix, msg));
    }

    /**
     * t must be non-null, because stackTraceOf dereferences it outside any try, so a null would
     * throw out of this method instead of being logged.
     */
    public static void logError(String prefix, String msg, Throwable t) {
        logRaw(formatTagged(prefix, msg) + " " + stackTraceOf(t));
    }

    /**
     * Unlike logError, this accepts a null throwable and cannot throw, since the null check and
     * the catch cover both the stack capture and the write.
     */
    public static void logException(Throwable t) {
        if (t == null) {
            return;
        }
        try {
            logRaw(stackTraceOf(t));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Produces the same text printStackTrace would print, including causes, by sending it to an
     * in-memory writer.
     */
    private static String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Null parts become empty strings, so prefix "LD" with a null message gives "[LD][]".
     */
    private static String formatTagged(String prefix, String msg) {
        String p = prefix == null ? "" : prefix;
        String m = msg == null ? "" : msg;
        return String.format("[%s][%s]", p, m);
    }

    // Called by LogDumper on the [DUMP] path to bypass prefix formatting.
    static void logPlain(String message) {
        logRaw(message);
    }

    /**
     * Each message becomes one JSON row with keys time and msg. Any failure in formatting, JSON
     * building or the sink's write is swallowed, so logging never throws into the caller.
     */
    private static void logRaw(String message) {
        try {
            // The field is read once into a local, so a concurrent setSink(null) between the null
            // check and the write cannot cause a NullPointerException.
            LogSink currentSink = sink;
            if (currentSink != null) {
                JSONObject row = new JSONObject();
                // A new SimpleDateFormat is built per call because that class is not thread-safe,
                // and messages also arrive from the background dump thread.
                row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()));
                row.put("msg", message);
                currentSink.write(row);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The dump settings live in unsynchronized static fields. configure must run before a dump,
     * because enabled starts false and both dump entry points return at once while it is false.
     */
    public static class LogDumper {
        private static final String DUMP_TAG = "LD";
        private static boolean enabled;
        private static String dumpPath;
        private static int dumpLines;

        /**
         * A lines value of zero or less is accepted and later replaced by a per-target default. A
         * null or empty path selects the sink instead of a file.
         */
        public static void configure(boolean enabled, String path, int lines) {
            LogDumper.enabled = enabled;
            dumpPath = path;
            dumpLines = lines;
        }

        /**
         * Runs the dump on a new thread after a 200 ms sleep. dumpIfEnabled checks enabled again
         * on that thread, so a configure(false, ...) made during the delay still stops it.
         * Failures to start the thread or during the dump are swallowed.
         */
        public static void dumpInBackground() {
            if (!enabled) return;
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                            AppLogger.LogDumper.dumpIfEnabled();
                        } catch (Throwable t) {
                            // swallow
                        }
                    }
                }).start();
            } catch (Throwable ignored) {
            }
        }

        public static void dumpIfEnabled() {
            if (!enabled) return;
            if (!TextUtils.isEmpty(dumpPath)) {
                dumpLogcatToFile(new File(dumpPath), dumpLines);
            } else {
                dumpLogcatToLog(dumpLines);
            }
        }

        /**
         * With lines of zero or less this asks logcat for the last 1000 lines. Each line goes to
         * the sink through logPlain with a "[DUMP]  " prefix, while the start and end markers with
         * the count go through logWarn.
         */
        private static void dumpLogcatToLog(int lines) {
            Process process = null;
            BufferedReader reader = null;
            if (lines <= 0) lines = 1000;
            logWarn(DUMP_TAG, "start logcatDump for " + lines + " lines.");
            try {
                // -d makes logcat print its buffer and exit, so readLine eventually returns null.
                // -t limits the output to the most recent lines.
                process = Runtime.getRuntime().exec("logcat -v time -d -t " + lines);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                int count = 0;
                String line;
                while ((line = reader.readLine()) != null) {
                    // The per-line try lets one failing line be logged and skipped without ending
                    // the loop, so count covers only the lines actually handed on.
                    try {
                        logPlain("[DUMP]  " + line);
                        count++;
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "skip", t);
                    }
                }
                logWarn(DUMP_TAG, "end logcatDump: " + count);
            } catch (Throwable t) {
                logError(DUMP_TAG, "dumpLog", t);
            } finally {
                // Each cleanup step has its own catch, so a failure destroying the process does
                // not skip closing the reader.
                if (process != null) {
                    try {
                        process.destroy();
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "close logcatProc", t);
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "close bufferedReader", t);
                    }
                }
            }
        }

        /**
         * Defaults to 3000 lines, more than the sink path's 1000. A null or directory target, or a
         * parent directory that cannot be created, is logged as a warning and nothing is written.
         */
        private static void dumpLogcatToFile(File target, int lines) {
            Process process = null;
            BufferedReader reader = null;
            FileWriter writer = null;
            if (lines <= 0) lines = 3000;
            logWarn(DUMP_TAG, "start logcatDump for " + lines + " lines.");
            if (target == null || target.isDirectory()) {
                logWarn(DUMP_TAG, "targetFile is null or dir.");
                return;
            }
            // Any existing regular file at the path is removed before the new dump is written.
            if (target.exists()) {
                deleteIfFile(target);
            }
            File parent = target.getParentFile();
            // getParentFile returns null for a bare relative name, and in that case no directory
            // is created.
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    logWarn(DUMP_TAG, "targetFile's parent make failed.");
                    return;
                }
            }
            try {
                process = Runtime.getRuntime().exec("logcat -v time -d -t " + lines);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Opened only after exec succeeds, so a failed exec leaves writer null and the
                // finally block skips closing it.
                writer = new FileWriter(target);
                int count = 0;
                String line;
                while ((line = reader.readLine()) != null) {
                    try {
                        // A newline is appended to each line because readLine strips line endings.
                        writer.write(line + "\n");
                        count++;
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "skip", t);
                    }
                }
                // Flushed before the end marker so the logged count matches what reached the file.
                writer.flush();
                logWarn(DUMP_TAG, "end logcatDump: " + count);
            } catch (Throwable t) {
                logError(DUMP_TAG, "dumpLog", t);
            } finally {
                // The writer closes first so any buffered lines land in the file before the
                // process and reader are released.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "close fileWriter", t);
                    }
                }
                if (process != null) {
                    try {
                        process.destroy();
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "close logcatProc", t);
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable t) {
                        logError(DUMP_TAG, "close bufferedReader", t);
                    }
                }
            }
        }

        /**
         * Only a regular file is removed. A directory or missing path is left alone, and any
         * exception is logged with the absolute path.
         */
        private static void deleteIfFile(File target) {
            if (target == null) {
                return;
            }
            try {
                if (target.exists() && target.isFile()) {
                    target.delete();
                }
            } catch (Throwable t) {
                logError(DUMP_TAG, "deleteFileNotDir: " + target.getAbsolutePath(), t);
            }
        }
    }
}
