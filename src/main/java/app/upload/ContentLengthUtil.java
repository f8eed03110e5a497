/*
 * Finds the byte length of a Uri through a ContentResolver and returns -1 when it can't be found.
 * It tries the asset file descriptor's length first. If that gives -1 and the scheme is exactly
 * "content", it reads the _size column of the first row of a provider query instead.
 */
package app.upload;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;

import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

public final class ContentLengthUtil {

  public static final long getContentLength(Uri uri, ContentResolver contentResolver) {
    // -1 here means no descriptor could be opened or the descriptor reported an unknown length.
    long length = queryContentLength(uri, contentResolver);
    if (length != -1L) {
      return length;
    } else if (StringsKt.equals(uri.getScheme(), "content", false)) {
      Cursor cursor = contentResolver.query(uri, new String[]{"_size"}, (String)null, (String[])null, (String)null);

      if (cursor != null) {
        sizeLookup: {
          int sizeIndex;
          try {
            sizeIndex = cursor.getColumnIndex("_size");
            // Without a _size column, the labeled block is left, the cursor is closed and -1 is
            // returned.
            if (sizeIndex == -1) {
              break sizeLookup;
            }
            // The result of moveToFirst is not checked; on an empty cursor the getLong below
            // throws and the size stays -1.
            cursor.moveToFirst();
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              // Closes the cursor, then rethrows the original error.
              CloseableKt.closeFinally(cursor, e);
            }
          }

          long size = -1L;
          try {
            size = cursor.getLong(sizeIndex);
          } catch (Throwable e) {
            // unreadable size, keep -1
          }
          CloseableKt.closeFinally(cursor, null);
          return size;
        }
        CloseableKt.closeFinally(cursor, null);
      }

    }
    return -1L;
  }

  private static final long queryContentLength(Uri uri, ContentResolver contentResolver) {
    AssetFileDescriptor assetFileDescriptor = null;
    try {
      // Only FileNotFoundException is caught; other exceptions from opening propagate to the
      // caller.
      assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    } catch (FileNotFoundException exception) {
      // no descriptor, the length is looked up through the cursor instead
    }

    long len;
    if (assetFileDescriptor != null) {
      try {
        // AssetFileDescriptor.getLength returns -1 when the length is unknown, which sends
        // getContentLength on to the cursor lookup.
        len = assetFileDescriptor.getLength();
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          CloseableKt.closeFinally(assetFileDescriptor, e);
        }
      }
      CloseableKt.closeFinally(assetFileDescriptor, null);
    } else {
      len = -1L;
    }

    return len;
  }

}
