// Stand-in for Cocos2d-x's CanvasRenderingContext2DImpl: the engine's 2D canvas, released when the game activity is destroyed; reports the release.
package org.cocos2dx.lib;

import android.util.Log;

public class CanvasRenderingContext2DImpl {
    private static final String TAG = "CanvasRenderingContext2DImpl";

    public static void destroy() {
        Log.i(TAG, "canvas context released");
    }
}
