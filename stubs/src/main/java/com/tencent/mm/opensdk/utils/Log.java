// Stand-in for the WeChat SDK's Log: writes to the Android log.
package com.tencent.mm.opensdk.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
