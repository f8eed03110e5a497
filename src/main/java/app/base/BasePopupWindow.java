package app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The app's popups: full width, as tall as their content, closed by a tap outside. A popup that
 * dims its activity (setBackgroundAlpha) brings the light back when it is dismissed.
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnTouchListener {

    protected final Context context;

    /** Whether the popup dims the window behind it when shown. */
    protected boolean dimBackground = true;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(this);
    }

    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    /** Sets the alpha of the activity's window behind the popup (1 is undimmed). */
    public void setBackgroundAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
