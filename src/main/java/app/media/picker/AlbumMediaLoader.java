/*
 * Builds MediaStore queries for the media picker and runs them as a CursorLoader over the external
 * files table. The static create method reads PickerOptions and the album, chooses one of the
 * selection strings and a matching argument array, then constructs the loader. loadInBackground
 * runs the query and, when capture is enabled and storage is accessible, places a one-row Capture
 * cursor in front of the results. Every selection ends with a size floor taken from PickerOptions'
 * requestCode, and every query sorts by datetaken descending.
 */
package app.media.picker;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.fensalin.singlite.deprecate.mediapicker.photopicker.entity.Album;

import androidx.loader.content.CursorLoader;

import java.util.Arrays;

import app.picker.PickerOptions;
import storage.StorageHelper;
import app.util.LogUtil;

public class AlbumMediaLoader extends CursorLoader {
    /**
     * MediaStore.Files on the external volume holds images and videos together, which is why every
     * selection filters on MEDIA_TYPE.
     */
    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * Column order matters: the capture row built in loadInBackground supplies its values in this same order.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "duration",
    };
    /**
     * Selection strings are built once when the class is initialized, so the size floor is
     * whatever requestCode PickerOptions held at that moment, and later changes to it do not reach
     * these queries. Each ? is filled in order from the argument array that create pairs with it;
     * here that is two media types.
     */
    private static final String SELECTION_IMAGE_VIDEO = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + ") AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    private static final String[] ARGS_IMAGE_VIDEO = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };
    /**
     * One placeholder: a single media type.
     */
    private static final String SELECTION_VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    /**
     * Three placeholders in order: two media types, then the bucket id, matching argsAlbum.
     */
    private static final String SELECTION_IMAGE_VIDEO_BUCKET = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + ") AND " + " " + MediaStore.MediaColumns.BUCKET_ID + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    /**
     * Two placeholders, media type then bucket id, matching argsBucket.
     */
    private static final String SELECTION_BUCKET = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + " " + MediaStore.MediaColumns.BUCKET_ID + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    /**
     * Media type, then MIME type; argsGif supplies image/gif for the second.
     */
    private static final String SELECTION_IMAGE_GIF = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                                                      + " AND " + MediaStore.MediaColumns.MIME_TYPE + "=?"
                                                      + " AND " + MediaStore.MediaColumns.SIZE + ">"
                                                      + PickerOptions.getInstance().requestCode;
    /**
     * Placeholder order is media type, bucket id, then MIME type, which argsGifBucket follows.
     */
    private static final String SELECTION_BUCKET_GIF = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + " " + MediaStore.MediaColumns.BUCKET_ID + "=?"
            + " AND " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    /**
     * Six placeholders: two media types followed by four MIME types, filled from
     * ARGS_IMAGE_VIDEO_MIME.
     */
    private static final String SELECTION_IMAGE_VIDEO_MIME = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " OR " +
            // 媒体类型（图片、视频）
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + ") AND ("
            // 类型（image/jpeg、image/png、image/jpg、video/mp4）
            + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            // 且大于某个大小
            + ") AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    /**
     * Takes the same six arguments as SELECTION_IMAGE_VIDEO_MIME.
     */
    private static final String SELECTION_IMAGE_VIDEO_MIME_SIZE = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " OR " +
            // 媒体类型（图片、视频）
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + ") AND ("
            // 类型（image/jpeg、image/png、image/jpg、video/mp4）
            + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            // 且大于某个大小
            + ") AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;

    /**
     * Order must match the placeholders: the two media types come before the four MIME types.
     */
    private static final String[] ARGS_IMAGE_VIDEO_MIME = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
            "image/jpeg",
            "image/png",
            "image/jpg",
            "video/mp4",
    };
    // (媒体类型) and (三种mime类型之一) and (大于某个大小)
    private static final String SELECTION_IMAGE_MIME = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND (" + MediaStore.MediaColumns.MIME_TYPE + "=?" + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?" + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?" + ")"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    /**
     * Four placeholders, a media type and then three MIME types, supplied by argsImage.
     */
    private static final String SELECTION_IMAGE_MIME_OR = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                                                            + " AND (" + MediaStore.MediaColumns.MIME_TYPE + "=?"
                                                            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?"
                                                            + " OR " + MediaStore.MediaColumns.MIME_TYPE + "=?" + ")"
                                                            + " AND " + MediaStore.MediaColumns.SIZE + ">"
                                                            + PickerOptions.getInstance().requestCode;
    /**
     * Media type, then MIME type; argsVideo supplies video/mp4 for the second.
     */
    private static final String SELECTION_VIDEO_MP4 = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;
    private static final String SELECTION_VIDEO_MP4_LEGACY = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">"
            + PickerOptions.getInstance().requestCode;

    /**
     * Read only in loadInBackground, where it decides whether the Capture row is prepended.
     */
    private final boolean captureEnabled;

    /**
     * Private, so every loader comes from create, which pairs each selection with its argument
     * array; results are sorted newest first by datetaken.
     */
    private AlbumMediaLoader(Context context, String selection, String[] selectionArgs, boolean enableCapture) {
        super(context, FILES_URI, PROJECTION, selection, selectionArgs, "datetaken DESC");
        captureEnabled = enableCapture;
    }

    /**
     * API 29 is Android 10; create uses this check to choose between selection variants.
     */
    private static boolean isLegacyStorage() {
        return Build.VERSION.SDK_INT < 29;
    }

    /**
     * Each argument builder returns its values in the order its selection's placeholders expect,
     * with media types passed as decimal strings.
     */
    private static String[] argsAlbum(String bucketId) {
        return new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), bucketId};
    }

    private static String[] argsGifBucket(int mediaType, String bucketId) {
        return new String[]{
                String.valueOf(mediaType), bucketId, "image/gif"
        };
    }

    private static String[] argsBucket(int mediaType, String bucketId) {
        return new String[]{
                String.valueOf(mediaType), bucketId
        };
    }

    private static String[] argsGif(int mediaType) {
        return new String[]{
                String.valueOf(mediaType), "image/gif"
        };
    }

    private static String[] argsMediaType(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    private static String[] argsVideo(int mediaType) {
        return new String[]{String.valueOf(mediaType), "video/mp4"};
    }

    private static String[] argsImage(int mediaType) {
        return new String[]{
                String.valueOf(mediaType),
                "image/jpeg",
                "image/png",
                "image/jpg"};
    }

    /**
     * The first split is on album.isAll(): the all-media album filters only by type, MIME and
     * size, while any other album also requires BUCKET_ID to equal album.getBucketId(). Within
     * each split, the first selectable-kind check that passes wins, in the order image, video,
     * audio, and a combined image-and-video query is the fallback. For example, a non-all album
     * with images selectable yields SELECTION_BUCKET_GIF with the image type, the bucket id and
     * image/gif.
     */
    public static CursorLoader create(Context context, Album album, boolean enableCapture) {

        String selection;   // SQL条件
        String[] selectionArgs;    // 条件的参数

        if (album.isAll()) {
            // With preview on, every branch except the image one adds a MIME filter.
            if (PickerOptions.getInstance().previewEnabled) {       // 预览开启
                if (PickerOptions.getInstance().isImageSelectable()) {
                    selection = SELECTION_IMAGE_GIF;
                    selectionArgs = argsGif(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                } else if (PickerOptions.getInstance().isVideoSelectable()) {
                    if (AlbumMediaLoader.isLegacyStorage()) {
                        selection = SELECTION_IMAGE_MIME;
                    } else {
                        selection = SELECTION_IMAGE_MIME_OR;
                    }
                    selectionArgs = argsImage(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                } else if (PickerOptions.getInstance().isAudioSelectable()) {
                    if (AlbumMediaLoader.isLegacyStorage()) {
                        selection = SELECTION_VIDEO_MP4;
                    } else {
                        selection = SELECTION_VIDEO_MP4_LEGACY;
                    }
                    selectionArgs = argsVideo(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                } else {
                    if (AlbumMediaLoader.isLegacyStorage()) {
                        selection = SELECTION_IMAGE_VIDEO_MIME;
                    } else {
                        selection = SELECTION_IMAGE_VIDEO_MIME_SIZE;
                    }
                    selectionArgs = ARGS_IMAGE_VIDEO_MIME;
                }
            } else if (PickerOptions.getInstance().isImageSelectable()) {           // 预览关闭，图片
                selection = SELECTION_IMAGE_GIF;
                selectionArgs = argsGif(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            } else if (PickerOptions.getInstance().isVideoSelectable()) {
                selection = SELECTION_VIDEO;
                selectionArgs = argsMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            } else if (PickerOptions.getInstance().isAudioSelectable()) {           // 预览关闭，视频
                selection = SELECTION_VIDEO;
                selectionArgs = argsMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            } else {
                selection = AlbumMediaLoader.SELECTION_IMAGE_VIDEO;
                selectionArgs = AlbumMediaLoader.ARGS_IMAGE_VIDEO;         // image/video 类型
            }
        } else {
            if (PickerOptions.getInstance().isImageSelectable()) {
                selection = SELECTION_BUCKET_GIF;
                selectionArgs = argsGifBucket(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, album.getBucketId());
            } else if (PickerOptions.getInstance().isVideoSelectable()) {
                selection = SELECTION_BUCKET;
                selectionArgs = argsBucket(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, album.getBucketId());
            } else if (PickerOptions.getInstance().isAudioSelectable()) {
                selection = SELECTION_BUCKET;
                selectionArgs = argsBucket(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, album.getBucketId());
            } else {
                selection = SELECTION_IMAGE_VIDEO_BUCKET;
                selectionArgs = argsAlbum(album.getBucketId());
            }
        }

        // 条件、参数
        LogUtil.info("AlbumMediaLoader", "selection: " + selection + " selectionArgs: " + Arrays.toString(selectionArgs));
        return new AlbumMediaLoader(context, selection, selectionArgs, enableCapture);
    }

    /**
     * Runs the CursorLoader query on the loader's background thread, then optionally prepends the
     * Capture row.
     */
    @Override
    public Cursor loadInBackground() {
        try {
            Cursor cursor = super.loadInBackground();
            // Capture is offered only when the loader was created with it enabled and
            // StorageHelper reports storage access; otherwise the raw query cursor is returned.
            if (captureEnabled && StorageHelper.canAccessStorage(getContext())) {
                // 在列表最前面插入一个"拍照"项
                MatrixCursor matrixCursor = new MatrixCursor(PROJECTION);
                // The values follow PROJECTION: _ID -1, DISPLAY_NAME Capture, an empty MIME type,
                // size 0 and duration 0.
                matrixCursor.addRow(new Object[]{
                        -1L,
                        "Capture",
                        "",
                        0,
                        0});
                // MergeCursor reads the Capture row first, so a query with 10 rows becomes a
                // cursor of 11, where position 0 is Capture and real item n sits at n+1.
                return new MergeCursor(new Cursor[]{
                        matrixCursor, cursor});
            }
            return cursor;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Left empty instead of using the Loader default, which forces a reload when the watched
     * content changes while the loader is started; new data arrives only when the loader is
     * restarted.
     */
    @Override
    public void onContentChanged() {

    }
}
