package network;

import or.r_2;

final class RequestLogSink implements zs.a_2.b_2 {
    public static final RequestLogSink instance = new RequestLogSink();

    @Override
    public final void a(String message) {
        r_2.g(message, "it");
        // Goes through LogChunker so that long messages are split into pieces.
        LogChunker.log("网络请求日志", message);
    }
}
