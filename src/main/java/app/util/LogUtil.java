/*
 * Static logging front end: the level methods drop null or empty messages and forward the rest to
 * BuglyLog, and short aliases route to those level methods. markTime and logTimeEnd time a tagged
 * section through a shared map, and the elapsed milliseconds go to Android Log under tag TEST
 * rather than BuglyLog, so each mark is consumed by one end call.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class LogUtil {
    public static int level;
    /**
     * Start times keyed by tag; created on the first markTime and drained by logTimeEnd.
     */
    private static HashMap<String, Long> timers;
    public static ArrayList<String> recentLogs = new ArrayList<>();
    static FileOutputStream logStream = null;

    public static void debug(String tag, String msg) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches BuglyLog; the same
        // guard appears in each level method.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        BuglyLog.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        BuglyLog.e(tag, msg);
    }

    /**
     * The short level names callers also use; each hands on to the level method above or below.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void v(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logI(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * Times a section: traceStart marks it by name, traceEnd logs the time since that mark.
     */
    public static void traceStart(String section) {
        markTime(section);
    }

    public static void traceEnd(String section) {
        logTimeEnd(section);
    }

    public static void logd(String tag, String msg) {
        debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        BuglyLog.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        BuglyLog.w(tag, msg);
    }


    public static void logTimeEnd(String tag) {
        // remove both reads and clears the mark, so a second logTimeEnd for the same tag, or one
        // before any markTime, falls to the else branch.
        Long startTime = timers == null ? null : timers.remove(tag);
        if (startTime != null) {
            Log.i("TEST", "time " + tag + " --> " + (System.currentTimeMillis() - startTime));
        } else {
            // Without a stored mark the printed value is the current epoch milliseconds, not a
            // duration.
            Log.i("TEST", "time " + tag + " --> " + (System.currentTimeMillis()));
        }
    }

    public static void logThreadInfo(String classInstanceName) {
        String threadName = Thread.currentThread().getName();
        // Logs the calling thread's name and id at info level under tag hsing_jni.
        if (threadName == null) {
            threadName = "null";
        }
        String message = classInstanceName + ", thread name :" + threadName + ", thread id : " + Thread.currentThread().getId();
        BuglyLog.i("hsing_jni", message);
    }

    public static void markTime(String tag) {
        if (timers == null) {
            timers = new HashMap<>();
        }
        // Marking the same tag again overwrites the earlier start time, so only the latest mark is
        // measured.
        timers.put(tag, System.currentTimeMillis());
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }
}
