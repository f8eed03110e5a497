/*
 * Interceptor built from two OkHttp loggers, one writing chunked lines through RequestLogSink and
 * one writing to logcat. shouldLog returns false for requests whose body is multipart, so those
 * are not logged.
 */
package network;

import app.interceptor.BaseInterceptor;

import okhttp3.Request;
import okhttp3.MultipartBody;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkLogInterceptor extends BaseInterceptor {

    public NetworkLogInterceptor() {
        super(new HttpLoggingInterceptor(RequestLogSink.instance),
                new HttpLoggingInterceptor(LogcatSink.instance));
    }

    @Override
    public boolean shouldLog(Request origin) {
        Intrinsics.checkNotNullParameter(origin, "request");
        return !(origin.body() instanceof MultipartBody);
    }
}
