// Stand-in for Cocos2d-x's Cocos2dxHelper: keeps the activity the game runs in and reports the engine's lifecycle.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

public class Cocos2dxHelper {
    private static final String TAG = "Cocos2dxHelper";
    private static Context context;
    private static boolean running;

    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void runOnGLThread(Runnable runnable);
    }

    public static void init(Context activity) {
        context = activity;
        running = true;
        Log.i(TAG, "game engine started in " + activity.getClass().getSimpleName());
    }

    public static Context getActivity() {
        return context;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void onResume() {
        Log.i(TAG, "game resumed");
    }

    public static void destroy() {
        running = false;
        Log.i(TAG, "game ended");
    }

    /** The real engine kills its process here; the stand-in only ends the game. */
    public static void terminateProcess() {
        destroy();
        context = null;
    }
}
