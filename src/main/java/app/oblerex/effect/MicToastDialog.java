/*
 * Shows a non-cancellable centred dialog with a title, a hint, a countdown label and two buttons
 * that share one click listener. showToast switches all texts between an owner mode and a
 * non-owner mode, and updateCountdown later refreshes only the countdown label. The view tree is
 * inflated and wired in the constructor and attached to the window in onCreate. When
 * UrlConfig.appName is "wekara", the constructor stacks the buttons vertically and onCreate lets
 * the window height wrap them.
 */
package app.oblerex.effect;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.build.UrlConfig;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import com.fensalin.joyparty.R;
import dialog.BaseToastDialog;

import java.util.Locale;

public class MicToastDialog extends BaseToastDialog {
    /**
     * Inflated with a null parent in the constructor, so every findViewById below works before the
     * dialog is shown.
     */
    private View contentView;

    private TextView hintView;
    private RelativeLayout firstButtonLayout;
    private LinearLayout buttonLayout;
    private TextView firstButtonText;
    private TextView timeText;
    private TextView secondButtonText;
    /**
     * Records the mode of the last showToast call, and stays false until showToast runs.
     */
    private boolean isOwner;

    /**
     * The same clickListener serves both buttons, so it must tell them apart by the view it
     * receives, for example by id, and can read isOwner() to learn which labels were shown.
     */
    public MicToastDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        contentView = layoutInflater.inflate(R.layout.dialog_mic_toast, null);

        hintView = contentView.findViewById(R.id.mic_toast_hint);
        firstButtonLayout = contentView.findViewById(R.id.mic_toast_bt1);
        firstButtonText = contentView.findViewById(R.id.mic_toast_tv1);
        timeText = contentView.findViewById(R.id.mic_toast_tv1_time);
        secondButtonText = contentView.findViewById(R.id.mic_toast_tv2);
        buttonLayout = contentView.findViewById(R.id.mic_toast_bt_ll);

        TextView tv_mic_toast_title = contentView.findViewById(R.id.tv_mic_toast_title);
        tv_mic_toast_title.setText(ResourceProvider.getInstance().getString(R.string.mic_toast_title));

        firstButtonLayout.setOnClickListener(clickListener);
        secondButtonText.setOnClickListener(clickListener);

        // Back presses and outside touches do not close the dialog, so only code can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // This app variant stacks the two buttons vertically
        if (UrlConfig.appName.equals("wekara")) {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            // The divider gets full width and a 0.33dp height, so it lies between the stacked
            // buttons.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dipToPxCeil(0.33f));
            contentView.findViewById(R.id.line).setLayoutParams(layoutParams);

            // Each stacked button fills the row and gets a fixed 44.67dp height.
            firstButtonLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            firstButtonLayout.getLayoutParams().height = ScreenUtil.dipToPxCeil(44.67f);
            secondButtonText.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            secondButtonText.getLayoutParams().height = ScreenUtil.dipToPxCeil(44.67f);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 288dp wide, centred, and dims what lies behind it by 0.6.
        params.width = ScreenUtil.dipToPxCeil(288f);
        // The "wekara" height wraps the taller vertical button stack; every other variant keeps a
        // fixed 135dp.
        if (UrlConfig.appName.equals("wekara")) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreenUtil.dipToPxCeil(135f);
        }
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void showToast(boolean isOwner, int countdown) {
        // show() runs first, which triggers onCreate on the first call; the texts set afterwards
        // go onto views that already exist from the constructor.
        super.show();
        this.isOwner = isOwner;
        // Owner mode hides the countdown label, so the countdown argument is ignored in this
        // branch.
        if (isOwner) {
            timeText.setVisibility(View.GONE);
            hintView.setText(ResourceProvider.getInstance().getString(R.string.mic_toast_hint1));
            firstButtonText.setText(ResourceProvider.getInstance().getString(R.string.mic_toast_warn_later));
            secondButtonText.setText(ResourceProvider.getInstance().getString(R.string.mic_toast_inkroom1));
        } else {
            timeText.setVisibility(View.VISIBLE);
            hintView.setText(ResourceProvider.getInstance().getString(R.string.mic_toast_hint2));
            firstButtonText.setText(ResourceProvider.getInstance().getString(R.string.give_up_sing));

            // Locale.US keeps the digits ASCII whatever the device locale; for example, countdown
            // 10 is inserted as "10" into the give-up format string.
            timeText.setText(String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.mic_toast_give_up_d), countdown));
            secondButtonText.setText(ResourceProvider.getInstance().getString(R.string.mic_toast_inkroom2));

        }

    }

    /**
     * Only the label text changes and visibility is left alone, so in owner mode the update lands
     * on a hidden view.
     */
    public void updateCountdown(int num) {
        timeText.setText(String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.mic_toast_give_up_d), num));
    }
}
