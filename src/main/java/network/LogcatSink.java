package network;

import android.util.Log;

import or.r_2;

final class LogcatSink implements zs.a_2.b_2 {
    public static final LogcatSink instance = new LogcatSink();

    @Override
    public final void a(String message) {
        r_2.g(message, "it");
        // Writes the whole message in one call, with the same tag as RequestLogSink.
        Log.d("网络请求日志", message);
    }
}
