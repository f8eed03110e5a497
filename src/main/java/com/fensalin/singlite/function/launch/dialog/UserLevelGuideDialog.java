/*
 * Shows a top-anchored user-level guide as a queued Task once the tab click count is 0 and
 * App.isNotRestricted holds. execute, when a FragmentManager was set, first writes false to the
 * key_user_level_guide preference and then shows the dialog. A click on the bound view calls
 * cancel, which notifies the TaskCallback and dismisses. Dismissal runs onDismiss, which notifies
 * a set listener and then has release drop the manager and listener.
 */
package com.fensalin.singlite.function.launch.dialog;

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
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.network.main.MainRepository;

import app.util.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.UserLevelGuideBinding;

public final class UserLevelGuideDialog extends BasicFragment implements Task, View.OnClickListener {
    private FragmentManager fragmentManager;
    private UserLevelGuideBinding binding;
    private TaskCallback listener;

    @Override
    public void cancel() {
        TaskCallback listener = this.listener;
        if (listener != null) {
            listener.onTaskDone(this);
        }
        this.dismiss();
    }

    @Override
    public void execute() {
        FragmentManager manager = fragmentManager;
        if (manager != null) {
            PreferenceStore prefs = PreferenceStore.getInstance();
            // Written before show, so the preference is false even if showing fails. With no
            // manager, nothing is written.
            prefs.putBoolean("key_user_level_guide", false);
            this.show(manager, "userLevelGuide");
        }
    }

    public final void setFragmentManager(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.fragmentManager = manager;
    }

    @Override
    public float getPriority() {
        // Fixed priority 15, between the home room guide's 7 and the resident card's 70.
        return 15f;
    }

    @Override
    public void setCallback(TaskCallback callback) {
        listener = callback;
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
        setStyle(STYLE_NO_TITLE , R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = UserLevelGuideBinding.inflate(inflater, container, false);

        if (binding != null) {
            // Registers this as the binding's click listener, so bound clicks reach onClick and
            // close the dialog.
            binding.setClickListener(this);
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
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
        if (dialog == null) return;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims the background to 0.8 and pins a full-width, content-high window to the top edge. A
        // missing dialog or window leaves the defaults.
        layoutParams.dimAmount = 0.8f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding != null && binding.closeIcon != null) {
            // Draws the guide image as the close icon's background, only when the binding and view
            // exist.
            binding.closeIcon.setBackgroundResource(R.drawable.guide_06);
        }
    }

    @Override
    public void release() {
        listener = null;
        // Called from onDismiss so the dismissed dialog holds no manager or callback.
        fragmentManager = null;
    }

    @Override
    public boolean isReady() {
        MainRepository.Companion companion = MainRepository.Companion;
        // The tab click count must be 0 and App.isNotRestricted must return true.
        return ((Number) companion.getInstance().getTabClicks().getValue()).intValue() == 0 && App.isNotRestricted();
    }
}
