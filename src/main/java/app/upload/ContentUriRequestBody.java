/*
 * An OkHttp request body that streams a content Uri's bytes from a ContentResolver. It computes
 * the length and media type on first use and caches them. The length comes from ContentLengthUtil,
 * and writeTo copies a freshly opened input stream into the sink.
 */
package app.upload;

import android.content.ContentResolver;
import android.net.Uri;

import okio.Source;
import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentUriRequestBody extends RequestBody {

  private final Uri contentUri;
  private final ContentResolver contentResolver;
  /**
   * -1 means not yet known, and ContentLengthUtil also returns -1 for an unknown length, so an
   * unknown length is looked up again on every call; OkHttp treats -1 as an unknown body length.
   */
  private long cachedLength;
  private MediaType cachedType;

  public ContentUriRequestBody(Uri contentUri, ContentResolver contentResolver) {
    super();
    Intrinsics.checkNotNullParameter(contentUri, "contentUri");
    Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
    this.contentUri = contentUri;
    this.contentResolver = contentResolver;
    this.cachedLength = -1L;
  }

  @Override
  public long contentLength() {
    if (this.cachedLength == -1L) {
      this.cachedLength = ContentLengthUtil.getContentLength(this.contentUri, this.contentResolver);
    }

    return this.cachedLength;
  }

  @Override
  public MediaType contentType() {
    if (this.cachedType == null) {
      String type = this.contentResolver.getType(this.contentUri);
      // A null or unparsable type leaves cachedType null, so getType is asked again on the next
      // call.
      this.cachedType = type != null ? MediaType.parse(type) : null;
    }
    return this.cachedType;
  }

  @Override
  public void writeTo(BufferedSink sink) {
    try {
      Intrinsics.checkNotNullParameter(sink, "sink");
      // Each call opens a new stream, so the body can be written more than once, for example on a
      // retry.
      InputStream inputStream = this.contentResolver.openInputStream(this.contentUri);

      if (inputStream == null) {
        throw new IOException("Couldn't open content URI for reading");
      }

      Source stream = Okio.source(inputStream);

      try {
        sink.writeAll(stream);
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          CloseableKt.closeFinally(stream, e);
        }
      }
      // Closes the stream after a successful copy; the catch above closes it on failure.
      CloseableKt.closeFinally(stream, null);
    } catch (Throwable thrown) {
      // Checked exceptions, such as the IOException above, leave writeTo unchanged even though
      // writeTo declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw before the call.
    throw (T) thrown;
  }
}
