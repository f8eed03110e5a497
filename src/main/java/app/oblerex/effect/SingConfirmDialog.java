/*
 * Shows a non-cancellable dialog that asks the current user to begin singing or to give up, for a
 * ChorusEntry supplied through setMicItem. The constructor builds the views and looks up the
 * user's portrait in the room repository by the app's own user id. A click on confirm or cancel
 * first calls the matching Callback method with the stored entry, then dismisses the dialog, and
 * confirm also reports an event carrying the room level. updateTip formats a number into the tip
 * text and can be called at any time after construction.
 */
package app.oblerex.effect;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import analytics.StatsReporter;
import analytics.WebDialogQueue;
import app.analytics.PartyRoomManager;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import party.basics.BaseRoomRepo;
import base.BaseDialog;

public final class SingConfirmDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Required and non-null; it receives every confirm or cancel decision.
     */
    private final Callback callback;
    private View view;
    private TextView tipView;

    private final TextView confirmView;
    private final TextView cancelView;
    /**
     * Stays null until setMicItem is called, so a click before that passes null to the callback.
     */
    private ChorusEntry currentMicItem;

    public SingConfirmDialog(Activity activity, Callback callback) {
        super(activity, R.style.dialog);

        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(callback, "mClickCallback");

        this.callback = callback;
        this.view = getLayoutInflater().inflate(R.layout.dialog_sing_confirm, null);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026ialog_sing_confirm, null)");

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        BackgroundBuilder.Companion.create(view)
                .withColor(App.resolveColor(R.color.pure_white), ScreenUtil.dpToPx(14f));

        // The room repository may be absent; the user is then null, and null is what the portrait
        // view receives.
        BaseRoomRepo baseRoomAPI = PartyRoomManager.INSTANCE.getRoomCall();

        UserModel user = baseRoomAPI != null ? baseRoomAPI.getUserByUid(App.getInstance().getUserId()) : null;

        View portraitView = view.findViewById(R.id.portrait_iv);
        Intrinsics.checkNotNullExpressionValue(portraitView, "mView.findViewById(R.id.portrait_iv)");
        ((HeadPortraitView) portraitView).setUser(user);

        View tipLabel = view.findViewById(R.id.tip_tv);
        Intrinsics.checkNotNullExpressionValue(tipLabel, "mView.findViewById(R.id.tip_tv)");
        this.tipView = (TextView) tipLabel;

        View confirmLabel = view.findViewById(R.id.confirm_tv);
        Intrinsics.checkNotNullExpressionValue(confirmLabel, "mView.findViewById(R.id.confirm_tv)");
        this.confirmView = (TextView) confirmLabel;
        confirmView.setText(App.getLocalizedString(R.string.begin_sing));
        confirmView.setOnClickListener(this);
        // The confirm button gets a left-to-right gradient between the brush_start and brush_end
        // colours, together with an 18dp value converted to pixels.
        BackgroundBuilder.Companion.create(confirmView)
                .applyBackground(
                        new int[]{
                                App.resolveColor(R.color.brush_start),
                                App.resolveColor(R.color.brush_end)
                        },
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        0,
                        ScreenUtil.dpToPx(18f),
                        0,
                        0
                );


        View cancelLabel = view.findViewById(R.id.cancel_tv);
        Intrinsics.checkNotNullExpressionValue(cancelLabel, "mView.findViewById(R.id.cancel_tv)");
        this.cancelView = (TextView) cancelLabel;
        cancelView.setText(App.getLocalizedString(R.string.give_up_sing));
        cancelView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        // Only the cancel and confirm ids act; a click on any other view is just tracked.
        int id = v.getId();
        if (id != R.id.cancel_tv) {
            if (id == R.id.confirm_tv) {
                // The callback runs before the report and the dismiss, so it sees the dialog still
                // showing.
                callback.onConfirm(currentMicItem);
                StatsReporter.events.reportObleRexSing(
                        WebDialogQueue.getInstance().getRoomLevel()
                );
                dismiss();
            }
        } else {
            // Cancel sends no report; it only notifies the callback and closes the dialog.
            callback.onCancel(currentMicItem);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWindow() may be null, so each step is guarded and a null window skips all sizing.
        Window window = getWindow();
        if (window != null) {
            window.setContentView(view);
        }

        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;

        if (params != null) {
            // The window is 269dp wide, wraps its content in height, sits centred, and uses the
            // platform's standard dialog animation.
            params.width = ScreenUtil.dipToPxCeil(269f);
        }

        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (params != null) {
            params.gravity = Gravity.CENTER;
        }

        if (params != null) {
            params.windowAnimations = android.R.style.Animation_Dialog;
        }

        if (window != null) {
            window.setAttributes(params);
        }

        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * Wraps tipNum in a one-element vararg array and formats it with Locale.US; for example, 3
     * fills the sing_confirm_tip format's placeholder with "3".
     */
    public void updateTip(int tipNum) {
        TextView tip = tipView;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        String format = App.getLocalizedString(R.string.sing_confirm_tip);
        Intrinsics.checkNotNullExpressionValue(format, "getStringById(R.string.sing_confirm_tip)");
        String text = String.format(locale, format, Arrays.copyOf(new Object[]{tipNum}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(locale, format, *args)");
        tip.setText(text);
    }

    public final void setMicItem(ChorusEntry micItem) {
        // A null entry throws instead of replacing the stored one; a later call overwrites the
        // earlier entry.
        Intrinsics.checkNotNullParameter(micItem, "kMicItem");

        currentMicItem = micItem;
    }

    /**
     * Both methods receive whatever setMicItem last stored, which may be null.
     */
    public static interface Callback {
        public abstract void onConfirm(ChorusEntry currentMicItem);

        public abstract void onCancel(ChorusEntry currentMicItem);
    }
}
