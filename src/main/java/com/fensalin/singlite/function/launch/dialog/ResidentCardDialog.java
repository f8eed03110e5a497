/*
 * Shows a centered resident-card dialog as a queued Task. Its button reports a tracking event,
 * opens a web page for the signed-in user's card and closes the dialog. execute first records in
 * LoginPrefs that the dialog was shown, then shows it on the FragmentManager passed to
 * setFragmentManager. cancel and onDismiss both report completion to the TaskCallback, and release
 * clears the manager and listener after dismissal.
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

import app.billing.UserInfoManager;

import app.queue.Task;
import app.queue.TaskCallback;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.BackgroundBuilder;
import app.util.LoginPrefs;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ResidentCardDialogBinding;

import app.diagnostics.ReportUtil;

import app.navigation.NavUiHelper;

public final class ResidentCardDialog extends BasicFragment implements Task, View.OnClickListener {
    private FragmentManager fragmentManager;
    private TaskCallback listener;
    private ResidentCardDialogBinding binding;

    @Override
    public void cancel() {
        TaskCallback listener = this.listener;
        if (listener != null) {
            // Cleared before notifying so the onDismiss fired by dismiss() does not call
            // onTaskDone again. With no listener, cancel only dismisses.
            this.listener = null;
            listener.onTaskDone(this);
        }

        this.dismiss();
    }

    @Override
    public void execute() {
        FragmentManager manager = this.fragmentManager;
        if (manager != null) {
            // The flag is written before show, so it stays set even if showing then fails. Without
            // a manager, neither step happens.
            LoginPrefs.getInstance().putBoolean("key_resident_card_showed_dialog", true);
            this.show(manager, "residentCard");
        }
    }

    public final void setFragmentManager(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.fragmentManager = manager;
    }

    @Override
    public float getPriority() {
        return 70f;
    }

    @Override
    public void setCallback(TaskCallback callback) {
        listener = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ReportUtil.trackName("homecard_receive_click");

        UserInfo2 user = UserInfoManager.getInstance().getSelfUser();
        // Uses the current self user's uid and cardType; the page is opened before the dialog is
        // closed.
        NavUiHelper.navigator.openWebPageFromId(user.uid, user.cardType);

        this.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is the value DialogFragment defines for STYLE_NO_TITLE, the style the other dialogs
        // here pass by name.
        this.setStyle(1, R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ResidentCardDialogBinding.inflate(inflater, container, false);
        // Throws if inflate returned null, so binding is non-null when onViewCreated reads
        // closeText.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setClickHandler(this);

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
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
        Dialog dialog = this.getDialog();
        if (dialog == null) {
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window == null) {
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Dims the background to 0.5 and centers a full-width, content-high window. With
                // no dialog or window, the empty branches do nothing.
                attributes.dimAmount = 0.5f;
                attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BackgroundBuilder.Companion backgroundBuilder = BackgroundBuilder.companion;
        HSingTextXView textView = binding.closeText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.closeText");
        // Rounds the close text's background to a 27.5 corner radius.
        backgroundBuilder.create(textView).withRadius(27.5f);
        // Reported each time the view is created, so a recreated view reports the display again.
        ReportUtil.trackName("homecard_popup_display");
    }

    @Override
    public void release() {
        listener = null;
        fragmentManager = null;
    }

    @Override
    public boolean isReady() {
        // Always ready, unlike the other queued dialogs here, which wait for zero tab clicks.
        return true;
    }
}
