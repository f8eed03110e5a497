package util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fensalin.singlite.deprecate.helper.HSingFileProvider;

import java.io.File;

/**
 * A Uri another app (or a web page's file chooser) can read for a file the app wrote, through the
 * app's file provider (HSingFileProvider).
 */
public final class FileUriHelper {

    private FileUriHelper() {
    }

    /** Null for a null or empty path, or a file that does not exist. */
    public static Uri getUri(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        return HSingFileProvider.toContentUri(file);
    }
}
