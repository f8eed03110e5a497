/*
 * Shows a guide image dialog queued as a Task, which is ready only when App.isNotRestricted() and
 * GuideState allow it. After setFragmentManager and setCallback, execute shows the dialog under
 * the tag "miroNexSend". A click on the bound listener calls cancel, which reports to the callback
 * and dismisses. onDismiss reports to the callback if it is set and then clears both references
 * through release.
 */
package com.fensalin.singlite.function.party.dialog.guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import app.queue.Task;
import app.queue.TaskCallback;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.guide2.GuideState;

import app.databinding.GiftSendGuideDialogBinding;

/**
 * 送礼引导
 */
public final class MiroNexSendDialog extends Hilt_MiroNexSendDialog implements Task, View.OnClickListener {

    private TaskCallback listener;

    private GiftSendGuideDialogBinding binding;

    private FragmentManager fragmentManager;

    @Override
    public void setCallback(TaskCallback cb) {
        listener = cb;
    }

    @Override
    public void cancel() {
        if (listener != null) {
            listener.onTaskDone(this);
        }
        dismiss();
    }

    @Override
    public void execute() {
        // With no manager set, execute does nothing: the dialog is not shown and the callback is
        // not called.
        if (fragmentManager != null) {
            show(fragmentManager, "miroNexSend");
        }
    }

    @Override
    public float getPriority() {
        // This fixed value is handed to the queue; the icon guide reports 7.0.
        return 10.0f;
    }

    @Override
    public boolean isReady() {
        // Both conditions are read on each call, so readiness can change between checks.
        return App.isNotRestricted() && GuideState.getInstance().isEnabled();
    }

    @Override
    public void release() {
        listener = null;
        // Once the manager is dropped, a later execute shows nothing until setFragmentManager is
        // called again.
        fragmentManager = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place when the dialog is created, before the
        // view is inflated.
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GiftSendGuideDialogBinding.inflate(inflater, container, false);
        if (binding != null) {
            binding.setClickListener(this);
        }
        // If no binding is inflated, the method returns no view and onViewCreated leaves the image
        // untouched.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            View guideImage = binding.guideImage;
            if (guideImage != null) {
                guideImage.setBackgroundResource(R.drawable.guide_05);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onTaskDone(this);
        }
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the cancel and
        // window setup are then skipped.
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // The content behind is dimmed at 0.8, and the window is placed full width at the bottom
        // with a height that wraps its content.
        params.dimAmount = 0.8F;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public final void setFragmentManager(FragmentManager manager) {
        fragmentManager = manager;
    }
}
