// Stand-in for VAP's ALog: hands the player's log lines to the app's IALog.
package com.tencent.qgame.animplayer.util;

public final class ALog {
    private static boolean debug;
    private static IALog log;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setLog(IALog iaLog) {
        log = iaLog;
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (log != null) {
            log.e(tag, msg, tr);
        }
    }
}
