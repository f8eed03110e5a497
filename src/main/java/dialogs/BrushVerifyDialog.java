/*
 * A verification dialog that loads an image from url into iconRight and lets the user type an
 * answer. Submitting sends the key and the typed text to ValidateManager.check. Between attach and
 * detach the dialog is registered with EventDispatcher for ids 6204 and 6208, so it learns the
 * outcome through onEvent rather than from the check call. Every dismiss also calls
 * ValidateManager.cancelPending. setKey and setUrl must be called before the dialog is shown:
 * onCreate loads the image once, and a submit made without a key does nothing.
 */
package dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.billing.ValidateManager;
import app.databinding.InputRowBinding;
import app.eventbus.EventDispatcher;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.Intrinsics;

import dialog.BaseToastDialog;

public final class BrushVerifyDialog extends BaseToastDialog implements View.OnClickListener, EventDispatcher.EventListener {
    private InputRowBinding binding;
    private String key;
    private String url;

    public BrushVerifyDialog(Activity context) {
        super(context, R.style.dialog);
    }

    /**
     * Static accessor that the anonymous TextWatcher in onCreate uses to reach the binding.
     */
    public static final InputRowBinding getBinding(BrushVerifyDialog dialog) {
        return dialog.binding;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Does nothing when url is null or empty, since TextUtils.isEmpty covers both cases. Otherwise
     * it appends "&t=" plus the current time in milliseconds, so each load asks for a distinct
     * URL. The url must therefore already carry a query part for this to form a valid parameter.
     */
    private final void refreshCaptcha() {
        if (!TextUtils.isEmpty(this.url)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            InputRowBinding currentBinding = this.binding;
            // With no binding, the image loader receives a null target view.
            imageLoader.displayUrl(currentBinding != null ? currentBinding.iconRight : null, this.url + "&t=" + System.currentTimeMillis());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every close path, including the 6204 event and the back button, so a pending
        // validation never outlives the dialog.
        ValidateManager.getInstance().cancelPending();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window, not to construction, so events posted before the
        // dialog is shown are not received.
        EventDispatcher.getInstance().register(this, 6204, 6208);
    }

    /**
     * Either icon reloads the image and secondText submits. firstText posts 6204 with success
     * false, which this dialog receives itself and dismisses on.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        InputRowBinding currentBinding = this.binding;
        boolean refresh;
        // Both icons trigger a reload, so either one gives the user a new image.
        if (Intrinsics.areEqual(view, currentBinding != null ? currentBinding.iconRight : null)) {
            refresh = true;
        } else {
            currentBinding = this.binding;
            refresh = Intrinsics.areEqual(view, currentBinding != null ? currentBinding.iconLeft : null);
        }

        if (refresh) {
            this.refreshCaptcha();
        } else {
            currentBinding = this.binding;
            if (Intrinsics.areEqual(view, currentBinding != null ? currentBinding.secondText : null)) {
                currentBinding = this.binding;
                String input = null;
                if (currentBinding != null) {
                    EditText editText = currentBinding.input;
                    if (editText != null) {
                        Editable editable = editText.getText();
                        if (editable != null) {
                            input = editable.toString();
                        }
                    }
                }

                // An empty field shows the hint toast and returns early. The click is tracked here
                // because the return skips the tracking call at the end of the method.
                if (input != null && input.length() == 0) {
                    TipToast.showMessage(this.getContext(), CommonExtensionsKt.getStringRes(R.string.brush_verify_hint));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // When no key was set, the submit is silently ignored.
                if (this.key != null) {
                    ValidateManager validateManager = ValidateManager.getInstance();
                    String currentKey = this.key;
                    Intrinsics.checkNotNull(currentKey);
                    // input is null only if the binding, the EditText or its text is missing; in
                    // that case this check throws instead of sending a null answer.
                    Intrinsics.checkNotNull(input);
                    validateManager.check(currentKey, input);
                }
            } else {
                currentBinding = this.binding;
                if (Intrinsics.areEqual(view, currentBinding != null ? currentBinding.firstText : null)) {
                    EventDispatcher.Event event = new EventDispatcher.Event(6204);
                    event.success = false;
                    EventDispatcher.getInstance().post(event);
                }
            }
        }

        // Reached by every click except the empty-input case, which tracks the click and returns
        // earlier.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            View contentView = View.inflate(this.getContext(), R.layout.dialog_brush_verify, null);
            binding = (InputRowBinding) DataBindingUtil.a(contentView);
            if (binding != null) {
                binding.setClickListener(this);
            }

            Intrinsics.checkNotNull(contentView);
            this.setContentView(contentView);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is 280 by 258 dp in pixels, with the same 0.4 dim as the other dialogs
            // here.
            attributes.width = ScreenUtil.dipToPxCeil(280.0F);
            attributes.height = ScreenUtil.dipToPxCeil(258.0F);
            attributes.dimAmount = 0.4F;
            window.setAttributes(attributes);
            BackgroundBuilder.Companion builder = BackgroundBuilder.companion;
            ConstraintLayout root = binding != null ? binding.root : null;
            Intrinsics.checkNotNull(root);
            builder.create(root).withColor(CommonExtensionsKt.colorOf(R.color.pure_white), CommonExtensionsKt.dpToPxFloat(15));
            EditText input = binding != null ? binding.input : null;
            Intrinsics.checkNotNull(input);
            // The input and contentLayout both get the grey color_0F777777 background built with a
            // 28 dp value. This is the neutral look that the 6208 handler replaces with red and
            // that the watcher below restores.
            builder.create(input).withColor(CommonExtensionsKt.colorOf(R.color.color_0F777777), CommonExtensionsKt.dpToPxFloat(28));
            ConstraintLayout contentLayout = binding != null ? binding.contentLayout : null;
            Intrinsics.checkNotNull(contentLayout);
            builder.create(contentLayout).withColor(CommonExtensionsKt.colorOf(R.color.color_0F777777), CommonExtensionsKt.dpToPxFloat(28));
            if (binding != null) {
                TextView inputView = binding.input;
                if (inputView != null) {
                    // Only onTextChanged acts. The red error look therefore stays while the user
                    // edits and is cleared only once the field becomes empty.
                    inputView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence str, int start, int before, int count) {
                            // Restore the default background once the input is cleared.
                            if (str.length() == 0) {
                                BackgroundBuilder.Companion backgroundBuilder = BackgroundBuilder.companion;
                                InputRowBinding dialogBinding = BrushVerifyDialog.getBinding(BrushVerifyDialog.this);
                                EditText editText = dialogBinding != null ? dialogBinding.input : null;
                                Intrinsics.checkNotNull(editText);
                                backgroundBuilder.create(editText).withColor(CommonExtensionsKt.colorOf(R.color.color_0F777777), CommonExtensionsKt.dpToPxFloat(28));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }
            }

            // firstText, secondText and both icons are set to this listener in addition to the
            // binding's own click listener, so each of them reaches onClick.
            if (binding != null) {
                View clickView = binding.firstText;
                if (clickView != null) {
                    clickView.setOnClickListener(this);
                }
            }

            if (binding != null) {
                View clickView = binding.secondText;
                if (clickView != null) {
                    clickView.setOnClickListener(this);
                }
            }

            if (binding != null) {
                View clickView = binding.iconLeft;
                if (clickView != null) {
                    clickView.setOnClickListener(this);
                }
            }

            if (binding != null) {
                View clickView = binding.iconRight;
                if (clickView != null) {
                    clickView.setOnClickListener(this);
                }
            }

            // The first image load happens here, after the views exist, so url must be set before
            // the dialog is shown.
            this.refreshCaptcha();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops 6204 and 6208 from reaching a dialog that is no longer on
        // screen.
        EventDispatcher.getInstance().unregister(this);
    }

    // 6204 closes the dialog; 6208 reloads the image and marks the input as invalid.
    @Override
    public void onEvent(EventDispatcher.Event event) {
        // A null event throws here rather than falling through the switch.
        Intrinsics.checkNotNull(event);
        switch (event.id) {
            case 6204:
                this.dismiss();
                break;
            case 6208:
                refreshCaptcha();
                BackgroundBuilder.Companion builder = BackgroundBuilder.companion;
                InputRowBinding currentBinding = binding;
                EditText input = currentBinding != null ? currentBinding.input : null;
                Intrinsics.checkNotNull(input);
                // Gives the input a light red fill with a 1 dp red stroke, keeping the 28 dp
                // value. Together with the new image, this stays until the user empties the field.
                builder.create(input).withColorAndStroke(CommonExtensionsKt.colorOf(R.color.color_1AFC3742), CommonExtensionsKt.dpToPxFloat(28), CommonExtensionsKt.dpToPx(1), CommonExtensionsKt.colorOf(R.color.color_FC3742));
        }

    }
}
