/*
 * Wraps another RequestBody, passing through its type and length while counting the bytes it
 * writes. writeTo sends the wrapped body's output through a CountingSink. That sink hands each
 * written byte count to ProgressInfo.update.
 */
package http;

import callback.Callback;
import java.io.IOException;
import net.HttpClients;
import net.ProgressInfo;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * requestbody 带进度的封装
 */
public class ProgressRequestBody<T> extends RequestBody {
    private RequestBody requestBody;

    public ProgressRequestBody(RequestBody requestBody, Callback<T> callback) {
        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp reads -1 as an unknown length, and that is what a failing length lookup reports
        // here.
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * A new CountingSink is built on every call, so a body written twice starts counting from a
     * fresh ProgressInfo each time. The flush pushes the buffered tail through the counting sink
     * before writeTo returns.
     */
    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        //使用okio对writeTo方法进行重写
        BufferedSink bufferedSink1 = Okio.buffer(new CountingSink(bufferedSink));
        //写入
        requestBody.writeTo(bufferedSink1);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink1.flush();
    }

    /**
     * 重新定义的ForwardingSink,用来完成写入代理和进度监听
     */
    private final class CountingSink extends ForwardingSink {
        /**
         * Each sink gets its own ProgressInfo, and its total is set once in the constructor.
         */
        private ProgressInfo progress = new ProgressInfo();

        CountingSink(Sink delegate) {
            super(delegate);
            // Reads the outer contentLength, so a body whose length lookup fails gives a total of
            // -1.
            progress.contentLength = contentLength();

        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are forwarded first, so only writes that the delegate accepted without
            // throwing are counted.
            super.write(source, byteCount);
            ProgressInfo.update(progress, byteCount, new ProgressInfo.Listener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    reportProgress(progressInfo);
                }
            });
        }


    }

    public void setListener(final ProgressListener listener) {

    }


    /**
     * 监听进度
     */
    public interface ProgressListener {

    }

    private void reportProgress(final ProgressInfo progressInfo) {
        HttpClients.getInstance().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }



}
