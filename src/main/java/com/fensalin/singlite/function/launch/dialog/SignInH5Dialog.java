/*
 * Shows a full-screen web page as a queued Task, using the WebDialog base with arguments fixed in
 * the constructor. execute shows it on the FragmentManager passed to setFragmentManager and stores
 * the show time in LoginPrefs. cancel and onDismiss report completion to the TaskCallback.
 */
package com.fensalin.singlite.function.launch.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import app.queue.Task;
import app.queue.TaskCallback;

import com.fensalin.singlite.deprecate.web.fragment.WebDialog;

import app.build.UrlConfig;

import app.network.main.MainRepository;

import app.util.LoginPrefs;
import app.util.StatusBarUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SignInH5Dialog extends WebDialog implements Task {
    private FragmentManager fragmentManager;
    private TaskCallback listener;

    public SignInH5Dialog() {
        Bundle bundle = new Bundle();
        String url = UrlConfig.taskCenterPopUrl;
        // The URL and two flags, for full-page display and for closing on an outside touch, go
        // into the arguments Bundle before the fragment is attached.
        bundle.putString("base_webview_url", url);
        bundle.putBoolean("extra_full_web", true);
        bundle.putBoolean("extra_close_when_touch_outside", true);
        this.setArguments(bundle);
    }

    @Override
    public void cancel() {
        TaskCallback tmp = listener;
        // Cleared first so the onDismiss triggered by dismiss() does not report the task again.
        listener = null;
        if (tmp != null) {
            tmp.onTaskDone(this);
        }

        this.dismiss();
    }

    @Override
    public void execute() {
        FragmentManager tmp = fragmentManager;
        if (tmp != null) {
            this.show(tmp, "signIn");
            // Stored in milliseconds after show, and only when a manager was set.
            LoginPrefs.getInstance().putLong("key_last_show_sign_dialog_mil", System.currentTimeMillis());
        }
    }

    @Override
    public float getPriority() { return 77f; }

    @Override
    public void setCallback(TaskCallback callback) {
        listener = callback;
    }

    public final void setFragmentManager(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        fragmentManager = manager;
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
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        // Called even when no dialog exists, in which case a null window is passed.
        StatusBarUtils.setImmersive(window, true);
    }

    @Override
    public void release() {
        fragmentManager = null;
    }

    @Override
    public boolean isReady() {
        // Ready only while the tab click count is 0.
        return ((Number) MainRepository.Companion.getInstance().getTabClicks().getValue()).intValue() == 0;
    }
}
