/*
 * Process-wide singleton that relays activity lifecycle events to the single NotificationCenter
 * instance. initSdk does one-time setup guarded by the static isInit flag: it captures the
 * application context, reads the android.app.lib_name entry from the manifest metadata and loads
 * that native library. Cocos2dxHelper.init runs on every call with the current activity. release
 * tears down through Cocos2dxHelper.destroy rather than NotificationCenter.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lombok.Getter;

import sdk.NotificationCenter;

public final class GameSDKManager {

    /**
     * Created eagerly, and the private constructor keeps this the only instance.
     */
    public static final GameSDKManager INSTANCE = new GameSDKManager();

    /**
     * Lombok generates a static getAppContext for this field. It stays null until the first
     * initSdk reaches its assignment, and it holds the application context, not the activity.
     */
    @Getter
    private static Context appContext;

    /**
     * Set only after loading succeeds; if a step throws, the flag stays false and the next initSdk
     * call retries.
     */
    private static boolean isInit;

    private GameSDKManager() {
    }

    public final void initSdk(@NotNull final Activity context) {
        // After the first success, later calls skip the lock and metadata lookup entirely.
        if (!isInit) {
            synchronized (this) {
                try {
                    GameSDKManager.appContext = context.getApplicationContext();
                    // GET_META_DATA is needed for metaData to be filled. With no meta-data
                    // declared, metaData is null, and the getString call throws inside the try.
                    ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = appinfo.metaData;
                    String libName;
                    libName = metaData.getString("android.app.lib_name");
                    // A missing lib_name entry loads nothing but still marks the manager as
                    // initialized.
                    if (libName != null) {
                        System.loadLibrary(libName);
                    }
                    isInit = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Outside the guard, so every activity that calls initSdk re-initializes the helper with
        // itself.
        Cocos2dxHelper.init(context);
    }

    // Activity 相关方法
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        NotificationCenter.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public final void onBackPressed() {
        NotificationCenter.getInstance().onBackPressed();
    }

    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        NotificationCenter.getInstance().onConfigurationChanged(newConfig);
    }

    public final void onCreate(@NotNull Activity context) {
        NotificationCenter.getInstance().onCreate(context);
    }

    public final void onDestroy() {
        NotificationCenter.getInstance().onDestroy();
    }

    public final void onNewIntent(@Nullable Intent intent) {
        NotificationCenter.getInstance().onNewIntent(intent);
    }

    public final void onPause() {
        NotificationCenter.getInstance().onPause();
    }

    public final void onRestart() {
        NotificationCenter.getInstance().onRestart();
    }

    public final void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        NotificationCenter.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public final void onResume() {
        NotificationCenter.getInstance().onResume();
    }

    public final void onSaveInstanceState(@Nullable Bundle outState) {
        NotificationCenter.getInstance().onSaveInstanceState(outState);
    }

    public final void onStart() {
        NotificationCenter.getInstance().onStart();
    }

    public final void onStop() {
        NotificationCenter.getInstance().onStop();
    }

    public final void release() {
        Cocos2dxHelper.destroy();
    }

    /**
     * A null view is passed through unchanged.
     */
    public final void setGLSurfaceView(@Nullable GLSurfaceView glView, @NotNull Context context) {
        NotificationCenter.getInstance().setGLSurfaceView(glView, context);
    }
}
