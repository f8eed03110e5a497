/*
 * Resolves names and paths for image Uris: a display name for output naming, a filesystem path for
 * EXIF and file decoding, and a name split at its last dot. The two lookups query the content
 * resolver and fall back to the Uri's own path.
 */
package image.compress;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

public class UriUtils {

    static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content Uris are queried for DISPLAY_NAME, with any directory part dropped.
        // Otherwise, or when no name is found, the last path segment is used, so
        // /storage/x/IMG_1.jpg gives IMG_1.jpg.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    if (displayName != null) {
                        result = new File(displayName).getName();
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    static String getFilePath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // A missing DATA column or an empty cursor falls back to the Uri path, and the
                // finally block closes the cursor on every return.
                if (idx == -1 || !cursor.moveToFirst()) {
                    return uri.getPath();
                }
                String path = cursor.getString(idx);
                return path;
            } finally {
                cursor.close();
            }
        }
    }

    static String[] splitExtension(String fileName) {
        String name;
        String extension;
        // Splits at the last dot and keeps the dot in the extension: a.b.png gives a.b and .png,
        // and README gives README and an empty extension.
        int dot = fileName.lastIndexOf(".");
        if (dot != -1) {
            name = fileName.substring(0, dot);
            extension = fileName.substring(dot);
        } else {
            name = fileName;
            extension = "";
        }
        return new String[]{name, extension};
    }

}
