/*
 * A fixed-size dialog that shows one message and a button that closes it. setMessage has to be
 * called before the dialog is first shown, because onCreate copies the stored text into secondText
 * only once and never reads it again. The button is wired to onClick in two ways: through the
 * binding's click listener and directly on firstText. onClick closes the dialog only for that
 * view, and it reports every click to the Sensors analytics helper.
 */
package dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.TwoTextBinding;
import app.ext.CommonExtensionsKt;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;

import dialog.BaseToastDialog;

public final class BrushTipsDialog extends BaseToastDialog implements View.OnClickListener {
    /**
     * Held until onCreate runs; a later setMessage does not update the visible text.
     */
    private String message;
    private TwoTextBinding binding;

    public BrushTipsDialog(Activity context) {
        super(context, R.style.dialog);
    }

    public final void setMessage(String error) {
        this.message = error;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // If the binding is missing, the view is compared with null, so no real view matches and
        // nothing is dismissed.
        TwoTextBinding currentBinding = this.binding;
        if (Intrinsics.areEqual(view, currentBinding != null ? currentBinding.firstText : null)) {
            this.dismiss();
        }
        // Runs after the dismiss check, so the dismissing click is tracked as well.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            View contentView = View.inflate(this.getContext(), R.layout.dialog_brush_tips, null);
            // The binding may be null here, which is why each later use checks for it.
            binding = (TwoTextBinding) DataBindingUtil.a(contentView);
            if (binding != null) {
                binding.setClickListener(this);
            }

            Intrinsics.checkNotNull(contentView);
            this.setContentView(contentView);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is fixed at 280 by 148 dp, converted to pixels by ScreenUtil. A dimAmount
            // of 0.4 darkens the content behind it partway, where 0 means no dim and 1 means fully
            // dark.
            attributes.width = ScreenUtil.dipToPxCeil(280.0F);
            attributes.height = ScreenUtil.dipToPxCeil(148.0F);
            attributes.dimAmount = 0.4F;
            window.setAttributes(attributes);
            BackgroundBuilder.Companion builder = BackgroundBuilder.companion;
            ConstraintLayout root = binding != null ? binding.root : null;
            // Throws if the layout produced no binding or root, so the dialog_brush_tips layout
            // must support data binding.
            Intrinsics.checkNotNull(root);
            builder.create(root).withColor(CommonExtensionsKt.colorOf(R.color.pure_white), CommonExtensionsKt.dpToPxFloat(15));
            HSingTextXView firstText = binding != null ? binding.firstText : null;
            Intrinsics.checkNotNull(firstText);
            builder.create(firstText).withRadius(CommonExtensionsKt.dpToPxFloat(22));
            TextView secondText = binding != null ? binding.secondText : null;
            // A null message leaves the text empty, as TextView.setText treats null as empty.
            if (secondText != null) {
                secondText.setText(message);
            }

            if (binding != null) {
                View clickView = binding.firstText;
                if (clickView != null) {
                    clickView.setOnClickListener(this);
                }
            }
        }
    }
}
