/*
 * Provides the chat input panel's grid of media actions and turns their activity results into
 * media strings for a callback. A click is checked against the enabled flag and storage
 * permission, then routed by the item's string id to the camera, video recorder or
 * MediaPickerActivity, started for result with codes 6, 7 and 8 on the hosting Activity. The
 * Activity must forward its results to handleActivityResult. That method reads the size of camera
 * captures through the MediaStore uri saved in outputUri, and wraps each path in a PreviewCache
 * JSON before calling FunsMediaCallback.
 */
package com.fensalin.singlite.function.im.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.im.ui.media.MediaPickerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.InputFunctionAdapter;
import app.data2.PreviewCache;
import app.data2.Point2;
import app.ext.PermissionExtKt;
import app.model.TaskProgress;

public class IMFunsInputView extends LinearLayout implements InputFunctionAdapter.OnItemClickListener {
    //文件最大支持50M
    public static long maxFileSize = 50 * 1024 * 1024;
    /**
     * Seconds, passed as EXTRA_DURATION_LIMIT to the video capture intent.
     */
    public static int maxVideoDuration = 180;
    /**
     * 5 MB, checked only for camera photos in handleActivityResult.
     */
    public static long maxImageSize = 5 * 1024 * 1024;
    private RecyclerView recyclerView;
    private List<Point2> itemList;
    private InputFunctionAdapter adapter;
    private Context context;
    private boolean enabled = true;
    private FunsMediaCallback callback;
    /**
     * Set by takePhoto or recordVideo before the camera starts and read back in
     * handleActivityResult.
     */
    private Uri outputUri;
    private List<TaskProgress> selectedFiles;

    public IMFunsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.im_fun_layout, this);
        recyclerView = findViewById(R.id.mRecyclerView);
        initItems();
        initRecyclerView();
    }

    private void initItems() {
        itemList = new ArrayList<>();
        // Each Point2 pairs an icon with a label string id, and onItemClick routes on that label
        // id through getY.
        itemList.add(new Point2(R.drawable.ic_im_take_photo, R.string.take_photo));
        itemList.add(new Point2(R.drawable.ic_im_choose_album, R.string.take_album));
    }


    private void initRecyclerView() {
        // Four columns, so the two items share one row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InputFunctionAdapter(context, itemList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Point2 point) {
        if (!enabled) {
            return;
        }
        // Below Android 13 every action needs WRITE_EXTERNAL_STORAGE first; the request uses code
        // 1 and the click is dropped, so the user taps again once it is granted.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return;
        }
        switch (point.getY()) {
            case R.string.take_photo:
                takePhoto();
                break;
            case R.string.take_video:
                recordVideo();
                break;
            case R.string.take_album:
                openAlbum();
                break;
        }
    }


    private void onAlbumPermissionResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        if (allGranted) {
            Intent intent = new Intent(context, MediaPickerActivity.class);
            ((Activity) context).startActivityForResult(intent, 8);
        }
    }

    private void openAlbum() {
        // Android 13+ opens the picker only if both media read permissions are granted; older
        // versions already passed the storage check in onItemClick.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionExtKt.requestActivityPermissions((FragmentActivity) context, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    .request((allGranted, grantedList, deniedList) -> {
                        onAlbumPermissionResult(allGranted, grantedList, deniedList);
                    });
        } else {
            Intent intent = new Intent(context, MediaPickerActivity.class);
            ((Activity) context).startActivityForResult(intent, 8);
        }
    }

    public void setCallBack(FunsMediaCallback callback) {
        this.callback = callback;
    }

    //拍照、录像或相册选择完成后调用，6：拍照 7：录像 8：相册
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a callback the results are dropped, so setCallBack has to come before the picker
        // returns.
        if (callback == null) {
            return;
        }
        // resultCode is not checked for camera results; a capture that wrote nothing reads as size
        // 0 and stops here.
        if (requestCode == 6 || requestCode == 7) {
            int size = getFileSize();
            if (size == 0) {
                return;
            }
            //图片最大支持5M
            if (requestCode == 6 && size > maxImageSize) {
                TipToast.showText(context, R.string.media_image_pick_limit_tip);
                return;
            }
            callback.onMediaSelected(toMediaString(outputUri.toString()), requestCode);
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // Entries with errorCode 0 are reported with type 6 and all others with type 7, the
            // same codes as the camera results.
            selectedFiles = (List<TaskProgress>) data.getSerializableExtra("files");
            if (selectedFiles != null) {
                for (TaskProgress tempItem : selectedFiles) {
                    if (tempItem.getErrorCode() == 0) {
                        callback.onMediaSelected(toMediaString(tempItem.getPath()), 6);
                    } else {
                        callback.onMediaSelected(toMediaString(tempItem.getPath()), 7);
                    }
                }
            }
        }
    }

    private String toMediaString(String data) {
        PreviewCache preview = new PreviewCache();
        preview.setPath(data);
        return preview.toJson(true);
    }

    /**
     * available() serves as the byte count; any exception leaves the size at 0, which makes the
     * caller stop.
     */
    private int getFileSize() {
        InputStream is = null;
        int fileSize = 0;
        try {
            ContentResolver resolver = context.getContentResolver();
            is = resolver.openInputStream(outputUri);
            fileSize = is.available();
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return fileSize;
    }

    private void takePhoto() {
        // Without CAMERA the request uses code 2 and nothing launches; the user taps again after
        // granting.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            ContentValues values = new ContentValues();
            // The timestamped display name gives each capture its own MediaStore row, which the
            // camera app writes into through EXTRA_OUTPUT.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            outputUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            try {
                ((Activity) context).startActivityForResult(intent, 6);
            } catch (ActivityNotFoundException e) {
                // A missing camera app is only logged, and outputUri keeps the empty row.
                e.printStackTrace();
            }
        }
    }


    private void recordVideo() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, System.currentTimeMillis() + ".mp4");
            outputUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxVideoDuration);
            try {
                ((Activity) context).startActivityForResult(intent, 7);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFunctionEnable(boolean enabled) {
        // While false, onItemClick ignores every tap; results already on their way still arrive
        // through handleActivityResult.
        this.enabled = enabled;
    }

    public interface FunsMediaCallback {
        /**
         * path is the PreviewCache JSON string; type is 6 or 7, the camera request codes, also
         * used for album picks.
         */
        void onMediaSelected(Object path, int type);
    }
}
