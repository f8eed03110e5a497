package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Stateless; every method is static.
 */
public final class PermissionHelper {

    private PermissionHelper(){}
    public static final PermissionHelper instance = new PermissionHelper();
    /**
     * 检查存储权限 有权限就继续
     * @param activity activity 可以不传
     * @param run 回调
     */
    public static void checkStoragePermission(Context activity, Function0<Unit> run) {
        // A Context that is not a FragmentActivity throws ClassCastException here. A null Context
        // passes and falls back to the top activity.
        FragmentActivity parseActivity = (FragmentActivity) activity;
        // 未传入时使用最顶部的activity
        if(parseActivity == null){
            parseActivity = (FragmentActivity) ActivityStack.getTopActivity();
        }
        // With no activity available, run is silently never invoked.
        if(parseActivity == null){
            return;
        }
        boolean permission = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // < Android 13系统，检查 WRITE_EXTERNAL_STORAGE 权限
            permission = ContextCompat.checkSelfPermission(parseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if(!permission){
                // Request code 7. The result goes to the activity's onRequestPermissionsResult.
                // run is not called from here, so the caller has to retry after the grant.
                ActivityCompat.requestPermissions(parseActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
            }
        } else { // >= Android 13系统，检查 READ_MEDIA_IMAGES 和 READ_MEDIA_VIDEO 权限
            permission = ContextCompat.checkSelfPermission(parseActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(parseActivity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            if(!permission){
                ActivityCompat.requestPermissions(parseActivity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 7);
            }
        }
        // run fires only when every needed permission was already held at call time.
        if(permission){
            run.invoke();
        }
    }
}
