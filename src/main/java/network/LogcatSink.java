package network;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

final class LogcatSink implements zs.a_2.b_2 {
    public static final LogcatSink instance = new LogcatSink();

    @Override
    public final void a(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        // Writes the whole message in one call, with the same tag as RequestLogSink.
        Log.d("网络请求日志", message);
    }
}
