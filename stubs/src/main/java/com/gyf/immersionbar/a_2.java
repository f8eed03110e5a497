// Stand-in for ImmersionBar's shrunk API-28 helper a_2: a(params, mode) sets the window's display-cutout mode.
package com.gyf.immersionbar;

import android.view.WindowManager;

public final class a_2 {
    public static void a(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
