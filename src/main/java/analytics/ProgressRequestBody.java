/*
 * Wraps an OkHttp RequestBody so that each write of the upload reports bytes sent so far, against
 * the total, to a progress callback.
 */
package analytics;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import download2.HttpsUtils;

public class ProgressRequestBody extends RequestBody {

    private RequestBody delegate;
    private HttpsUtils.ProgressCallback listener;

    private long cachedLength;

    public ProgressRequestBody(RequestBody delegate, HttpsUtils.ProgressCallback listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        try {
            // The length is cached only once nonzero, so a zero length queries the delegate again.
            // An IOException reports -1, meaning unknown.
            if (cachedLength == 0) cachedLength = delegate.contentLength();
        } catch (IOException e) {
            return -1;
        }
        return cachedLength;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Flush is required: the buffer holds bytes until flushed, and unflushed bytes would be
        // neither counted nor passed to sink before writeTo returns.
        BufferedSink countingSink = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(countingSink);
        countingSink.flush();
    }

    private final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
            // onStart fires once per writeTo, including any repeat write of the body.
            listener.onStart();
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted after the delegate write. For example, chunks of 8192 and 1808 bytes of a
            // 10000-byte body report 8192, then 10000.
            bytesWritten += byteCount;
            listener.onProgress(contentLength(), bytesWritten);
        }
    }
}
