package network;

import kotlin.jvm.internal.Intrinsics;

final class RequestLogSink implements zs.a_2.b_2 {
    public static final RequestLogSink instance = new RequestLogSink();

    @Override
    public final void a(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        // Goes through LogChunker so that long messages are split into pieces.
        LogChunker.log("网络请求日志", message);
    }
}
