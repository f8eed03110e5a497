// Stand-in for Bugly's CrashReport: keeps the user and device it is told and records caught exceptions in memory; sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static final List<Throwable> CAUGHT = Collections.synchronizedList(new ArrayList<>());
    private static String appId;
    private static String userId;
    private static String deviceModel;

    /**
     * Installs no crash handler, unlike Bugly, so uncaught crashes are never recorded; the context
     * and debug flag are ignored.
     */
    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i(TAG, "init " + id);
    }

    public static void postCatchedException(Throwable throwable) {
        CAUGHT.add(throwable);
        Log.w(TAG, "caught exception for user " + userId, throwable);
    }

    public static List<Throwable> getCaughtExceptions() {
        return new ArrayList<>(CAUGHT);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }
}
