package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class KeyboardHelper {

    /**
     * Returning true from onKeyboardChanged unregisters the layout listener, and no further
     * callbacks follow.
     */
    public interface KeyboardListener {
        boolean onKeyboardChanged(boolean keyboardShown, int keyboardHeight);
    }

    /**
     * 判定键盘弹出的最小高度差(dp)
     */
    private static final float KEYBOARD_THRESHOLD_DP = 100.0F;

    /**
     * 监听键盘的显示隐藏
     *
     * @param activity 要监听的页面
     * @param listener 键盘变化回调
     */
    public static void addKeyboardListener(AppCompatActivity activity, KeyboardListener listener) {
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        } else if (listener == null) {
            throw new NullPointerException("Parameter:listener must not be null");
        }
        View contentView = ViewUtils.getContentView(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleRect = new Rect();
            // 100 dp in pixels, e.g. 300 px at density 3.
            private final int threshold = Math.round(ScreenUtil.contextDpToPx(activity, KEYBOARD_THRESHOLD_DP));
            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                contentView.getWindowVisibleDisplayFrame(visibleRect);
                // Forcing top to 0 keeps the status bar from counting as keyboard. Adding the
                // navigation bar height keeps the bar alone from passing the threshold.
                visibleRect.top = 0;
                visibleRect.bottom  += ScreenUtil.getNavigationBarHeight(activity);
                // Example: root height 2400 and visible height 1500 give 900 px, which is above a
                // 300 px threshold, so the keyboard counts as shown.
                final int keyboardHeight = contentView.getRootView().getHeight() - visibleRect.height();
                final boolean isShown = keyboardHeight > threshold;
                // Only changes of state are reported, not every layout pass.
                if (isShown == keyboardShown) {
                    return;
                }
                keyboardShown = isShown;
                if(listener.onKeyboardChanged(isShown, keyboardHeight)) {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Removes the layout listener on ON_DESTROY so it does not outlive the activity.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> onLifecycleEvent(contentView, layoutListener, lifecycleOwner, event));
    }

    private static void onLifecycleEvent(View contentView, ViewTreeObserver.OnGlobalLayoutListener layoutListener, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
