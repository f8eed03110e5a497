/*
 * Shows one Medal in a full-screen, dimmed dialog fragment that also runs as a queued task. The
 * medal arrives under the "data" key of the fragment arguments and is read in setArguments.
 * onCreateView inflates the binding, and onViewCreated fills it with an SVGA background, the
 * medal's xlarge image, its medal name and a formatted remaining-time text. As a task, execute
 * shows the dialog on the top activity, and the callback given to setCallback is told onTaskDone
 * when the dialog is cancelled or dismissed. After that, release drops the callback.
 */
package com.fensalin.singlite.function.user.medal.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.MedalReceiveDialogBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.queue.Task;
import app.queue.TaskCallback;
import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.user.model.Medal;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageOptions;

public final class MedalReceiveDialog extends BasicFragment implements Task, View.OnClickListener {
    /**
     * Set only by setArguments and stays null if no arguments arrived; onViewCreated then falls
     * back to id 0 and null texts.
     */
    private Medal medal;
    /**
     * Assigned through setCallback and cleared by release, so every use checks it for null first.
     */
    private TaskCallback callback;
    /**
     * Kept from onCreateView so onViewCreated and onClick can reach the views; it is null before
     * the view exists.
     */
    private MedalReceiveDialogBinding binding;

    /**
     * Notifies the callback before calling dismiss, which ends the dialog.
     */
    @Override
    public void cancel() {
        TaskCallback taskCallback = callback;
        if (taskCallback != null) {
            taskCallback.onTaskDone(this);
        }
        dismiss();
    }

    @Override
    public void execute() {
        // Shows the dialog only when the top activity is a BasicActivity, because its support
        // fragment manager is needed; otherwise nothing is shown and the callback is not notified.
        // The fragment tag is this object's toString().
        Activity activity = ActivityStack.getTopActivity();
        if (activity instanceof BasicActivity) {
            show(((BasicActivity) activity).getSupportFragmentManager(), this.toString());
        }
    }

    @Override
    public float getPriority() {
        return 26F;
    }

    @Override
    public boolean isReady() {
        // Ready unconditionally, so the medal must already be in the arguments when execute runs.
        return true;
    }

    @Override
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MedalReceiveDialogBinding binding = this.binding;
        // Only a click on priceView closes the dialog. When binding is null, v is compared against
        // null, so a real view never matches. The tracking call below runs for every click.
        if (Intrinsics.areEqual(v, binding != null ? binding.priceView : null)) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no title bar and the FadeDialog theme; this is done in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, keeps the binding in the field, and routes view
        // clicks to this fragment through setClickListener.
        MedalReceiveDialogBinding binding = MedalReceiveDialogBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            binding.setClickListener(this);
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports completion on every way the dialog closes (outside touch, back press or the
        // button), then clears the callback through release.
        super.onDismiss(dialog);
        TaskCallback taskCallback = callback;
        if (taskCallback != null) {
            taskCallback.onTaskDone(this);
        }
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Returns early when there is no dialog or window, which leaves the default window
        // attributes in place.
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims what lies behind to 0.9 and stretches the window to the full screen; the changed
        // attributes take effect only when written back through setAttributes.
        layoutParams.dimAmount = 0.9F;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MedalReceiveDialogBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        WrapSVGAImageView light = binding.svgaImage;
        // Loads the SVGA background animation from the given relative path.
        WrapSVGAImageView.loadSvga(light, "svga/user_badge_pop_bg_badge.svga", 0.0F, 2, null);
        // Builds the image URL from the medal id. With no medal it uses id 0, for example the
        // prefix followed by "0/xlarge.png".
        ImageLoader.getInstance().displayUrlWithRequest(binding.rightImage, Medal.Companion.getXlargeImageUrl(medal != null ? medal.getMid() : 0), ImageOptions.DEFAULT);
        binding.countView.setText(medal == null ? null : medal.getMedalName());
        // Formats the enable_date string with the remaining time as its only argument; countView
        // holds the medal name and nameView holds this date text.
        binding.nameView.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.enable_date), new Object[]{medal == null ? null : medal.getMedalRemainTime()}));
        BackgroundBuilder.Companion companion = BackgroundBuilder.companion;
        HSingTextXView tvOk = binding.priceView;
        // Gives priceView a transparent fill and a stroke in the parsed colour, with the 24 and 1
        // dp sizes converted to pixels.
        companion.create(tvOk).withColorAndStroke(Color.TRANSPARENT, CommonExtensionsKt.dpToPxFloat(24), CommonExtensionsKt.dpToPx(1), CommonExtensionsKt.parseColor("#FFC961"));
    }

    /**
     * Drops the callback so that later dismissals cannot notify it.
     */
    @Override
    public void release() {
        callback = null;
    }

    /**
     * Reads the medal as soon as arguments are set, so onViewCreated finds it. Null arguments
     * leave the earlier medal unchanged.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        medal = args.getParcelable("data");
    }
}
