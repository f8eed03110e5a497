/*
 * Singleton OkHttp logging sink that writes each HTTP log line straight to Android logcat at debug
 * level under one fixed tag.
 */
package network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;

final class LogcatSink implements HttpLoggingInterceptor.Logger {
    public static final LogcatSink instance = new LogcatSink();

    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        Log.d("网络请求日志", message);
    }
}
