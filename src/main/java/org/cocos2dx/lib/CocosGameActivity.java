/*
 * Hosts a Cocos2d-x OpenGL game inside an AppCompat activity and forwards each lifecycle callback
 * to GameSDKManager.INSTANCE, which relays it to the SDK layer. A subclass calls addSurfaceView
 * with its root layout to build the GL view and renderer. The paused and hasFocus fields are
 * shared by onResume, onPause and onWindowFocusChanged, so the engine and GL view resume only once
 * the activity is both resumed and focused. onCreate initializes the SDK, which loads the native
 * library, before the views are set up.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses choose translucency through enableAlpha and attach the game view with addSurfaceView;
 * getGamePath is overridable to give the renderer a resource path.
 */
public abstract class CocosGameActivity extends AppCompatActivity implements Cocos2dxHelper.Cocos2dxHelperListener {

    // ===========================================================
    // Constants
    // ===========================================================

    private final String gamePath = "";
    // ===========================================================
    // Fields
    // ===========================================================

    private Cocos2dxGLSurfaceView mGLSurfaceView;
    private Cocos2dxOrientationHelper mCocos2dxOrientationHelper;
    /**
     * When true, onResume registers the audio focus listener and onPause and onDestroy unregister
     * it.
     */
    private boolean gainAudioFocus;

    private boolean hasFocus;
    /**
     * Starts true so that window focus arriving before the first onResume cannot resume the
     * engine.
     */
    private boolean paused = true;

    // ===========================================================
    // Constructors
    // ===========================================================

    public CocosGameActivity() {

    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void showDialog(final String pTitle, final String pMessage) {

    }

    @Override
    public void runOnGLThread(final Runnable pRunnable) {
        // Drops the runnable once the activity is finishing or destroyed, or once onPause or
        // onDestroy has cleared the view, so nothing is queued on a view being torn down.
        if (!this.isFinishing() && !this.isDestroyed() && this.mGLSurfaceView != null) {
            this.mGLSurfaceView.queueEvent(pRunnable);
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================


    private void hideVirtualButton() {
    }

    /**
     * True selects a 32-bit RGBA surface with a translucent format so content behind the view
     * shows through; false selects RGB565 with no alpha channel.
     */
    public abstract boolean enableAlpha();

    private void initViews() {
        mCocos2dxOrientationHelper = new Cocos2dxOrientationHelper(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private Cocos2dxGLSurfaceView onCreateView() {
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        if (this.enableAlpha()) {
            // Arguments are red, green, blue, alpha, depth and stencil bit sizes: 8/8/8/8 colour
            // with a 16-bit depth and 8-bit stencil buffer.
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
            glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        } else {
            // RGB565 packs each pixel into 16 bits with no alpha; depth and stencil stay at 16 and
            // 8.
            glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        }
        GameSDKManager.INSTANCE.setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    /**
     * Called from both onResume and onWindowFocusChanged, and the later of the two performs the
     * resume. For example, onResume sets paused to false while hasFocus is still false, so nothing
     * happens; the focus gain then finds both conditions met and resumes Cocos2dxHelper and the
     * view.
     */
    private void resumeIfHasFocus() {
        if (this.hasFocus && !this.paused) {
            hideVirtualButton();
            Cocos2dxHelper.onResume();
            if (mGLSurfaceView != null) {
                this.mGLSurfaceView.onResume();
            }
        }
    }

    /**
     * Builds the view, attaches a renderer whose default resource path is getGamePath, adds the
     * view to rootLayout and returns the renderer to the caller. The rootLayout argument must be
     * non-null.
     */
    protected final Cocos2dxRenderer addSurfaceView(final ViewGroup rootLayout) {
        mGLSurfaceView = this.onCreateView();
        if (mGLSurfaceView != null) {
            // Keeps the EGL context across onPause where the device allows it, so GL resources
            // need not be rebuilt on resume.
            mGLSurfaceView.setPreserveEGLContextOnPause(true);
        }


        if (mGLSurfaceView != null) {
            mGLSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        }
        Cocos2dxRenderer renderer = new Cocos2dxRenderer();
        renderer.setDefaultResourcePath(getGamePath());
        if (mGLSurfaceView != null) {
            mGLSurfaceView.setCocos2dxRenderer(renderer);
        }

        rootLayout.addView(this.mGLSurfaceView);
        return renderer;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations after finish turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    public String getGamePath() {
        return gamePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameSDKManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The SDK sees the back press before the default handling, which may finish the activity.
        GameSDKManager.INSTANCE.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        GameSDKManager.INSTANCE.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideVirtualButton();
        // initSdk runs before initViews and before the SDK's onCreate, so the native library is
        // loaded and Cocos2dxHelper is initialized before NotificationCenter receives the
        // activity.
        GameSDKManager.INSTANCE.initSdk(this);
        initViews();
        GameSDKManager.INSTANCE.onCreate(this);

    }

    @Override
    protected void onDestroy() {
        GameSDKManager.INSTANCE.release();
        // Clearing the view makes runOnGLThread drop any later runnables.
        mGLSurfaceView = null;
        super.onDestroy();
        if (this.gainAudioFocus) {
            Cocos2dxAudioFocusManager.unregisterAudioFocusListener(this);
        }
        Cocos2dxHelper.terminateProcess();
        CanvasRenderingContext2DImpl.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameSDKManager.INSTANCE.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Set before anything else so that a focus change during pausing cannot trigger a resume.
        this.paused = true;
        super.onPause();
        // A finishing activity drops the view and releases the engine here already, without
        // waiting for onDestroy.
        if (isFinishing()) {
            mGLSurfaceView = null;
            GameSDKManager.INSTANCE.release();
        }


        if (this.gainAudioFocus) {
            Cocos2dxAudioFocusManager.unregisterAudioFocusListener(this);
        }
        GameSDKManager.INSTANCE.onPause();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        GameSDKManager.INSTANCE.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        GameSDKManager.INSTANCE.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Cleared before resumeIfHasFocus runs, so focus that is already held resumes the engine
        // immediately.
        this.paused = false;
        super.onResume();
        if (this.gainAudioFocus) {
            Cocos2dxAudioFocusManager.registerAudioFocusListener(this);
        }

        GameSDKManager.INSTANCE.onResume();

        hideVirtualButton();

        resumeIfHasFocus();


        // The helper is created in initViews; the null check guards the case where it has not been
        // set.
        if (this.mCocos2dxOrientationHelper != null) {
            this.mCocos2dxOrientationHelper.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        GameSDKManager.INSTANCE.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        GameSDKManager.INSTANCE.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameSDKManager.INSTANCE.onStop();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a gain of focus, combined with not being paused, leads to a resume; losing focus
        // pauses nothing here.
        this.hasFocus = hasFocus;
        resumeIfHasFocus();
    }

}
