/*
 * Copies Android assets to the file system: copyAssets walks an asset path recursively, creating
 * destination folders for paths that list children and handing each leaf to copyAssetFile, which
 * streams its bytes into a file. IOExceptions are caught and dropped in both methods, so callers
 * get no failure signal.
 */
package app.media2;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    /**
     * Copies an asset file, or an asset folder with everything below it, to the given path.
     */
    public static void copyAssets(Context context, String fromDirName, String toDirName) {
        try {
            String[] list = context.getAssets().list(fromDirName);
            // A path whose listing is empty is taken as a file; one with children is a folder, so
            // its destination folder exists before the children are copied into it.
            if (list.length > 0) {
                File toDir = new File(toDirName);
                if (!toDir.exists()) {
                    toDir.mkdirs();
                }

                for (String sub : list) {
                    // An empty fromDirName names the asset root, where child paths take no leading
                    // separator, e.g. "a.png" rather than "/a.png".
                    copyAssets(context,
                            (fromDirName.equals(""))
                                    ? sub
                                    : (fromDirName + File.separator + sub)
                            , toDirName + File.separator + sub);
                }
            } else {
                copyAssetFile(context, fromDirName, toDirName);
            }
        } catch (IOException e) {
        }
    }

    public static void copyAssetFile(Context context, String srcFilePath, String dstFilePath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(srcFilePath);
            out = new FileOutputStream(dstFilePath);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            out.flush();
            out.close();
            in.close();
        } catch (IOException ignored) {
        } finally {
            // Releases the streams when open, read or write throws before the closes above.
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
