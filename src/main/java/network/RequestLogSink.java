/*
 * Singleton OkHttp logging sink that hands each line to LogChunker, so long lines are split into
 * pieces of at most 3072 characters.
 */
package network;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;

final class RequestLogSink implements HttpLoggingInterceptor.Logger {
    public static final RequestLogSink instance = new RequestLogSink();

    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        LogChunker.log("网络请求日志", message);
    }
}
