/*
 * Drives an image-picking and cropping flow through static state that every call shares. startCrop
 * or startCropWithOptions records the callback, the crop options and a fresh temp file, then shows
 * a list dialog offering camera, album, media or cancel. Each choice launches an external activity
 * with its own request code. The host activity must pass its results to onActivityResult, which
 * crops a camera shot (code 1) or a copy of a picked image (code 2) through the system crop action
 * or CropImageActivity, both under code 3. Dismissing the dialog without a choice cancels the
 * callback, and reset tears down the dialog.
 */
package app.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.helper.HSingFileProvider;
import com.fensalin.singlite.deprecate.mediapicker.CropImageActivity;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialogs.ListDialogs;

import app.util.ResourceProvider;
import app.util.ThreadPools;

import ui.callback.Cancellable;

import base.BaseDialog;

/**
 * 选择图片的Dialog 相机拍照，从相册或媒体中选择
 *
 */
public class PhotoPicker {

    /**
     * Built once by showPicker and reused across calls until reset clears it or a
     * BadTokenException forces a rebuild.
     */
    private static BaseDialog dialog;
    /**
     * Target of the current capture or crop; each crop launch reassigns it, so after request code
     * 3 it names the crop output.
     */
    private static File tempFile = null;

    private static String fileName = "";
    private static String pickFileName = "chooseCheckPic.jpg";
    /**
     * Cancelled only when the dialog is dismissed while cancelOnDismiss is true, or when
     * onActivityResult receives resultCode 0.
     */
    private static Cancellable callback;
    /**
     * Set true by startCropWithOptions and after every dismissal; a menu choice sets it false just
     * before dismissing, so that choice does not cancel the callback.
     */
    private static boolean cancelOnDismiss;
    private static File selectedFile;
    /**
     * Crop settings (aspectX, aspectY, outputX, outputY) read by cropImage and
     * cropWithCropActivity, and cleared to null after every non-cancelled result.
     */
    private static Bundle options;
    /**
     * Selects request codes: true uses 1 for the camera and 2 for the pickers, false uses 4 and 5,
     * which onActivityResult does not crop. Set back to true after every non-cancelled result.
     */
    private static boolean directReturn = true;
    static void dismissDialog() {
        hideDialog();
    }

    /**
     * Does nothing unless a callback is registered and cancelOnDismiss is still true.
     */
    private static void cancelCallback() {
        if (callback != null && cancelOnDismiss) {
            callback.cancel();
        }
    }

