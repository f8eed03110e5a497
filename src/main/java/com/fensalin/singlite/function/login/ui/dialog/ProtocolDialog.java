/*
 * Shows a bottom dialog asking the user to accept the user agreement and the privacy policy.
 * onCreateView inflates the binding. onViewCreated styles the background and the disagree button,
 * hooks textView2 to agree and textView1 to disagree, and fills textView3 with a sentence whose
 * two policy names link to addresses from UrlConfig. Either button runs its optional callback, set
 * by the caller through the setters, then dismisses the dialog and records the click. onStart
 * sizes the window to full width and a fixed height at the bottom.
 */
package com.fensalin.singlite.function.login.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.Gravity;
import android.text.Spanned;

import androidx.fragment.app.FragmentActivity;

import app.build.UrlConfig;
import app.databinding.FrProtocolBinding;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.text.HSingLinkMovementMethod;
import app.util.BackgroundBuilder;
import app.util.ClickableLinkSpan;
import app.util.ScreenUtil;


import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ProtocolDialog extends BasicFragment {
    /**
     * Assigned in onCreateView; every later read throws an uninitialized-property error if it is
     * still null, so the view methods depend on that order.
     */
    private FrProtocolBinding binding;
    /**
     * Both listeners are optional; when one is null, its button only dismisses the dialog.
     */
    private Function0<kotlin.Unit> onAgreeListener;
    private Function0<kotlin.Unit> onDisagreeListener;

    // Builds the agreement sentence with clickable links to the two policy pages
    private final void setupAgreementText() {
        String stringRes = CommonExtensionsKt.getStringRes(R.string.agree);
        String stringRes2 = CommonExtensionsKt.getStringRes(R.string.user_protocol);
        String stringRes3 = CommonExtensionsKt.getStringRes(R.string.privacy_policy);
        String stringRes4 = CommonExtensionsKt.getStringRes(R.string.blank);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The resulting text is agree, blank, user_protocol, and, privacy_policy in that order,
        // with no separator added around the and string.
        spannableStringBuilder.append((CharSequence) stringRes).append((CharSequence) stringRes4).append((CharSequence) stringRes2).append((CharSequence) CommonExtensionsKt.getStringRes(R.string.and)).append((CharSequence) stringRes3);
        FrProtocolBinding frProtocolBinding = this.binding;
        if (frProtocolBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frProtocolBinding = null;
        }
        // The movement method is set on textView3 so that the link spans added below can respond
        // to taps.
        frProtocolBinding.textView3.setMovementMethod(HSingLinkMovementMethod.getInstance());
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String URL_PRIVACY_FB = UrlConfig.serviceUrl;
        Intrinsics.checkNotNullExpressionValue(URL_PRIVACY_FB, "URL_PRIVACY_FB");
        int colorOf = CommonExtensionsKt.colorOf(R.color.pure_white);
        // The first span goes over the user_protocol text and opens UrlConfig.serviceUrl; the
        // second goes over privacy_policy and opens UrlConfig.privacyUrl; both use pure_white.
        ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(requireActivity, URL_PRIVACY_FB, colorOf);
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        String URL_PRIVACY_POLICY = UrlConfig.privacyUrl;
        Intrinsics.checkNotNullExpressionValue(URL_PRIVACY_POLICY, "URL_PRIVACY_POLICY");
        int colorOf2 = CommonExtensionsKt.colorOf(R.color.pure_white);
        ClickableLinkSpan clickableLinkSpan2 = new ClickableLinkSpan(requireActivity2, URL_PRIVACY_POLICY, colorOf2);
        // A case-sensitive search from index 0 finds the first occurrence; for example, with an
        // agree text of 5 characters and a one-character blank, the protocol text starts at 6.
        int indexOf = StringsKt.indexOf(spannableStringBuilder, stringRes2, 0, false);
        // The span covers start up to start plus the text
        // length.
        spannableStringBuilder.setSpan(clickableLinkSpan, indexOf, stringRes2.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This search also starts at 0, so if the policy text also appeared earlier in the
        // sentence, the earlier copy would receive the link.
        int indexOf2 = StringsKt.indexOf(spannableStringBuilder, stringRes3, 0, false);
        spannableStringBuilder.setSpan(clickableLinkSpan2, indexOf2, stringRes3.length() + indexOf2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        FrProtocolBinding frProtocolBinding2 = this.binding;
        if (frProtocolBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frProtocolBinding2 = null;
        }
        // The text is set only after both spans are in place, so it appears with its links already
        // applied.
        frProtocolBinding2.textView3.setText(spannableStringBuilder);
    }

    /**
     * The callback runs before dismiss, so the caller acts while the dialog is still attached; the
     * click is recorded last.
     */
    @SensorsDataInstrumented
    private static final void onAgreeClick(ProtocolDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<kotlin.Unit> function0 = this$0.onAgreeListener;
        if (function0 != null) {
            function0.invoke();
        }
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Follows the same order as onAgreeClick, using the disagree callback.
     */
    @SensorsDataInstrumented
    private static final void onDisagreeClick(ProtocolDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<kotlin.Unit> function0 = this$0.onDisagreeListener;
        if (function0 != null) {
            function0.invoke();
        }
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The listener is read at click time, so a later call replaces the earlier one for the next
     * tap.
     */
    public final void setOnDisagreeListener(Function0<kotlin.Unit> function0) {
        this.onDisagreeListener = function0;
    }

    /**
     * Like the disagree setter, this can be called any time before the tap; null leaves the agree
     * button with dismissal only.
     */
    public final void setOnAgreeListener(Function0<kotlin.Unit> function0) {
        this.onAgreeListener = function0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same ObleRexModeDialog theme as the country code dialog.
        setStyle(1, R.style.ObleRexModeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to container here; it is returned to the framework instead.
        FrProtocolBinding inflate = FrProtocolBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,container,false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-width dialog of fixed height pinned to the bottom of the screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // 157dp, converted to pixels, fixes the height whatever the content measures.
                    attributes.height = CommonExtensionsKt.dpToPx(157);
                    attributes.gravity = Gravity.BOTTOM;
                    // The changed attributes are written back to the window so that the size and
                    // gravity take effect.
                    Dialog dialog2 = getDialog();
                    Window window2 = dialog2 != null ? dialog2.getWindow() : null;
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BackgroundBuilder.Companion companion = BackgroundBuilder.Companion;
        FrProtocolBinding frProtocolBinding = this.binding;
        FrProtocolBinding frProtocolBinding2 = null;
        if (frProtocolBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frProtocolBinding = null;
        }
        // textView1 is the disagree button; its background is built from color 0, 27dp, 1.5dp
        // rounded up to whole pixels, and primary_color_20.
        HSingTextXView hSingTextXView = frProtocolBinding.textView1;
        Intrinsics.checkNotNullExpressionValue(hSingTextXView, "binding.btnDisagree");
        companion.create(hSingTextXView).withColorAndStroke(0, ScreenUtil.dpToPx(27.0f), ScreenUtil.dipToPxCeil(1.5f), CommonExtensionsKt.colorOf(R.color.primary_color_20));
        FrProtocolBinding frProtocolBinding3 = this.binding;
        if (frProtocolBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frProtocolBinding3 = null;
        }
        View root = frProtocolBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The root gets a color_2D2A2F fill with 15dp on its first two corner radii and 0 on the
        // other two.
        DrawableExtKt.setShapeCornerRadii(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(root), CommonExtensionsKt.colorOf(R.color.color_2D2A2F)), CommonExtensionsKt.dpToPxFloat(15), CommonExtensionsKt.dpToPxFloat(15), 0.0f, 0.0f);
        FrProtocolBinding frProtocolBinding4 = this.binding;
        if (frProtocolBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frProtocolBinding4 = null;
        }
        // textView2 is the agree button.
        frProtocolBinding4.textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ProtocolDialog.onAgreeClick(ProtocolDialog.this, view2);
            }
        });
        FrProtocolBinding frProtocolBinding5 = this.binding;
        if (frProtocolBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            frProtocolBinding2 = frProtocolBinding5;
        }
        frProtocolBinding2.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ProtocolDialog.onDisagreeClick(ProtocolDialog.this, view2);
            }
        });
        // Runs last, after the buttons and background are set up; it needs the binding and the
        // host activity to build the link spans.
        setupAgreementText();
    }
}
