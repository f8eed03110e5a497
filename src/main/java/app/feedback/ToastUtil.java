package app.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensalin.joyparty.R;

/**
 * Shows one text popup below an anchor view; the popup and its text view are kept in static fields
 * while a toast is showing and released when it is dismissed.
 */
public class ToastUtil {
    private static PopupWindow popup;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static DismissTask dismissTask = new DismissTask();
    private static TextView textView = null;

    private static void createPopup(Context context) {
        LinearLayout topToastBar = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.top_toast, null);
        textView = topToastBar.findViewById(R.id.top_toast_tv);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        popup = new PopupWindow((View) topToastBar, -1, -2, true);
        popup.setBackgroundDrawable(context.getResources().getDrawable(R.color.bg_red_95a));
        popup.setOutsideTouchable(false);
        popup.setAnimationStyle(R.style.AnimationMessage);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Drops the pending timer on any dismissal, so an old two-second task can't close
                // a toast shown later.
                handler.removeCallbacks(dismissTask);
                popup = null;
                textView = null;
            }
        });
    }

    public static void show(Context context, View view, String text) {
        // Built from the caller's context whenever no toast is kept.
        if (popup == null) {
            createPopup(context);
        }
        // A call while a toast is showing is ignored; its text is dropped, not queued.
        if (!popup.isShowing()) {
            textView.setText(text);
            popup.showAsDropDown(view, 0, 0);
            // Dismissed automatically after two seconds
            handler.postDelayed(dismissTask, 2000);
        }
    }

    static class DismissTask implements Runnable {

        @Override
        public void run() {
            if (popup != null && popup.isShowing()) {
                try {
                    popup.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

}
