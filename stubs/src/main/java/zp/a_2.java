// Stands for the upload library's content-URI name helper (shrunk name): a(uri, resolver) gives the file name a multipart part is sent under, the provider's display name or else the last path segment.
package zp;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public final class a_2 {
    private a_2() {
    }

    public static String a(Uri uri, ContentResolver contentResolver) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        return name;
                    }
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