    /**
     * Item positions map to the switch below: 0 camera, 1 album, 2 media, 3 cancel. Replaces the
     * stored dialog but does not show it; startCropWithOptions calls show.
     */
    public static void showPicker(final Activity activity) {
        List<ListDialogs.ListDialogItem> items = new ArrayList<>();
        items.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.photograph), false, 0));
        items.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.select_from_album), false, 0));
        items.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.select_from_media), false, 0));
        items.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.cancel), false, -1));
        dialog = ListDialogs.createListDialog(activity, items, new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        cancelOnDismiss = false;
                        dismissDialog();
                        // 0 is PackageManager.PERMISSION_GRANTED. Without camera permission it
                        // requests it with code 101 and returns, recording the tap first because
                        // the tracking call at the end is skipped.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != 0) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 101);
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            return;
                        }
                        startCamera(activity);
                        break;
                    case 1:
                        cancelOnDismiss = false;
                        dismissDialog();
                        // ACTION_PICK on the media store is tried first; if launching it throws,
                        // ACTION_GET_CONTENT for any image is used with the same request code.
                        try {
                            Intent getAlbum = new Intent(Intent.ACTION_PICK, (Uri) null);
                            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(getAlbum, directReturn ? 2 : 5);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, (Uri) null);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, directReturn ? 2 : 5);
                        }
                        break;
                    case 2:
                        cancelOnDismiss = false;
                        dismissDialog();
                        Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT, (Uri) null);
                        intent2.setType("image/*");
                        activity.startActivityForResult(intent2, directReturn ? 2 : 5);
                        break;
                    // Cancel item: cancelOnDismiss is left true, so the dismiss listener cancels
                    // the callback.
                    default:
                        dismissDialog();
                        break;
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Runs on every dismissal: it cancels the callback unless a choice cleared the flag, then
        // re-arms the flag for the next showing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                cancelCallback();
                cancelOnDismiss = true;
            }
        });
    }

    private static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static File getTempFile() {
        return tempFile;
    }

    public static String getTempFilePath() {
        // Returns null when no temp file is set or it does not exist yet, for example before the
        // camera has written to it.
        if (tempFile != null && tempFile.exists()) {
            return tempFile.getPath();
        }
        return null;
    }

    /**
     * Receives the callback value from PhotoPicker2.copyUriToFileAsync. A null value skips
     * cropping, and either way the crop settings revert to their defaults.
     */
    private static void onCropResult(File outputFile, Activity activity, Object result) {
        if (result != null) {
            cropImage(activity, HSingFileProvider.toContentUri(outputFile));
        }

        options = null;
        directReturn = true;
    }

    /**
     * Deletes only the first file in photoPath whose name contains pickFileName, then stops, so
     * each call removes at most one crop_<millis>_ file.
     */
    private static void deleteChoosePic() {
        File[] files = new File(FileUtil.photoPath()).listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.getName().contains(pickFileName)) {
                    f.delete();
                    return;
                }

            }

        }
    }

    /**
     * Dispatch by code: resultCode 0 (Activity.RESULT_CANCELED) only cancels the callback and
     * leaves options and directReturn as they are. Request 1 crops the camera shot in tempFile; 2
     * copies the picked Uri into a new file under hidePhotoPath and crops that. Any other code,
     * including 3, 4 and 5, only restores the defaults.
     */
    public static void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            cancelCallback();

        } else if (requestCode != 1) {
            switch (requestCode) {
                case 2:
                    if (data != null && data.getData() != null) {
                        File outputFile = new File(FileUtil.hidePhotoPath(), PhotoPicker2.newPhotoFileName());
                        // Returns early so options stay set until onCropResult runs after the copy
                        // and resets them there.
                        PhotoPicker2.copyUriToFileAsync(activity, outputFile, data.getData(), o -> onCropResult(outputFile, activity, o));
                        return;
                    }
                    options = null;
                    directReturn = true;
                    return;
                default:
                    options = null;
                    directReturn = true;
            }
        } else {
            // With a null tempFile the shot is not cropped, but the defaults are still restored.
            if (tempFile != null) {
                Log.i("照片保存路径","------------------------"+tempFile.getPath());
                cropExistingFile(activity, tempFile);
            }
            options = null;
            directReturn = true;
        }
    }

    /**
     * Leaves tempFile, callback and options untouched. Deletion runs on a pool thread, so the file
     * may still exist when this returns.
     */
    public static void reset() {
        hideDialog();
        dialog = null;
        fileName = "";
        ThreadPools.getInstance().executeShort(()->{deleteChoosePic();});

    }

    /**
     * Launches only if some activity handles the capture intent and tempFile is set; otherwise
     * nothing starts and no result arrives. The output extra directs the capture to tempFile's
     * content Uri, which onActivityResult reads under request code 1.
     */
    public static void startCamera(Activity activity) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("autofocus", true);
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        if (intent.resolveActivity(activity.getPackageManager()) != null&&tempFile!=null) {
            intent.putExtra("output", HSingFileProvider.toContentUri(tempFile));
            activity.startActivityForResult(intent, directReturn ? 1 : 4);
        }
    }
    public static void startCrop(Activity activity,final Cancellable cancellable) {
        startCropWithOptions(activity, cancellable, true, null);
    }
    /**
     * Must run before any dialog choice, since the choices rely on the tempFile, callback and
     * directReturn set here. Example: a call at millis 1700 sets fileName to
     * crop_1700_chooseCheckPic.jpg under photoPath.
     */
    public static void startCropWithOptions(Activity activity,final Cancellable cancellable, boolean directReturn, Bundle options) {
        cancelOnDismiss = true;
        PhotoPicker.options = options;

        fileName = "crop_" + System.currentTimeMillis() + "_" + pickFileName;

        tempFile = new File(FileUtil.photoPath(), fileName);
        callback = cancellable;
        PhotoPicker.directReturn = directReturn;
        // Creates the photo directory so the capture can write tempFile into it.
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        if(dialog==null)
        {
            showPicker(activity);
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e){
            showPicker(activity);
            dialog.show();
        }
    }
    /**
     * Fallback cropper: passes the source Uri, a maximum width and height from options (1080 each
     * when absent) and a fresh output path, which also becomes tempFile, under request code 3.
     */
    private static void cropWithCropActivity(Activity activity, Uri sourceUri) {
        Intent intent = new Intent(activity, CropImageActivity.class);

        if (options != null) {
            intent.putExtra("extra_max_width", options.getInt("outputX", 1080));
            intent.putExtra("extra_max_height", options.getInt("outputY", 1080));
        }
        intent.setData(sourceUri);

        fileName = "crop_" + System.currentTimeMillis() + "_" + pickFileName;

        tempFile = new File(FileUtil.photoPath(), fileName);
        String tempFilePath = new File(FileUtil.photoPath(), fileName).getPath();

        intent.putExtra("extra_output", tempFilePath);
        activity.startActivityForResult(intent, 3);
    }
   
    public static void cropImage(Activity activity,Uri sourceUri) {

        boolean cropBlocked;
        // Above API 29 the system crop action is never used. Below that, devices whose lowercase
        // model name starts with an entry of PhotoPicker2.cropBlockedModels also go to
        // CropImageActivity.
        if (Build.VERSION.SDK_INT > 29) {
            cropBlocked = true;
        } else {
            cropBlocked = false;
        }
        if (!cropBlocked) {
            for (String model : PhotoPicker2.cropBlockedModels) {
                if (Build.MODEL.toLowerCase().startsWith(model.toLowerCase())) {
                    cropBlocked = true;
                    break;
                }
            }
        }
        if (cropBlocked) {
            cropWithCropActivity(activity,sourceUri);
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        
        intent.putExtra("return-data", false);

        // Fresh output file per crop, so getTempFilePath after request code 3 returns this file.
        fileName = "crop_" + System.currentTimeMillis() + "_" + pickFileName;

        tempFile = new File(FileUtil.photoPath(), fileName);
        Uri photoUri = Uri.fromFile(tempFile);

        intent.putExtra("output", photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
                .toString());
        // Square 1:1 crop by default; options override the aspect and add an output size that
        // defaults to 1080 by 1080.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale",true);
        intent.putExtra("scaleUpIfNeeded", true);
        if (options != null) {
            intent.putExtra("aspectX", options.getInt("aspectX", 1));
            intent.putExtra("aspectY", options.getInt("aspectY", 1));
            intent.putExtra("outputX", options.getInt("outputX", 1080));
            intent.putExtra("outputY", options.getInt("outputY", 1080));
        }
        // On API 24 and up, grants the crop activity read access to the content Uri source.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {

            cropWithCropActivity(activity,sourceUri);
        }
    }

    /**
     * Stores the file in selectedFile and crops it through its content Uri.
     */
    public static void cropExistingFile(Activity activity,File file) {
        selectedFile = file;
        cropImage(activity, HSingFileProvider.toContentUri(selectedFile));
    }
}
