package network;

import app.interceptor.BaseInterceptor;

import okhttp3.Request;
import okhttp3.MultipartBody;

import kotlin.jvm.internal.Intrinsics;

import zs.a_2;

public final class NetworkLogInterceptor extends BaseInterceptor {

    public NetworkLogInterceptor() {
        super(new a_2(RequestLogSink.instance),
                new a_2(LogcatSink.instance));
    }

    @Override
    public boolean shouldLog(Request origin) {
        Intrinsics.checkNotNullParameter(origin, "request");
        // Returns false only when origin.a() is a y_2; every other request passes.
        return !(origin.body() instanceof MultipartBody);
    }
}
