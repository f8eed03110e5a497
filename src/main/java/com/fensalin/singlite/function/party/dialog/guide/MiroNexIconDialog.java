/*
 * Shows a guide image dialog that is scheduled through the Task queue. The owner calls
 * setFragmentManager and setCallback, and the queue then calls execute, which writes a preference
 * flag and shows the dialog. A click on the bound handler calls cancel, which reports completion
 * and dismisses the dialog. onDismiss then calls kickUser(null) on the view model, reports to any
 * callback still set, and clears both references through release.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.PartyRoomActions;

import app.util.PreferenceStore;

import app.databinding.GiftIconGuideBinding;

/**
 * 礼物按钮引导
 */
public final class MiroNexIconDialog extends Hilt_MiroNexIconDialog implements Task, View.OnClickListener {

    private TaskCallback listener;

    private GiftIconGuideBinding binding;

    public PartyRoomActions partyViewModel;

    private FragmentManager fragmentManager;


    @Override
    public void setCallback(TaskCallback cb) {
        listener = cb;
    }

    @Override
    public void cancel() {
        // Completion is reported and the callback cleared before dismissing, so the onDismiss that
        // follows finds the callback null and does not report again.
        if (listener != null) {
            listener.onTaskDone(this);
            listener = null;
        }
        dismiss();
    }

    @Override
    public void execute() {
        // Without a manager from setFragmentManager, nothing is shown and the preference is left
        // as it was, so no dismissal and no onTaskDone follow.
        if (fragmentManager != null) {
            // The flag is written as false just before showing, so it changes only on a path that
            // calls show.
            PreferenceStore.getInstance().putBoolean("key_show_party_guide", false);
            show(fragmentManager, "miroNexIcon");
        }
    }

    @Override
    public float getPriority() {
        return 7.0f;
    }

    @Override
    public boolean isReady() {
        // This task has no condition of its own and reports ready on every call.
        return true;
    }

    @Override
    public void release() {
        listener = null;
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
        // The style is set in onCreate so it applies when the dialog is built, before onCreateView
        // runs.
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GiftIconGuideBinding.inflate(inflater, container, false);
        if (binding != null) {
            binding.setClickHandler(this);
        }
        // If no binding is inflated, no view is returned and onViewCreated skips the background.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            View iconView = binding.iconView;
            if (iconView != null) {
                iconView.setBackgroundResource(R.drawable.guide_04);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs before the callback is told and on every dismissal, whether it came from a
        // click, the back key or a touch outside.
        getPartyViewModel().kickUser(null);
        if (listener != null) {
            listener.onTaskDone(this);
        }
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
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
        // The content behind is dimmed at 0.8, and the window is laid out full width along the
        // bottom edge with its height sized to the content.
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

    public final PartyRoomActions getPartyViewModel() {
        return partyViewModel;
    }
}
