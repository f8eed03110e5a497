/*
 * Copies media in two directions and reports through one untyped listener. saveToGallery runs on a
 * pooled thread and inserts a new MediaStore image or video row. It streams a local file into that
 * row, deletes the source, and asks the media scanner to index it. copyFile runs on the caller's
 * thread and streams a content URI into a local file. Both send Float fractions while copying,
 * then a completion value, or null if any exception occurs.
 */
package app.im4;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.camera.PhotoPicker2;
import app.util.LogUtil;
import app.util.ThreadPools;

/**
 * Copies media files between app storage and the MediaStore.
 */
public class MediaFileCopier {

    // mediaType 0 is an image, anything else a video
    public static void saveToGallery(final Context context, final String filePath,int mediaType, final CopyProgressListener listener) {
        // The body runs as a short task on ThreadPools, so saveToGallery returns at once and every
        // listener callback arrives on that pool thread.
        ThreadPools.getInstance().executeShort(new Runnable() {
            @Override
            public void run() {
                final String fileName;
                Uri insert = null;
                // With no separator, the name is the current milliseconds plus ".jpg" or ".mp4"
                // chosen by mediaType. Otherwise the milliseconds are prefixed to the last path
                // segment, so "/a/clip.mp4" at 12345 ms becomes "12345clip.mp4".
                int index = filePath.lastIndexOf(File.separator);

                if(index == -1) {
                    if(mediaType == 0) {
                        fileName = System.currentTimeMillis() + ".jpg";
                    }else {
                        fileName = System.currentTimeMillis() + ".mp4";
                    }
                }else {
                    fileName = System.currentTimeMillis() + filePath.substring(index + 1);
                }
                LogUtil.error("FileCopyManager",fileName);
                ContentValues values = new ContentValues();
                // Images.Media and Video.Media share this DISPLAY_NAME column, so the same key
                // serves both branches.
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                ContentResolver contentResolver = context.getContentResolver();
                if(mediaType == 0) {
                    // MediaStore stores DATE_MODIFIED in seconds, hence the division of the
                    // millisecond clock by 1000.
                    values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }else {
                    values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    insert = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }

                LogUtil.error("FileCopyManager", "获取拷贝的文件名:" + PhotoPicker2.resolveImageUri(context, insert));
                OutputStream os = null;
                FileInputStream fis = null;
                try {
                    os = contentResolver.openOutputStream(insert);
                    File file = new File(filePath);
                    // If the path does not exist, the same path with ".temp" appended is read
                    // instead. If that is missing too, FileInputStream throws and the listener
                    // receives null.
                    if(!file.exists()) {
                        String tempPath =  filePath + ".temp";
                        file = new File(tempPath);
                    }
                    fis = new FileInputStream(file);
                    // available() is taken once as the total size, and each fraction is bytes
                    // copied divided by it: 2048 of 4096 gives 0.5.
                    int available = fis.available();
                    byte[] buf = new byte[1024];
                    int len = 0;
                    int readLength = 0;
                    while ((len = fis.read(buf)) > 0) {
                        os.write(buf, 0, len);
                        readLength = readLength + len;
                        if(listener != null) {
                            float percent = readLength * 1.0f /available;
                            listener.onProgress(percent);
                        }
                    }
                    // The source, whether the original or its ".temp" fallback, is deleted after
                    // the last byte is written and before success is reported.
                    file.delete();
                    if(listener != null) {
                        // Success is sent as the new row's URI String, which callers can tell
                        // apart from the Float progress values. The scan broadcast sits inside the
                        // same listener null check.
                        listener.onProgress(insert.toString());
                        scanMedia(context,insert);
                    }
                } catch (Exception e) {
                    // Any exception, including from insert or the stream opens, is reported as a
                    // single null callback with no detail.
                    if(listener != null) {
                        listener.onProgress(null);
                    }
                } finally {
                    // Both streams are closed here on success and on failure, and errors from
                    // close are ignored.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast with the given URI as its data.
     */
    public static void scanMedia(Context context,Uri uri) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Unlike saveToGallery, this blocks the caller until the copy ends, and it leaves the source
     * in place.
     */
    public static void copyFile(final Context context, final String sourceUri, final  String targetFilePath, final CopyProgressListener listener) {
        Uri fileUri = Uri.parse(sourceUri);
        File saveFile = new File(targetFilePath);
        InputStream is = null;
        OutputStream os = null;
        LogUtil.error("FileCopyManager", targetFilePath);
        ContentResolver contentResolver = context.getContentResolver();
        try {
            is = contentResolver.openInputStream(fileUri);
            // available() serves as the size estimate for progress. When it is 0, the check below
            // skips progress calls rather than dividing by zero.
            int available = is.available();
            os = new FileOutputStream(saveFile);
            byte[] buf = new byte[1024];
            int len = 0;
            int totalLen = 0;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
                totalLen = totalLen + len;
                if(listener != null && available > 0) {
                    float percent = totalLen * 1.0f /available;
                    listener.onProgress(percent);
                }
            }
            if(listener != null) {
                // Completion passes the total byte count as a boxed Integer: reads of 1024, 1024
                // and 500 bytes give 2548.
                listener.onProgress(totalLen);
            }
        } catch (Exception e) {
            if(listener != null) {
                listener.onProgress(null);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * One callback carries every phase, so receivers must check the runtime type: Float for
     * progress, String or Integer for completion, null for failure.
     */
    public interface CopyProgressListener {
        void onProgress(Object val);
    }
}
