package helper;

import android.app.Activity;

import app.util.StatusBarUtils;

/**
 * Window set-up for screens that draw under the status bar and pad their own content by its
 * height (the chat screen pads its info layout so).
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** A transparent status bar over the content, dark icons as the base activity sets them. */
    public static void setup(Activity activity) {
        StatusBarUtils.setStatusBar(activity, true);
    }
}
