/*
 * Lets the user take or pick a photo, optionally crop it, and delivers the resulting file or URI
 * through an event bus. A start method stores the crop settings and target file names in static
 * fields and then shows a bottom list dialog. The chosen option launches the camera, the system
 * image picker or a content chooser, using request code 123001 or 123002. The host must forward
 * its activity results to handleActivityResult or onActivityResult, which read the same static
 * fields. Picked content is copied to a private file on a worker thread; the flow then starts
 * cropping with request code 123003 or posts the result directly. A second start call before
 * results arrive overwrites the settings the first flow depends on.
 */
package app.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.helper.HSingFileProvider;
import com.fensalin.singlite.deprecate.mediapicker.PhotoCropActivity;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.eventbus.EventDispatcher;
import app.ext.PermissionExtKt;
import app.util.ActivityStack;
import app.util.ResourceProvider;
import app.util.ThreadPools;
import dialog.LoadingDialogManager;
import dialog.RcDialog;
import dialog.TextTipDialog;
import dialogs.ListDialogs;
import ui.callback.ValueListener;
import base.BaseDialog;

public class PhotoPicker2 {


    /**
     * Each entry is matched as a case-insensitive prefix of Build.MODEL, on API 29 and below only.
     * A match sends cropping to the in-app crop activity instead of the system crop intent. For
     * example, any model starting with "CPH" matches the "CPH" entry.
     */
    public static final String[] cropBlockedModels = new String[]{"vivo 1611", "YAL", "CPH", "G8232", "HTC U20"
            , "HTC_D10u", "SM-A515F", "meizu M8", "MAR-LX2", "TECNO", "CPH1701", "SM-J710GN", "SM-N950F", "SM-N975F", "Infinix"};

    /**
     * Holds at most one permission tip dialog. It is cleared in the dismiss listener so a stale
     * reference is never dismissed twice.
     */
    private static TextTipDialog permissionDialog = null;
    /**
     * Set while the option list is shown and reset to null in its dismiss listener.
     * dismissPickerDialog only acts on a non-null, showing instance.
     */
    private static BaseDialog pickerDialog = null;
    /**
     * Name of the camera output file under FileUtil.photoPath(). Both launchCamera and the 123001
     * result branch read it, so they must agree on the value.
     */
    private static String sourceFileName = "";

    /**
     * Crop output name, always "crop_" plus the source name when set by a start method.
     * startCropUnnamed leaves the previous value in place.
     */
    private static String cropFileName = "";

    /**
     * Overwritten with a timestamp name by each call to newPhotoFileName.
     */
    public static String hidePhotoFileName = "src_copy_image.jpg";

    /**
     * Fallback outputX/outputY for the system crop when no explicit crop size is set.
     */
    private static int maxSize = 1080;

    /**
     * When true, camera and gallery results go on to cropping. When false, the raw file or content
     * URI is posted as the event payload without cropping.
     */
    private static boolean useFileProvider = true;

    private static int aspectX = 1;
    private static int aspectY = 1;
    /**
     * A value of -1 means no fixed crop size. startSystemCrop may shrink these fields to fit the
     * image, and the shrunk values persist until the next start call resets them.
     */
    private static int cropWidth = -1;
    private static int cropHeight = -1;

