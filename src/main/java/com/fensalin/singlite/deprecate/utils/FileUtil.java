/*
 * Keeps one place that decides where the app stores its files, and offers small read, write, copy
 * and delete helpers built on java.io and the Android content resolver. setLocalPath fills every
 * path field at once from a few roots: the app's external files folder (or the cache folder)
 * joined with a root folder name from a string resource, the external files folder for templates,
 * the internal files folder, and the cache folders. Each path getter calls setLocalPath lazily
 * while its field is still empty, so a path can be read before createFolders has made any
 * directory. Most I/O helpers catch their exceptions and report failure only through a false, null
 * or empty result, or not at all.
 */
package com.fensalin.singlite.deprecate.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.jniuse.AudioProcessor;

import app.music.Song;

import app.build.BuildFlavor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import app.util.ResourceProvider;
import app.util.LogUtil;

import analytics.SongFiles;

/**
 * All state is static and shared by every caller; the path fields act as a cache that setLocalPath
 * rewrites in full each time it runs, always with values computed the same way.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Each path field stays null until setLocalPath runs; the getters test it with
     * TextUtils.isEmpty, which treats null and "" alike, so any empty field triggers a full
     * recompute.
     */
    private static String activeCarsPath;
    private static String avatarPath;
    private static String giftResPath;
    private static String previewResPath;
    private static String kmultiSeatPath;
    private static String evlaViaPath;
    private static String commonSvgaPath;
    private static String praiseSkinPath;
    private static String pitchCorrectionPath;
    private static String bigEmojiSeatPath;
    private static String personalityMallPath;
    private static String clanThemePath;
    private static String valuesPath;
    private static String kChorusAccPath;
    private static String hsk;
    private static String svgaPath;
    private static String converPath;
    private static String svgaFramePath;
    private static String bayWindowPath;
    private static String hidePhotoPath;
    private static String svgaUrlPath;
    private static String downloadPath;
    private static String waterMarkPath;   //客戶端加水印資料夾
    private static String momentPicPath;

    private static String pushLogPath;     //推送記錄
    private static String imTakePhotoPath;  //拍照圖片
    private static String imTakeVideoPath;
    private static String imCacheVideoPath;

    private static String momentVideoPath;
    private static String momentVideoCachePath;

    private static String lyricPath;        //字幕檔案
    private static String accompanyPath;    //伴伶檔
    private static String logPath;
    private static String dataXmlPath;
    private static String dataDbPath;
    private static String songFriendsPath;  //朋友束緩存
    private static String songMySongPath;  //我的歌曲緩存
    private static String agoraLogPath;  //Agora log緩存
    private static String cpHouseSvgaPath;

    private static String lyricMarkPath;
    private static String cutLyricPath;


    /**
     * Unlike most fields, this one is built from the external cache folder rather than from
     * parentPath, and it has no trailing slash.
     */
    private static String harmonyAudios;
    private static String gameApkPath;  //遊戲包路徑
    private static String gameResPath;

    private static String templateSongPath;
    private static String templateOfficialPath;  //官方模板
    private static String templateUserPath;  //他人分享模板

    private static String templateSharePath;  //存放自己的或他人的分享模板
    private static String mvTemplatePath;   //模板資源路徑
    private static String chatBubblePath;   //聊天气泡下载路径
    /**
     * Built as getAppFilePath() + "/" + parent, so it moves with the storage choice made in
     * getAppFilePath.
     */
    private static String parentPath;       //根目錄
    /**
     * Holds only the root folder name read from the string resource, not a full path.
     */
    private static String parent;
    private static String templateFontPath;  //模板字型路徑
    /**
     * Lives under the internal cache folder, which the system may clear when storage runs low.
     */
    private static String apiCachePath;  //http緩存


    private static String qrCodePath;

    /**
     * Picks the base folder for parentPath and everything under it. The external app folder is
     * used when external storage is mounted or cannot be removed; otherwise the internal cache
     * folder is used.
     */
    public static String getAppFilePath() {
        String sb;
        if ("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            try {
                // getExternalFilesDir can return null, and getAbsolutePath then throws; the catch
                // turns that into the fixed path below.
                sb = App.getInstance().getExternalFilesDir("").getAbsolutePath();
            } catch (Exception e) {
                // The fallback is built from the package name, so a package "a.b" gives
                // "/storage/emulated/0/Android/data/a.b/files/"; it ends with a slash, so
                // parentPath gets a double slash there.
                sb = "/storage/emulated/0/Android/data/" + App.getInstance().getPackageName() +
                        "/files/";
            }
        } else {
            // Reached only when external storage is removable and not mounted; paths then sit in
            // internal cache storage.
            sb = App.getInstance().getCacheDir().getPath();
        }

        return sb;
    }

    /**
     * Shows the pattern every path getter below follows: if the field is null or empty,
     * setLocalPath recomputes all fields, not just this one, and then the field is returned. The
     * first call to any getter fills every path.
     */
    public static String parentPath() {
        if (TextUtils.isEmpty(parentPath)) setLocalPath();
        return parentPath;
    }

    public static String downloadPath() {
        if (TextUtils.isEmpty(downloadPath)) setLocalPath();
        return downloadPath;
    }

    public static String lyricPath() {
        if (TextUtils.isEmpty(lyricPath)) setLocalPath();
        return lyricPath;
    }

    public static String accompanyPath() {
        if (TextUtils.isEmpty(accompanyPath)) setLocalPath();
        return accompanyPath;
    }

    public static String chatBubblePath() {
        if (TextUtils.isEmpty(chatBubblePath)) setLocalPath();
        return chatBubblePath;
    }

    public static String logPath() {
        if (TextUtils.isEmpty(logPath)) setLocalPath();
        return logPath;
    }

    public static String dataXmlPath() {
        if (TextUtils.isEmpty(dataXmlPath)) setLocalPath();
        return dataXmlPath;
    }

    public static String dataDbPath() {
        if (TextUtils.isEmpty(dataDbPath)) setLocalPath();
        return dataDbPath;
    }

    public static String pushLogPath() {
        if (TextUtils.isEmpty(pushLogPath)) setLocalPath();
        return pushLogPath;
    }

    public static String agoraLogPath() {
        if (TextUtils.isEmpty(agoraLogPath)) setLocalPath();
        return agoraLogPath;
    }


    public static String getApiCachePath() {
        if (TextUtils.isEmpty(apiCachePath)) setLocalPath();
        return apiCachePath;
    }

    /**
     * The photoPath field is declared near the end of the class; methods may refer to static
     * fields declared later.
     */
    public static String photoPath() {
        if (TextUtils.isEmpty(photoPath)) setLocalPath();
        return photoPath;
    }

    public static String hidePhotoPath() {
        if (TextUtils.isEmpty(hidePhotoPath)) setLocalPath();
        return hidePhotoPath;
    }

    public static String momentPicPath() {
        if (TextUtils.isEmpty(momentPicPath)) setLocalPath();
        return momentPicPath;
    }

    public static String waterMarkPath() {
        if (TextUtils.isEmpty(waterMarkPath)) setLocalPath();
        return waterMarkPath;
    }

    public static String praiseSkinPath() {
        if (TextUtils.isEmpty(praiseSkinPath)) setLocalPath();
        return praiseSkinPath;
    }

    public static String pitchCorrectionPath() {
        if (TextUtils.isEmpty(pitchCorrectionPath)) setLocalPath();
        return pitchCorrectionPath;
    }


    public static String personalityMallPath() {
        if (TextUtils.isEmpty(personalityMallPath)) setLocalPath();
        return personalityMallPath;
    }

    public static String commonSvgaPath() {
        if (TextUtils.isEmpty(commonSvgaPath)) setLocalPath();
        return commonSvgaPath;
    }

    /**
     * setLocalPath points this at the "ambients" folder under internal files storage and places a
     * .nomedia marker in it.
     */
    public static String mp3AudioPath() {
        if (TextUtils.isEmpty(mp3AudioPath)) setLocalPath();
        return mp3AudioPath;
    }

    private static String mp3AudioPath;

    public static String valuesPath() {
        if (TextUtils.isEmpty(valuesPath)) setLocalPath();
        return valuesPath;
    }

    public static String bigEmojiSeatPath() {
        if (TextUtils.isEmpty(bigEmojiSeatPath)) setLocalPath();
        return bigEmojiSeatPath;
    }

    /**
     * Backed by kChorusAccPath, which setLocalPath sets to the "chrousAcc" folder under internal
     * files storage.
     */
    public static String kaccPath() {
        if (TextUtils.isEmpty(kChorusAccPath)) setLocalPath();
        return kChorusAccPath;
    }

    /**
     * Backed by the field hsk, an internal files subfolder that createFolders also creates.
     */
    public static String hskPath() {
        if (TextUtils.isEmpty(hsk)) setLocalPath();
        return hsk;
    }

    public static String clanThemePath() {
        if (TextUtils.isEmpty(clanThemePath)) setLocalPath();
        return clanThemePath;
    }

    public static String giftResPath() {
        if (TextUtils.isEmpty(giftResPath)) setLocalPath();
        return giftResPath;
    }

    public static String gameApkPath() {
        if (TextUtils.isEmpty(gameApkPath)) setLocalPath();
        return gameApkPath;
    }

    public static String gameResPath() {
        if (TextUtils.isEmpty(gameResPath)) setLocalPath();
        return gameResPath;
    }

    /**
     * Backed by mvTemplatePath under templateDirectory; setLocalPath puts a .nomedia marker in it,
     * so it exists after the first call.
     */
    public static String templatePath() {
        if (TextUtils.isEmpty(mvTemplatePath)) setLocalPath();
        return mvTemplatePath;
    }

    //字型
    public static String templateFontPath() {
        if (TextUtils.isEmpty(templateFontPath)) setLocalPath();
        return templateFontPath;
    }

    public static String templateSongPath() {
        if (TextUtils.isEmpty(templateSongPath)) setLocalPath();
        return templateSongPath;
    }

    //官方模板資源路徑
    public static String templateOfficialPath() {
        if (TextUtils.isEmpty(templateOfficialPath)) setLocalPath();
        return templateOfficialPath;
    }

    //他人模板資源路徑
    public static String templateUsersPath() {
        // Backed by templateUserPath, the "users" folder under templateDirectory.
        if (TextUtils.isEmpty(templateUserPath)) setLocalPath();
        return templateUserPath;
    }

    public static String templateSharePath() {
        if (TextUtils.isEmpty(templateSharePath)) setLocalPath();
        return templateSharePath;
    }

    public static String previewResPath() {
        if (TextUtils.isEmpty(previewResPath)) setLocalPath();
        return previewResPath;
    }

    public static String kmultiSeatPath() {
        if (TextUtils.isEmpty(kmultiSeatPath)) setLocalPath();
        return kmultiSeatPath;
    }

    public static String avatarPath() {
        if (TextUtils.isEmpty(avatarPath)) setLocalPath();
        return avatarPath;
    }

    public static String activeCarsPath() {
        if (TextUtils.isEmpty(activeCarsPath)) setLocalPath();
        return activeCarsPath;
    }

    public static String converPath() {
        if (TextUtils.isEmpty(converPath)) setLocalPath();
        return converPath;
    }

    public static String svgaPath() {
        if (TextUtils.isEmpty(svgaPath)) setLocalPath();
        return svgaPath;
    }

    public static String svgaUrlPath() {
        if (TextUtils.isEmpty(svgaUrlPath)) setLocalPath();
        return svgaUrlPath;
    }

    public static String svgaFramePath() {
        if (TextUtils.isEmpty(svgaFramePath)) setLocalPath();
        return svgaFramePath;
    }

    public static String bayWindowPath() {
        if (TextUtils.isEmpty(bayWindowPath)) setLocalPath();
        return bayWindowPath;
    }


    public static String songFriendsPath() {
        if (TextUtils.isEmpty(songFriendsPath)) setLocalPath();
        return songFriendsPath;
    }

    public static String cutLyricPath() {
        if (TextUtils.isEmpty(cutLyricPath)) setLocalPath();
        return cutLyricPath;
    }

    public static String songMySongPath() {
        if (TextUtils.isEmpty(songMySongPath)) setLocalPath();
        return songMySongPath;
    }


    /**
     * Backed by harmonyAudios, which is not under parentPath but under the external cache folder.
     */
    public static String harmonyAudioPath() {
        if (TextUtils.isEmpty(harmonyAudios)) setLocalPath();
        return harmonyAudios;
    }

    public static String cpHouseSvgaPath() {
        if (TextUtils.isEmpty(cpHouseSvgaPath)) setLocalPath();
        return cpHouseSvgaPath;
    }


    public static String imTakePhotoPath() {
        if (TextUtils.isEmpty(imTakePhotoPath)) setLocalPath();
        return imTakePhotoPath;
    }

    public static String imTakeVideoPath() {
        if (TextUtils.isEmpty(imTakeVideoPath)) setLocalPath();
        return imTakeVideoPath;
    }

    public static String imCacheVideoPath() {
        if (TextUtils.isEmpty(imCacheVideoPath)) setLocalPath();
        return imCacheVideoPath;
    }


    public static String momentVideoPath() {
        if (TextUtils.isEmpty(momentVideoPath)) setLocalPath();
        return momentVideoPath;
    }

    public static String momentVideoCachePath() {
        if (TextUtils.isEmpty(momentVideoCachePath)) setLocalPath();
        return momentVideoCachePath;
    }

    public static String lyricMarkPath() {
        if (TextUtils.isEmpty(lyricMarkPath)) setLocalPath();
        return lyricMarkPath;
    }

    /**
     * The fuToolsPath field is declared near the end of the class and points at the "futools"
     * folder in internal files storage.
     */
    public static String fuToolsPath() {
        if (TextUtils.isEmpty(fuToolsPath)) setLocalPath();
        return fuToolsPath;
    }

    public static String qrCodePath() {
        if (TextUtils.isEmpty(qrCodePath)) setLocalPath();
        return qrCodePath;
    }



    /**
     * Only checks that something exists at the path given by SongFiles; a directory or an empty
     * file at that path also counts as present.
     */
    public static boolean isSongFileExists(int songId) {
        String filePath = SongFiles.Companion.getSongFilePath(songId, false);// 獲取文件路徑
        File file = new File(filePath);// 使用文件路徑創建File對象
        return file.exists();// 返回文件是否存在的布林值
    }

    /**
     * The song must not be null, since its id is read directly.
     */
    public static boolean isSongFileExists(Song song) {
        return isSongFileExists(song.id);// 檢查指定歌曲文件是否存在
    }


    /**
     * Uses the same mounted-or-not-removable test as getAppFilePath, but returns the shared
     * external storage root instead of the app folder. saveWorksToDownload joins it with
     * "/Download/" on older systems.
     */
    public static String getSDFilePath() {
        String sb;
        if ("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            sb = Environment.getExternalStorageDirectory().getPath();
        } else {
            sb = App.getInstance().getCacheDir().getPath();
        }

        return sb;
    }

    /**
     * readFile drops this marker when a line break follows it, so "a$LINE$\nb" becomes "ab".
     * String.replace matches it literally, so the dollar signs are not a pattern.
     */
    private static final String CUSTOM_END_LINE_TAG = "$LINE$";


    /**
     * True only for the MEDIA_MOUNTED state; a read-only mount gives a different state and returns
     * false. readFile and the first two saveBitmapToFile overloads do nothing when it is false.
     */
    public static boolean sdCardAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads a whole file into an array sized from file.length(). Returns null for a null file or
     * when the stream ends before the array is full. Errors from opening or reading are thrown to
     * the caller, and the stream is closed in finally either way.
     */
    public static byte[] getByte(File file) throws IOException {
        byte[] bytes = null;
        if (file != null) {
            InputStream is = new FileInputStream(file);
            try {
                int length = (int)file.length();
                if (length > Integer.MAX_VALUE) {   // 当文件的长度超过了int的最大值
                    LogUtil.debug(TAG, "file too big.");
                    return null;
                }

                bytes = new byte[length];
                int offset = 0;
                int numRead = 0;
                // read may return fewer bytes than asked, so the loop advances offset until the
                // array is full or read returns -1; a 10-byte file read as 6 then 4 ends with
                // offset 10.
                while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length
                        - offset)) >= 0) {
                    offset += numRead;
                }
                // 确保所有数据均被读取
                if (offset < bytes.length) {
                    LogUtil.debug(TAG, "file length error.");
                    return null;
                }
            } finally {
                is.close();
            }
            return bytes;
        } else {
            // A null file gives a null array, the same result as a short read, so callers cannot
            // tell the two apart.
            return bytes;
        }
    }

    /**
     * Returns false for an empty argument or a missing source; otherwise returns whatever
     * File.renameTo reports, which can be false even when the source exists.
     */
    public static boolean renameFile(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) return false;
        File fromFile = new File(from);
        if (fromFile.exists()){
            File toFile = new File(to);
            return fromFile.renameTo(toFile);
        }
        return false;
    }

    /**
     * False for an empty path or a missing file; a non-empty directory also gives false because
     * File.delete only removes empty ones.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        if (file.exists()){
            return file.delete();
        }
        return false;
    }

    /**
     * Copies in 1 KB chunks and overwrites the target. The result is true only when every byte was
     * written, the output was flushed, and both streams closed. A target whose parent folder is
     * missing fails at open and gives false.
     */
    public static boolean copyFile(String orgin, String target) {
        if (TextUtils.isEmpty(orgin)) return false;
        File file = new File(orgin);
        if (!file.exists()) return false;

        boolean isOk = false;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(orgin);
            fos = new FileOutputStream(target);

            int length;
            byte[] buffer = new byte[1024];
            while ((length = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }

            fos.flush();
            isOk = true;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // Because this return sits in finally, a close failure gives false even after a
                // full copy.
                return false;
            }
        }

        return isOk;
    }

    /**
     * Returns the file's text, or "" when the file is null, storage is not mounted, the file is
     * missing, or reading fails. With decrypt set on a known build flavor, the text comes from
     * AudioProcessor instead of being read here.
     */
    public static String readFile(File file, boolean decrypt) {
        if (file == null || !sdCardAvailable()) {
            return "";
        }

        if (file.exists()) {
            // Logs the path and the size in whole kilobytes; the integer division makes a
            // 1536-byte file log as 1.
            LogUtil.info(TAG, "\u8b80\u53d6\u6587\u4ef6" + file.getAbsolutePath() + "," + file.length() / (1024));
        } else {
            LogUtil.warn(TAG, "\u6587\u4ef6" + file.getAbsolutePath() + "\u4e0d\u5b58\u5728");
            return "";
        }

        //解密檔案
        if (BuildFlavor.isKnownFlavor() && decrypt){
            // Text from this branch is returned as-is, so CUSTOM_END_LINE_TAG markers are not
            // stripped from it.
            return AudioProcessor.INSTANCE.getOrgText(App.getInstance(), file.getPath());
        }


        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            byte[] buffer = new byte[4096];
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1; the loop variable carries the count of
            // each read.
            for (int i = 0; (i = inputStream.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, i);
            }
            outputStream.flush();
            outputStream.close();
            // toString decodes with the platform default charset. The "\r\n" and "\n" forms are
            // both removed, so "x$LINE$\r\ny" becomes "xy"; a marker not followed by a line break
            // is kept.
            String text = new String(outputStream.toString()).replace(CUSTOM_END_LINE_TAG + "\r\n", "").replace(CUSTOM_END_LINE_TAG + "\n", "");
            return text;
        } catch (Exception e) {
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads a whole file through a growing buffer and returns null on any IOException, including a
     * missing file. A null path is not an IOException and is not caught here.
     */
    public static byte[] getBytes(String path) {
        byte[] data = null;
        int len = 0;
        try {
            File file = null;
            file = new File(path);
            FileInputStream fis;
            fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            try {
                while ((len = fis.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
            } finally {
                fis.close();
            }
            baos.close();
            data = baos.toByteArray();
        } catch (IOException e) {
            // do nothing
        }
        return data;
    }

    /**
     * The base folder of the six template paths; it comes from the external files folder, or from
     * the internal cache folder when that is null.
     */
    public static String getTemplateDirectory() {
        if (TextUtils.isEmpty(templateDirectory)) setLocalPath();
        return templateDirectory;
    }

    /**
     * Reads back one object written by saveObjectToFile. Both an I/O failure and an unknown class
     * give null, so null is also what a missing or damaged file returns. The caller must cast the
     * result.
     */
    public static Object getObjectFromFile(final File file) {
        ObjectInputStream is = null;
        Object obj = null;
        try {
            is = new ObjectInputStream(new FileInputStream(file));
            obj = is.readObject();
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        return obj;
    }

    /**
     * Compresses the whole bitmap into memory first and then writes the bytes, overwriting the
     * file. rate is the quality passed to Bitmap.compress, from 0 to 100; lossless formats such as
     * PNG ignore it.
     */
    public static void saveBitmapToFile(File file, Bitmap bitmap, int rate,
                                        Bitmap.CompressFormat format) {
        if (bitmap == null || !sdCardAvailable()) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, rate, baos);
        byte[] data = baos.toByteArray();
        try {
            // saveByteToFile hides write errors, but when a failed close is rethrown it is still
            // an IOException at run time, so this catch stops it and baos.close is skipped.
            saveByteToFile(file, data);
            baos.close();
        } catch (IOException e) {
        }
    }

    /**
     * Writes JPEG at full quality, 100.
     */
    public static void saveBitmapToFile(File file, Bitmap bitmap) {
        saveBitmapToFile(file, bitmap, 100, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Copies the content behind the URI into target, overwriting it. The buffer takes available()
     * clamped to the range 1 KB to 1 MB: 0 gives 1024, 300000 stays 300000, 5000000 gives 1048576.
     * Every failure is caught and ignored, so a failure part way leaves whatever was written.
     */
    public static void saveUriFile(Context context, Uri sourceUri, File target){
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(sourceUri);
            fileOutputStream = new FileOutputStream(target);

            byte[] buffer = new byte[Math.max(1024, Math.min(inputStream.available(), 1024 * 1024))];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
        } catch (Exception e){
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     *
     * @param from 檔案位置
     * @param to   存到手機Download夾檔名
     * @param style 0 mp4, 1 mp3, 2 m4a
     */
    public static void saveWorksToDownload(String from,String to, int style) {
        // On API 29 and later the file goes through a MediaStore Downloads row, since direct
        // writes to the shared Download folder are not allowed there. Older systems copy the file
        // directly and ask the media scanner to index it.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = App.getInstance().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, to);
            values.put(MediaStore.Audio.Media.DATE_MODIFIED, System.currentTimeMillis());
            values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
            Uri uri = null;
            FileInputStream fis = null;
            OutputStream os = null;
            boolean written = false;

            try {
                // Styles 0, 1 and 2 build the same row and differ only in MIME type: video/mp4,
                // audio/mp3 and audio/m4a.
                if (style == 0) {
                    values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/");
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, to);
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "video/mp4");
                    uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                } else if (style == 1) {
                    values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/");
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, to);
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
                    uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                } else if (style == 2) {
                    values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/");
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, to);
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/m4a");
                    uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                }

                os = contentResolver.openOutputStream(uri);
                fis = new FileInputStream(from);
                byte[] buffer = new byte[2048];
                int len;
                // Copies in 2 KB chunks; the loop stops on -1 at end of stream.
                while ((len = fis.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
                // Set only after the last chunk is written, so any exception above leaves it
                // false.
                written = true;

            } catch (FileNotFoundException e) {

            } catch (IOException e) {

            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (os != null) {
                        os.flush();
                        os.close();
                    }

                } catch (IOException e) {
                    // A failed flush or close counts as a failed save even when every byte was
                    // written.
                    written = false;
                }
                // Removes the inserted row after a failed or partial copy, so Downloads does not
                // list an entry for an incomplete file.
                if (!written && uri != null) {
                    contentResolver.delete(uri, null, null);
                }
            }
        } else {
            // The result of copyFile is not checked here; the scan broadcast below is sent either
            // way.
            copyFile(from, getSDFilePath() + "/Download/" + to);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(getSDFilePath() + "/Download/" + to)));
            App.getInstance().sendBroadcast(intent);
        }
    }


    /**
     * PNG at quality 100; the quality value has no effect on this lossless format.
     */
    public static void saveBitmapToFilePng(File file, Bitmap bitmap) {
        saveBitmapToFile(file, bitmap, 100, Bitmap.CompressFormat.PNG);
    }

    /**
     * Streams the bitmap straight into the file at quality 100, with no copy in memory. Nothing
     * happens for a null bitmap or unmounted storage, and every error is ignored.
     */
    public static void saveBitmapToFile(File file, Bitmap bitmap,
                                        Bitmap.CompressFormat format) {
        if (bitmap == null || !sdCardAvailable()) {
            return;
        }

        FileOutputStream outputStream = null;
        try {
            if (!file.exists()) {
                // createNewFile throws when the parent folder is missing; the catch below swallows
                // that, and nothing is written.
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            bitmap.compress(format, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Overwrites the file with data. Open and write errors are swallowed, but a failed close
     * escapes as an undeclared IOException through sneakyThrow.
     */
    public static void saveByteToFile(File file, byte[] data) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
        } catch (Exception e) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // a failed close is passed on to the caller
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * Writes the object with Java serialization, overwriting the file, for later reading by
     * getObjectFromFile. An object that cannot be serialized raises NotSerializableException, an
     * IOException, which is ignored. The file then holds only the stream header.
     */
    public static void saveObjectToFile(Object object, File file) {
        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(file));
            os.writeObject(object);
            os.flush();
        } catch (IOException e) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Writes content followed by the platform line separator, appending when append is true and
     * replacing the file otherwise. Only failures to open the file reach the catch, because
     * PrintWriter never throws on write errors.
     */
    public static void saveStringToFile(File file, String content, boolean append) {
        if (file == null) {
            return;
        }

        PrintWriter writer = null;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, append);
            writer = new PrintWriter(outputStream);
            writer.println(content);
            writer.flush();
            outputStream.flush();
        } catch (IOException e) {
        } finally {
            try {
                if (writer != null) {
                    // Closing the PrintWriter also closes outputStream, so the second close below
                    // does nothing.
                    writer.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Same as saveStringToFile but with print instead of println, so no line separator is added.
     * Unlike that method, it has no guard for a null file.
     */
    public static void saveStringToFileNoEnter(File file, String content, boolean append) {
        PrintWriter writer = null;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, append);
            writer = new PrintWriter(outputStream);
            writer.print(content);
            writer.flush();
            outputStream.flush();
        } catch (IOException e) {
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Creates an empty marker file, making its parent folders first. The Android media scanner
     * skips folders that hold a .nomedia file, so their images and audio stay out of galleries and
     * music apps. An existing marker is left as is.
     */
    public static void makeNoMedia(File noMedia){
        if (!noMedia.exists()){
            try {
                noMedia.getParentFile().mkdirs();
                noMedia.createNewFile();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Recomputes every path, then makes the main folders; mkdirs creates any missing parents, and
     * its result is ignored. Folders not listed here, such as giftResPath or the template folders,
     * are not made by this method.
     */
    public static void createFolders() {
        setLocalPath();//確定目錄結構

        // Most folders below sit under parentPath, while avatar, hsk, conversion and pitch folders
        // sit under internal files storage, so both trees get created.
        File parentDir = new File(parentPath());
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }

        File savaDir = new File(downloadPath());
        if (!savaDir.exists()) {
            savaDir.mkdirs();
        }

        File photo = new File(photoPath());
        if (!photo.exists()) {
            photo.mkdirs();
        }
        File lyricMark = new File(lyricMarkPath());
        if (!lyricMark.exists()) {
            lyricMark.mkdirs();
        }

        File log = new File(logPath());
        if (!log.exists()) {
            log.mkdirs();
        }
        File dataXml = new File(dataXmlPath());
        if (!dataXml.exists()) {
            dataXml.mkdirs();
        }
        File pushLog = new File(pushLogPath());
        if (!pushLog.exists()) {
            pushLog.mkdirs();
        }
        File db = new File(dataDbPath());
        if (!db.exists()) {
            db.mkdirs();
        }

        File songFriends = new File(songFriendsPath());
        if (!songFriends.exists()) {
            songFriends.mkdirs();
        }

        File songMySong = new File(songMySongPath());
        if (!songMySong.exists()) {
            songMySong.mkdirs();
        }

        File song = new File(accompanyPath());
        if (!song.exists()) {
            song.mkdirs();
        }

        File avatar = new File(avatarPath());
        if (!avatar.exists()){
            avatar.mkdirs();
        }

        File tweenWaterMark = new File(waterMarkPath());
        if (!tweenWaterMark.exists()){
            tweenWaterMark.mkdirs();
        }

        File activeCars = new File(activeCarsPath());
        if (!activeCars.exists()){
            activeCars.mkdirs();
        }

        File hsk = new File(hskPath());
        if (!hsk.exists()){
            hsk.mkdirs();
        }

        File conver = new File(converPath());
        if (!conver.exists()){
            conver.mkdirs();
        }
        File forWindowSVGA = new File(svgaFramePath());
        if (!forWindowSVGA.exists()){
            forWindowSVGA.mkdirs();
        }

        File bayWindow = new File(bayWindowPath());
        if (!bayWindow.exists()){
            bayWindow.mkdirs();
        }

        File cutLyric = new File(cutLyricPath());
        if (!cutLyric.exists()){
            cutLyric.mkdirs();
        }


        File agoraLog = new File(agoraLogPath());
        if (!agoraLog.exists()){
            agoraLog.mkdirs();
        }

        File takePhoto = new File(imTakePhotoPath());
        if (!takePhoto.exists()){
            takePhoto.mkdirs();
        }

        File takeVideo = new File(imTakeVideoPath());
        if (!takeVideo.exists()){
            takeVideo.mkdirs();
        }


        File cacheVideo = new File(imCacheVideoPath());
        if (!cacheVideo.exists()){
            cacheVideo.mkdirs();
        }


        File qrcode = new File(qrCodePath());
        // The qrcode, moment and pitch folders use the same exists-then-mkdirs check in a shorter
        // form.
        if (!qrcode.exists()) qrcode.mkdirs();

        File momentPic = new File(momentPicPath());
        if (!momentPic.exists()) momentPic.mkdirs();

        File momentVideo = new File(momentVideoPath());
        if (!momentVideo.exists()) momentVideo.mkdirs();

        File momentVideoCache = new File(momentVideoCachePath());
        if (!momentVideoCache.exists()) momentVideoCache.mkdirs();

        File fildPitch = new File(pitchCorrectionPath());
        if (!fildPitch.exists()) fildPitch.mkdirs();
    }

    /**
     * Rebuilds every path field unconditionally and needs App.getInstance() and the string
     * resource to be available. Example: with a base of "<base>" and a root name "<root>",
     * downloadPath becomes "<base>/<root>/Download". As a side effect it creates five folders
     * through makeNoMedia.
     */
    public static void setLocalPath() {
        parent = ResourceProvider.get().getString(R.string.root_dir);
        parentPath = getAppFilePath() + "/" + parent;
        downloadPath = parentPath + "/Download";
        chatBubblePath = parentPath + "/chatBubble";
        photoPath = parentPath + "/Photos";
        hidePhotoPath = parentPath + "/Photos2";
        lyricMarkPath = parentPath + "/lyricmark";
        gameApkPath = parentPath + "/apk/game";
        logPath = parentPath + "/log";
        dataXmlPath = parentPath + "/data/xml";
        pushLogPath = parentPath + "/pushlog";
        // Some paths end with a slash and some do not. Callers adding a file name must match:
        // songFriendsPath + "a" gives ".../friends/a", but logPath + "a" gives ".../loga".
        songFriendsPath = parentPath + "/song/friends/";
        waterMarkPath = parentPath + "/waterMark/";
        accompanyPath = parentPath + "/accompany/";
        lyricPath = parentPath + "/lyric/";
        imTakePhotoPath = parentPath + "/im/takePhoto/";
        imTakeVideoPath = parentPath + "/im/takeVideo/";
        imCacheVideoPath = parentPath + "/im/cacheVideo/";
        harmonyAudios = new File(App.getInstance().getExternalCacheDir(), "harmonyAudios").getAbsolutePath();
        qrCodePath = parentPath + "/qrcode/";
        momentPicPath = parentPath + "/momentPic/";
        momentVideoPath = parentPath + "/momentVideo/";
        momentVideoCachePath = parentPath + "/momentVideoCache/";
        gameResPath = parentPath + "/gameRes/";
        songMySongPath = parentPath + "/song/mySong/";
        dataDbPath = parentPath + "/data/db";


        // Template folders do not use getAppFilePath; they depend only on whether
        // getExternalFilesDir returns null.
        File dir = App.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            templateDirectory = App.getInstance().getCacheDir().getPath() + "/template";
        } else {
            templateDirectory = dir.getPath() + "/template";
        }

        mvTemplatePath = templateDirectory + "/mvTemplate/";
        templateFontPath = templateDirectory + "/font/";
        templateSongPath = templateDirectory + "/song/";
        templateOfficialPath = templateDirectory + "/official/";
        templateUserPath = templateDirectory + "/users/";
        templateSharePath = templateDirectory + "/share/";

        // Paths under the internal files folder do not depend on the external storage state
        // checked in getAppFilePath.
        File folderTemp=App.getInstance().getFilesDir();
        avatarPath = folderTemp.getPath() + "/avatar/";
        giftResPath = folderTemp.getPath() + "/giftRes/";
        previewResPath = folderTemp.getPath() + "/previewRes/";
        activeCarsPath = folderTemp.getPath() + "/carsRes/";
        kmultiSeatPath = folderTemp.getPath() + "/kmultiSeat/";
        evlaViaPath = folderTemp.getPath() + "/evlaViaRes/";
        commonSvgaPath = folderTemp.getPath() + "/commonSvga/";
        praiseSkinPath = folderTemp.getPath() + "/praiseSkin/";
        pitchCorrectionPath = folderTemp.getPath() + "/pitchCorrection/";
        personalityMallPath = folderTemp.getPath() + "/personalityMall/";
        bigEmojiSeatPath = folderTemp.getPath() + "/bigEmoji/";
        clanThemePath = folderTemp.getPath() + "/clanTheme/";
        valuesPath = folderTemp.getPath() + "/values/";
        kChorusAccPath = folderTemp.getPath() + "/chrousAcc/";
        hsk = folderTemp.getPath() + "/hsk/";
        svgaPath = folderTemp.getPath() + "/svga/";
        svgaUrlPath = folderTemp.getPath() + "/svgaUrl/";
        converPath = folderTemp.getPath() + "/conver/";
        svgaFramePath = folderTemp.getPath() + "/svgaFrame/";
        bayWindowPath = folderTemp.getPath() + "/bayWindow/";
        fuToolsPath = folderTemp.getPath() + "/futools/";
        cutLyricPath = folderTemp.getPath() + "/cutLyric/";
        cpHouseSvgaPath = folderTemp.getPath() + "/cpHouseSvga/";
        agoraLogPath = folderTemp.getPath() + "/agora/";
        mp3AudioPath = folderTemp.getPath() + "/ambients/";
        mvGamePath = folderTemp.getPath() + "/mvGame/";

        apiCachePath = App.getInstance().getCacheDir().getPath() + "/apicache/";

        //确保资源夹有.nomedia檔案
        makeNoMedia(new File(mvTemplatePath, ".nomedia"));
        // makeNoMedia calls mkdirs on each marker's parent, so these five folders exist after the
        // first getter call, even before createFolders.
        makeNoMedia(new File(mp3AudioPath, ".nomedia"));
        makeNoMedia(new File(harmonyAudios, ".nomedia"));
        makeNoMedia(new File(hidePhotoPath, ".nomedia"));
        makeNoMedia(new File(accompanyPath, ".nomedia"));
    }

    private static String fuToolsPath;
    private static String photoPath;
    private static String mvGamePath;

    /**
     * Set by setLocalPath before the six template paths that are built from it.
     */
    private static String templateDirectory;

    /**
     * Lazy getter for evlaViaPath, an internal files subfolder; createFolders does not create it.
     */
    public static String getEvlaViaPath() {
        if(TextUtils.isEmpty(evlaViaPath)){
            setLocalPath();
        }
        return evlaViaPath;
    }

    /**
     * Deletes only the regular files ending in ".temp" that sit directly in the folder; subfolders
     * are not searched. A missing path, or one that listFiles cannot read, such as a plain file,
     * does nothing.
     */
    public static void deleteTempFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".temp")) {
                file.delete();
            }
        }
    }

    /**
     * Deletes a ".v" file only when no matching ".hsing" file sits beside it: "take1.v" stays
     * while "take1.hsing" exists. lastIndexOf cuts only the final suffix, so "a.v.v" is checked
     * against "a.v.hsing".
     */
    public static void deleteTempVoice(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".v")) {
                File mergeFile = new File(file.getParent(), file.getName().substring(0, file.getName().lastIndexOf(".v")) + ".hsing");
                if (!mergeFile.exists()) {
                    file.delete();
                }
            }
        }
    }

    // 清除資料夾全部檔案
    public static void deleteFilesInFolder(File folder) {
        // A null or missing folder, or one whose listing fails, is left alone.
        if (folder == null || !folder.exists())
            return;
        File[] files = folder.listFiles();
        if (files == null)
            return;
        // Recursion deletes files at every depth but keeps all directories, so the result is the
        // same tree of folders with no files.
        for (File file : files) {
            if (file.isDirectory())
                deleteFilesInFolder(file);
            else
                file.delete();
        }
    }

    /**
     * Deletes the folder and everything under it, children first. The folder must not be null, and
     * each delete result is ignored.
     */
    public static void deleteFolder(File folder){
        if(folder.exists()){
            File[] files = folder.listFiles();
            if(files != null && files.length > 0){
                for(File f : files){
                    if(f != null){
                        if(f.isFile()){
                            f.delete();
                        }else if(f.isDirectory()){
                            deleteFolder(f);
                        }
                    }
                }
                // Deleted last because File.delete fails on a directory that still has entries.
                folder.delete();
            }else{
                folder.delete();
            }
        }
    }

    public static File[] listFilesFilterHidden(File dir) {
        // isHidden on Android's Unix-style file system means a name starting with ".", so .nomedia
        // markers are left out; the result is null when dir cannot be listed.
        return dir.listFiles(file -> !file.isHidden());
    }

    /**
     * Lazy getter for the "mvGame" folder under internal files storage; createFolders does not
     * create it.
     */
    public static String mvGamePath() {
        if(TextUtils.isEmpty(mvGamePath)){
            setLocalPath();
        }
        return mvGamePath;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the exception leaves a
        // method that declares no checked exceptions. T is inferred as RuntimeException at the
        // call site. The RuntimeException return type lets callers write "throw sneakyThrow(e)"
        // for flow analysis, even though the method never returns.
        throw (T) thrown;
    }
}
