// Stand-in for the game SDK's NotificationCenter: receives the game activity's lifecycle events and reports each one.
package sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

public final class NotificationCenter {
    private static final String TAG = "NotificationCenter";
    private static final NotificationCenter INSTANCE = new NotificationCenter();
    private GLSurfaceView glSurfaceView;
    private Context context;

    private NotificationCenter() {
    }

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    private void report(String event) {
        Log.i(TAG, event);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        report("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onBackPressed() {
        report("onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        report("onConfigurationChanged " + newConfig.orientation);
    }

    public void onCreate(Activity activity) {
        context = activity;
        report("onCreate " + activity.getClass().getSimpleName());
    }

    public void onDestroy() {
        report("onDestroy");
        glSurfaceView = null;
        context = null;
    }

    public void onNewIntent(Intent intent) {
        report("onNewIntent " + intent);
    }

    public void onPause() {
        report("onPause");
    }

    public void onRestart() {
        report("onRestart");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        report("onRestoreInstanceState");
    }

    public void onResume() {
        report("onResume");
    }

    public void onSaveInstanceState(Bundle outState) {
        report("onSaveInstanceState");
    }

    public void onStart() {
        report("onStart");
    }

    public void onStop() {
        report("onStop");
    }

    public void setGLSurfaceView(GLSurfaceView glView, Context context) {
        this.glSurfaceView = glView;
        this.context = context;
        report("setGLSurfaceView " + glView);
    }
}
