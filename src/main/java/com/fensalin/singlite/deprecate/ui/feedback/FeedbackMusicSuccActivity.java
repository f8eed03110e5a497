/*
 * Shows the thanks screen after a song report: it toasts a thank-you, sets a per-user preference
 * flag, and styles a gradient button that opens the accompaniment upload screen. The layout comes
 * from a view binding that onCreate stores through setBinding before anything reads getBinding.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.accompany.ui.AccompanyUploadActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.FeedbackMusicSuccBinding;

import app.ext.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import analytics.ToolbarHelper;

import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.PreferenceStore;
import app.util.ScreenUtil;

public final class FeedbackMusicSuccActivity extends BasicActivity {

    /**
     * Holds the inflated layout; read through getBinding, which throws while it is unset.
     */
    public FeedbackMusicSuccBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FeedbackMusicSuccBinding binding = FeedbackMusicSuccBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        // The binding must be set before getBinding is first called. Otherwise getBinding reaches
        // its Intrinsics.throwUninitializedPropertyAccessException branch.
        setBinding(binding);
        setContentView(getBinding().getRoot());
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.feedback_succ, clickListener);

        BackgroundBuilder.Companion creator = BackgroundBuilder.companion;
        HSingTextXView textView = getBinding().textView;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.goToUpload");

        // Paints the button with a left-to-right gradient from brush_start to brush_end, passing
        // 19 dp converted to pixels as one of the shape arguments.
        creator.create(textView).applyBackground(new int[]{App.resolveColor(R.color.brush_start), App.resolveColor(R.color.brush_end)}, GradientDrawable.Orientation.LEFT_RIGHT, 0, ScreenUtil.dpToPx(19.0F), 0, 0);
        getBinding().textView.setOnClickListener(view -> openAccompanyUpload(this, view));
        TipToast.showMessage(this, CommonExtensionsKt.getString(R.string.thanks_feedback));
        // The key appends the user id, so user 42 gets key_show_upload_music42 and each account
        // keeps its own flag.
        PreferenceStore.getInstance().putBoolean2("key_show_upload_music" + App.getInstance().getUserId(), true);
    }

    public final FeedbackMusicSuccBinding getBinding() {
        FeedbackMusicSuccBinding feedbackMusicSuccBinding = this.binding;
        if (feedbackMusicSuccBinding != null) {
            return feedbackMusicSuccBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(FeedbackMusicSuccBinding feedbackMusicSuccBinding) {
        // Null is rejected here, so once set the binding stays non-null.
        Intrinsics.checkNotNullParameter(feedbackMusicSuccBinding, "<set-?>");
        this.binding = feedbackMusicSuccBinding;
    }

    @SensorsDataInstrumented
    private static final void openAccompanyUpload(FeedbackMusicSuccActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityStack.startSafely(this$0, new Intent(this$0, AccompanyUploadActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