    /**
     * Handles a tap on the option list. Positions follow the order built in showPickerDialog: 0 is
     * camera, 1 is album, and 2 is media below API 33. On API 33 and up the media item is omitted,
     * so position 2 is cancel; that is why case 2 posts event 10215 there, just like default does
     * for cancel.
     */
    @SensorsDataInstrumented
    private static void onPickOptionClicked(Fragment fragment, Activity activity, AdapterView parent, View view, int position, long id) {
        dismissPickerDialog();
        switch (position) {
            case 0:
                if (fragment != null) {
                    // The callback launches the camera only when permission is granted. A denial
                    // does nothing in this path.
                    PermissionExtKt.requestFragmentPermissions(fragment, Manifest.permission.CAMERA).request((granted, grantedList, deniedList) -> onCameraPermissionFragment(fragment, granted, grantedList, deniedList));
                } else {
                    PermissionExtKt.requestActivityPermissions((FragmentActivity) activity, Manifest.permission.CAMERA).request((granted, grantedList, deniedList) -> onCameraPermissionActivity(activity, granted, grantedList, deniedList));
                }
                break;
            case 1:
                try {
                    Intent intent;
                    int mediaPhotoRequestCode = 123002;
                    // API 33 and up use the system photo picker action. Older versions use
                    // ACTION_PICK on the external images table.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // 使用系统的图片选择 Action
                        intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*"); // 明确只选择图片
                    } else {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }

                    if (fragment != null) {
                        fragment.startActivityForResult(intent, mediaPhotoRequestCode);
                    } else {
                        activity.startActivityForResult(intent, mediaPhotoRequestCode);
                    }
                } catch (Exception e) {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.faile));
                    // 失败时降级为 GET_CONTENT
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, 123002);
                        } else {
                            activity.startActivityForResult(intent, 123002);
                        }
                    } catch (ActivityNotFoundException exception) {
                        TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.faile));
                    }
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    EventDispatcher.getInstance().post(new EventDispatcher.Event(10215));
                    break;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 123002);
                    } else {
                        activity.startActivityForResult(intent, 123002);
                    }
                } catch (ActivityNotFoundException exception) {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.faile));
                }
                break;
            default:
                EventDispatcher.getInstance().post(new EventDispatcher.Event(10215));
                break;
        }

        // Runs after every case, including cancel, because each break leaves only the switch.
        SensorsDataAutoTrackHelper.trackListView(parent,view,position);
    }

    /**
     * Back-press or outside-touch cancellation is reported with the same event id as the cancel
     * list item.
     */
    private static void onPickerCancelled(DialogInterface dialogInterface) {
        EventDispatcher.getInstance().post(new EventDispatcher.Event(10215));
    }

    private static void onPickerDismissed(DialogInterface dialogInterface) {
        pickerDialog = null;
    }

    /**
     * Activity-only entry point that delivers results with event type 108.
     */
    public static boolean onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        return handleActivityResult(activity, null, requestCode, resultCode, data, 108);
    }

    private static void launchCamera(Activity activity, Fragment fragment) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes straight to photoPath/sourceFileName through a content URI. The
            // 123001 result branch later rebuilds the same path to find the photo.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, HSingFileProvider.toContentUri(new File(FileUtil.photoPath(), sourceFileName)));
            if (fragment != null) {
                fragment.startActivityForResult(intent, 123001);
            } else {
                activity.startActivityForResult(intent, 123001);
            }
        } catch (ActivityNotFoundException exception) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.faile));
        }
    }

    /**
     * The first argument only picks the dialog context; act and fragment are passed on to the
     * click handler. The context falls back from activity to act to fragment.getContext(). Below
     * API 33 the list has four items, and three items otherwise.
     */
    private static void showPickerDialog(Activity activity, final Activity act, final Fragment fragment) {
        Context context = activity;
        List<ListDialogs.ListDialogItem> data = new ArrayList<>();
        data.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.photograph), false, 0));
        data.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.select_from_album), false, 0));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            data.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.select_from_media), false, 0));
        }
        data.add(new ListDialogs.ListDialogItem(ResourceProvider.getInstance().getString(R.string.cancel), false, 0));

        if (activity == null) {
            context = act;
            if (context == null && fragment != null) {
                context = fragment.getContext();
            }
        }
        pickerDialog = ListDialogs.createBottomListDialog(context, data, (parent, view, position, id) -> onPickOptionClicked(fragment, act, parent, view, position, id));

        pickerDialog.setOnCancelListener(dialogInterface -> onPickerCancelled(dialogInterface));

        pickerDialog.setOnDismissListener(dialogInterface -> onPickerDismissed(dialogInterface));

        pickerDialog.show();
    }

    public static void startCropDefault(final Activity act,String fileName) {
        startCropWithSize(act,fileName,1080);
    }

    /**
     * Resets the aspect to 1:1 and clears any fixed crop size left from an earlier flow, then
     * opens the picker.
     */
    public static void startCropWithSize(Activity act,String fileName,int size){
        aspectX = 1;
        aspectY = 1;
        cropWidth = -1;
        cropHeight = -1;
        sourceFileName = fileName;
        cropFileName = "crop_" + sourceFileName;

        maxSize = size;
        useFileProvider = true;
        showPickerDialog(null, act, null);
    }


    /**
     * Stores the caller's aspect ratio and crop size for both crop paths. Passing -1 for a size
     * leaves that dimension unset.
     */
    public static void startCropFromFragment(Fragment act, String fileName,
                                             int aspectX, int aspectY,
                                             int cutWidth, int cutHeight) {
        PhotoPicker2.aspectX = aspectX;
        PhotoPicker2.aspectY = aspectY;
        PhotoPicker2.cropWidth = cutWidth;
        PhotoPicker2.cropHeight = cutHeight;

        sourceFileName = fileName;
        cropFileName = "crop_" + sourceFileName;
        useFileProvider = true;
        showPickerDialog(act.getActivity(), act.getActivity(), act);
    }

    /**
     * Uses a millisecond timestamp as the camera file name and turns off the crop step, so results
     * are posted uncropped.
     */
    public static void startCropUnnamed(final Activity act) {
        aspectX = 1;
        aspectY = 1;
        cropWidth = -1;
        cropHeight = -1;
        sourceFileName = System.currentTimeMillis() + "";
        useFileProvider = false;
        showPickerDialog(null, act, null);
    }

    /**
     * Returns false on a cancelled result (resultCode 0), on a gallery result without a data URI,
     * and when the crop file is missing. It returns true otherwise, including for request codes
     * this class does not use. The gallery branch returns before the copy finishes, so the caller
     * learns the outcome only through the posted event.
     */
    public static boolean handleActivityResult(final Activity activity, final Fragment fragment, int requestCode, int resultCode, Intent data, final int resultType) {
        if (resultCode == 0) {
            return false;
        } else if (requestCode == 123001) {
            File file = new File(FileUtil.photoPath(), sourceFileName);
            if (useFileProvider) {
                startSystemCrop(activity, fragment, HSingFileProvider.toContentUri(file), maxSize);
            } else {
                EventDispatcher.Event event = new EventDispatcher.Event(resultType);
                event.payloadI = file;

                EventDispatcher.getInstance().post(event);
            }
        } else if (requestCode == 123002) {
            if (data == null || data.getData() == null) {
                return false;
            }

            // The picked content is copied under a fresh timestamp name in the hidden photo
            // directory. The copy is then cropped or posted through onCropResult once it is done.
            final File file = new File(FileUtil.hidePhotoPath(), newPhotoFileName());
            copyUriToFileAsync(activity, file, data.getData(), result -> onCropResult(file, activity, fragment, resultType, result));
        } else if (requestCode == 123003) {
            // Both the system crop and the in-app crop activity write to photoPath/cropFileName,
            // so one existence check covers both.
            File path = new File(FileUtil.photoPath(), cropFileName);
            if (path.exists()) {
                EventDispatcher.Event event = new EventDispatcher.Event(resultType);
                event.payloadI = path;

                EventDispatcher.getInstance().post(event);
            } else {
                return false;
            }
        }
        return true;

    }

    /**
     * A null result means the copy failed. In that case nothing is posted and no crop starts.
     */
    private static void onCropResult(File file, Activity activity, Fragment fragment, int resultType, Object result) {
        if (result != null) {
            final Uri uri = HSingFileProvider.toContentUri(file);
            if (useFileProvider) {
                startSystemCrop(activity, fragment, uri, maxSize);
            } else {
                EventDispatcher.Event event = new EventDispatcher.Event(resultType);
                event.payloadI = uri;
                // payloadK marks the payload as a content URI of a copied gallery image. The
                // camera branch posts a File and leaves this flag unset.
                event.payloadK = true;
                EventDispatcher.getInstance().post(event);
            }
        }
    }

    /**
     * The size extras are added when either dimension is set. The output goes as a plain path
     * string, while the system crop receives a file Uri.
     */
    private static void startCropActivity(final Activity activity, Fragment fragment, Uri uri) {
        Intent intentCrop = new Intent(activity, PhotoCropActivity.class);
        intentCrop.setData(uri);
        if (cropWidth != -1 || cropHeight != -1) {
            intentCrop.putExtra("cut_w", cropWidth);
            intentCrop.putExtra("cut_h", cropHeight);
        }
        intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, new File(FileUtil.photoPath(), cropFileName).getPath());
        if (fragment != null) {
            fragment.startActivityForResult(intentCrop, 123003);
        } else {
            activity.startActivityForResult(intentCrop, 123003);
        }
    }



    private static void startSystemCrop(final Activity activity, Fragment fragment, Uri uri, int size) {
        // Above API 29 the in-app crop activity is always used. At API 29 and below, it is used
        // only for models in cropBlockedModels.
        boolean cropBlocked = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
        if (!cropBlocked) {
            for (String modle : cropBlockedModels) {
                if (Build.MODEL.toLowerCase().startsWith(modle.toLowerCase())) {
                    cropBlocked = true;
                    break;
                }
            }
        }
        if (cropBlocked) {
            startCropActivity(activity, fragment, uri);
        } else {

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtil.photoPath(), cropFileName)));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);

            // Reads only the image bounds from the stream, so the image is not decoded into
            // memory.
            if (cropWidth != -1 && cropHeight != -1) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    InputStream boundsStream = activity.getContentResolver().openInputStream(uri);
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, options); // 此时返回bm为空
                    } finally {
                        if (boundsStream != null) {
                            boundsStream.close();
                        }
                    }
                    // When the image is smaller than the requested crop, the crop is scaled down
                    // to fit and keeps its ratio. For a 600x400 request on a 500x300 image, the
                    // ratio is 1.5, so the crop becomes 450x300. For a 400x600 request on a
                    // 300x500 image, the crop becomes 300x450. Errors leave the requested size
                    // unchanged.
                    if (options.outWidth >= cropWidth && options.outHeight >= cropHeight) {
                        //do nothing
                    } else if (options.outWidth >= options.outHeight) {
                        float ratio = cropWidth * 1f / cropHeight;
                        cropHeight = options.outHeight;
                        cropWidth = (int) (cropHeight * ratio);
                    } else {
                        float ratio = cropHeight * 1f / cropWidth;
                        cropWidth = options.outWidth;
                        cropHeight = (int) (cropWidth * ratio);
                    }
                } catch (Exception ignore) {
                }
            }

            // Both lines fall back to the size argument for an unset dimension and differ only in
            // how the condition is written.
            intent.putExtra("outputX", cropWidth == -1 ? size : cropWidth);
            intent.putExtra("outputY", cropHeight != -1 ? cropHeight : size);

            // Lets the crop app read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 123003);
                } else {
                    activity.startActivityForResult(intent, 123003);
                }
            } catch (ActivityNotFoundException ex) {
                startCropActivity(activity, fragment, uri);
            }
        }
    }

    /**
     * With a null callback nothing runs, so the loading dialog shown by copyUriToFileAsync stays
     * up.
     */
    private static void notifyCallbackOnUi(Activity activity, ValueListener callback, File file) {
        if (callback != null) {
            activity.runOnUiThread(() -> invokeCallback(callback, file));
        }


    }

    /**
     * Dismisses the loading dialog before the callback runs, so the callback may show its own UI.
     */
    private static void invokeCallback(ValueListener callback, File file) {
        LoadingDialogManager.dismissCurrent();
        callback.onValueChanged(file);

    }

    /**
     * 开启线程拷贝内容。
     *
     * @param callback 拷贝完成之后的回调。
     */
    public static void copyUriToFileAsync(Activity activity, final File destFile, Uri uri, ValueListener callback) {
        // The loading dialog shows on the calling thread, and the copy runs on the short-task
        // pool. The callback later receives the file or null on the UI thread.
        LoadingDialogManager.showLoading(activity);
        ThreadPools.getInstance().executeShort(() -> copyStreamToFile(activity, uri, destFile, callback));
    }

    /**
     * Any exception, including a null stream from the resolver, reports null to the callback. On
     * success the callback is queued before the finally block closes both streams.
     */
    private static void copyStreamToFile(Activity activity, Uri uri, File destFile, ValueListener callback) {
        ContentResolver resolver = activity.getContentResolver();
        InputStream is = null;
        FileOutputStream out = null;
        try {
            is = resolver.openInputStream(uri);
            out = new FileOutputStream(destFile);

            byte[] buffer = new byte[1024];
            int len = 0;
            // A 1 KB buffer is used. The loop ends when read returns -1 at end of stream.
            while ((len = is.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            notifyCallbackOnUi(activity, callback, destFile);
        } catch (Exception e) {
            notifyCallbackOnUi(activity, callback, null);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The name is the current time in milliseconds, for example 1700000000000.jpg. Two calls
     * within one millisecond return the same name.
     */
    public static String newPhotoFileName() {

        hidePhotoFileName = System.currentTimeMillis() + ".jpg";
        return hidePhotoFileName;
    }

    public static void dismissPickerDialog() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
    }

    /**
     * 通过uri和selection查询图片id，返回对应的图片uri
     * @param context Context
     * @param uri 查询的uri
     * @param selection sql where
     * @return uri
     */
    public static Uri queryImageIdUri(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        final String[] projection = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(BaseColumns._ID);
                long imageId = cursor.getInt(columnIndex);
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A media-documents URI with id "image:42" splits into type "image" and id "42". The images
     * table is then queried with _id=?, which returns the images URI with 42 appended. Other
     * document authorities, and URIs that are neither documents nor content, yield null. Content
     * URIs from one listed authority are returned unchanged; any other content URI is queried
     * directly.
     */
    public static Uri resolveImageUri(Context context,Uri uri){
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri tempUri = null;
                if ("image".equals(type)) {
                    tempUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    tempUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    tempUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                return PhotoPicker2.queryImageIdUri(context, tempUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {//适配 google app
            if (!"com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return PhotoPicker2.queryImageIdUri(context, uri, null, null);
            }else{
                return uri;
            }
        }
        return null;
    }

    /**
     * Handles the classic permission result for the activity path, where 0 means granted. On
     * denial any earlier tip dialog is dismissed first, so only one is shown. The new dialog
     * offers cancel or a jump to the app settings screen.
     */
    public static void onPermissionResult(int[] grantResults,Activity context) {
        if (grantResults[0] == 0) {
            launchCamera(context, null);
        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }
            permissionDialog = new TextTipDialog(context);
            permissionDialog.setGravity(Gravity.CENTER);
            permissionDialog.setMessage(ResourceProvider.getInstance().getString(R.string.permission_camera_tip));
            permissionDialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel), (dialog, which) -> cancelPermissionDialog(dialog, which));
            permissionDialog.setOkButton(ResourceProvider.getInstance().getString(R.string.go_to_settings), (dialog, which) -> openAppSettings(context,dialog,which));
            permissionDialog.setOnDismissListener(dialogInterface -> onPermissionDialogDismissed(dialogInterface));
            permissionDialog.show();
        }
    }



    private static void cancelPermissionDialog(RcDialog tcYesNoDialog, int which) {
        tcYesNoDialog.cancel();
    }

    /**
     * Uses the application context and this package name to open this app's settings page. The
     * dialog is not closed here.
     */
    private static void openAppSettings(Activity context,RcDialog tcYesNoDialog, int which) {
        ActivityStack.openAppSettings(context.getApplicationContext(), context.getPackageName());
    }

    private static void onPermissionDialogDismissed(DialogInterface dialogInterface) {
        permissionDialog = null;
    }

    /**
     * Runs the camera only when the permission is granted, with the fragment as the result target.
     * grantedList and deniedList are not used.
     */
    private static void onCameraPermissionFragment(Fragment fragment, boolean granted, List grantedList, List deniedList) {
        if (granted) {
            launchCamera(null, fragment);
        }
    }

    private static void onCameraPermissionActivity(Activity activity, boolean granted, List grantedList, List deniedList) {
        if (granted) {
            launchCamera(activity, null);
        }
    }
}
