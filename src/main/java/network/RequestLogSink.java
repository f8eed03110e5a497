package network;

import okhttp3.logging.HttpLoggingInterceptor;

import or.r_2;

final class RequestLogSink implements HttpLoggingInterceptor.Logger {
    public static final RequestLogSink instance = new RequestLogSink();

    @Override
    public final void log(String message) {
        r_2.g(message, "it");
        // Goes through LogChunker so that long messages are split into pieces.
        LogChunker.log("网络请求日志", message);
    }
}
