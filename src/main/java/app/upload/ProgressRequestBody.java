/*
 * Wraps another request body, passes its length and type through, and reports upload progress
 * while it is written. writeTo routes the delegate's output through a ProgressSink. The sink
 * forwards each chunk and then calls onProgress with a Progress value holding the running byte
 * count and the delegate's contentLength.
 */
package app.upload;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressRequestBody extends RequestBody {

  private final RequestBody delegate;
  private final Function1<Progress, Unit> onProgress;

  @SuppressWarnings("unchecked")
  public ProgressRequestBody(RequestBody delegate, Function1<? super Progress, Unit> onProgress) {
    super();
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    Intrinsics.checkNotNullParameter(onProgress, "onProgress");
    this.delegate = delegate;
    // The cast only narrows the declared parameter type; the function is only invoked with
    // Progress values.
    this.onProgress = (Function1<Progress, Unit>) onProgress;
  }

  @Override
  public long contentLength() throws java.io.IOException {
    return this.delegate.contentLength();
  }

  @Override
  public MediaType contentType() {
    return this.delegate.contentType();
  }

  @Override
  public void writeTo(BufferedSink sink) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(sink, "sink");
    // The ProgressSink sees bytes only when the buffer emits them, so progress is reported per
    // emitted chunk rather than per delegate write.
    BufferedSink bufferedSink = Okio.buffer(this.new ProgressSink(sink));
    this.delegate.writeTo(bufferedSink);
    // Flushing pushes the last buffered bytes through the ProgressSink, so the final progress,
    // with all bytes counted, is reported before writeTo returns.
    bufferedSink.flush();
  }

  public static final class Progress {
    private final long hasWrittenLen;
    private final long totalLen;

    public Progress(long hasWrittenLen, long totalLen) {
      this.hasWrittenLen = hasWrittenLen;
      this.totalLen = totalLen;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Progress) {
          Progress that = (Progress)other;
          if (this.hasWrittenLen == that.hasWrittenLen && this.totalLen == that.totalLen) {
            return true;
          }

          return false;
        }

        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Combines both fields as 31 * hash(hasWrittenLen) + hash(totalLen), which matches equals,
      // since equals compares the same two fields.
      int temp = Long.hashCode(this.hasWrittenLen);
      return temp * 31 + Long.hashCode(this.totalLen);
    }

    @Override
    public String toString() {
      return "Progress(hasWrittenLen=" + this.hasWrittenLen + ", totalLen=" + this.totalLen + ")";
    }
  }

  public final class ProgressSink extends ForwardingSink {
    /**
     * Counts bytes for this sink only; each writeTo creates a new sink, so a second write of the
     * body starts again from 0.
     */
    private long bytesWritten;

    public ProgressSink(Sink delegate) {
      super(delegate);
      Intrinsics.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public void write(Buffer source, long byteCount) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(source, "source");
      super.write(source, byteCount);
      // Bytes are counted after super.write returns, so those of a failed write are not counted.
      // For a 10000-byte body emitted as 8192 then 1808 bytes, onProgress gets Progress(8192,
      // 10000) and then Progress(10000, 10000).
      this.bytesWritten += byteCount;
      // contentLength is asked again on every chunk; a delegate that cannot tell its length gives
      // totalLen -1.
      ProgressRequestBody.this.onProgress.invoke(new Progress(this.bytesWritten, ProgressRequestBody.this.contentLength()));
    }
  }
}
