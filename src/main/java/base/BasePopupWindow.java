package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The app's popup: full width, focusable and closed by an outside touch. While it shows it may dim
 * the window of the activity it was built on (dimBackground); dismissing brings the window back.
 */
public class BasePopupWindow extends PopupWindow implements View.OnTouchListener, PopupWindow.OnDismissListener {
    protected final Context context;
    /** When true, showing through a subclass's showAtLocation dims the activity to 0.5. */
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

    /**
     * Sets the alpha of the activity window behind the popup; 1 is no dimming. Does nothing when
     * the popup was not built on an activity.
     */
    public void setBackgroundAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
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

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
