/*
 * Reports free bytes on the primary external storage and checks a required size against that
 * figure.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {
    public static boolean hasEnoughSpace(long sizeRequired) {
        long availableSize = getAvailableSize();
        // Unmounted storage gives -1, so any non-negative requirement fails.
        return availableSize >= sizeRequired;
    }

    /**
     * 外部存储未挂载时返回 -1
     */
    public static long getAvailableSize() {
        long result = -1;
        String state = Environment.getExternalStorageState();
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            long blockSize = stat.getBlockSizeLong();//一个扇区的大小
            long availableBlocks = stat.getAvailableBlocksLong();//可用扇区
            // Example: 4096-byte blocks with 1000 available give 4 096 000 bytes.
            result =  blockSize * availableBlocks;
        }
        return result;
    }
}
