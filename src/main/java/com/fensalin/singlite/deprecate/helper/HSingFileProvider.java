/*
 * Turns a File into a Uri. On API 24 and above it is a content Uri from this provider, whose
 * authority, the package name plus ".file.provider", must match the manifest; below that it is a
 * plain file Uri.
 */
package com.fensalin.singlite.deprecate.helper;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.fensalin.singlite.App;

import java.io.File;

public class HSingFileProvider extends FileProvider {

    public HSingFileProvider() {
    }

    /**
     * 用于将文件转为Content Uri
     * @param file file
     * @return content uri
     */
    public static Uri toContentUri(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".file.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
