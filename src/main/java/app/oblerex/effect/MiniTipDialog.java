/*
 * Shows a centred tip dialog with a text, a confirm button that dismisses it, and a check box
 * whose changes go to an optional listener. Clicks and check changes are also passed to
 * SensorsDataAutoTrackHelper. The content view is built in the constructor and attached, with its
 * window size, in onCreate. setCheckedListener may be called at any time, because the check box
 * handler reads the field only when a change happens.
 */
package app.oblerex.effect;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.BackgroundBuilder;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import kotlin.jvm.internal.Intrinsics;
import base.BaseDialog;

public final class MiniTipDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Stays null until setCheckedListener is called; while it is null, check changes are only
     * tracked.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private final View view;

    public MiniTipDialog(Activity activity, boolean isBlkMode) {
        super(activity, R.style.dialog);

        Intrinsics.checkNotNullParameter(activity, "activity");

        this.view = getLayoutInflater().inflate(R.layout.dialog_mini_tip, null);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026ut.dialog_mini_tip, null)");;

        BackgroundBuilder.Companion.create(view)
                .withColorAndStroke(App.resolveColor(R.color.pure_white), ScreenUtil.dpToPx(14f), 0,0);

        ((TextView)view.findViewById(R.id.tip_tv))
                .setText(ResourceProvider.getInstance().getString(R.string.oblerex_mini_tip));

        TextView confirmTV = view.findViewById(R.id.confirm_tv);
        confirmTV.setText(ResourceProvider.getInstance().getString(R.string.confirm));
        confirmTV.setOnClickListener(this);


        ((CheckBox)view.findViewById(R.id.tip_chb))
                .setOnCheckedChangeListener((button, isChecked) -> {
                    // Read at change time rather than captured at construction, so a listener set
                    // after the constructor still receives events.
                    CompoundButton.OnCheckedChangeListener listener = checkedListener;

                    if (listener != null) {
                        listener.onCheckedChanged(button, isChecked);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(button);
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A null view yields a null id and skips the dismiss; the boxed id is unboxed only after
        // the null test.
        Integer id = view != null ? view.getId(): null;

        // Only the confirm text closes the dialog; any other clicked view is just tracked.
        if (id != null && id == R.id.confirm_tv) {
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // getWindow() may be null, so every step is guarded and a null window skips both sizing
        // and content attachment.
        Window window = getWindow();
        if (window != null)  { window.setContentView(view); }

        WindowManager.LayoutParams params = window != null ? window.getAttributes(): null;

        // The window is 268.67dp wide, wraps its content in height, and sits centred.
        if (params != null) { params.width = ScreenUtil.dipToPxCeil(268.67f); }
        if (params != null) { params.height = ViewGroup.LayoutParams.WRAP_CONTENT; }
        if (params != null) { params.gravity = Gravity.CENTER; }

        if (window != null) { window.setAttributes(params); }
        if (window != null) {window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); }
    }

    public final void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        // A null listener throws here instead of being stored; a non-null one replaces any earlier
        // listener.
        Intrinsics.checkNotNullParameter(listener, "listener");

        checkedListener = listener;
    }
}
