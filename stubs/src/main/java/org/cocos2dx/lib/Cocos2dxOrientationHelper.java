// Stand-in for Cocos2d-x's Cocos2dxOrientationHelper: follows nothing (the game's orientation is the activity's).
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxOrientationHelper {
    private final Context context;
    private boolean active;

    public Cocos2dxOrientationHelper(Context context) {
        this.context = context;
    }

    public void onResume() {
        active = true;
    }

    public void onPause() {
        active = false;
    }
}
