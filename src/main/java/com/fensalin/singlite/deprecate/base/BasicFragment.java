/*
 * Extends DialogFragment with a per-fragment LoadingDialog, show and dismiss overrides that
 * tolerate lost state and repeated calls, status bar padding for a tool_bar, and analytics
 * tracking of the lifecycle. Subclasses supply their view through createContentView, and
 * onCreateView detaches it from any old parent before returning it. show uses an isShowing flag
 * and an attempt counter, both reset on attach and detach, to drop repeated calls. It resets
 * private DialogFragment flags by reflection and re-adds the fragment in one transaction. Saved
 * state is cleared, so nothing is restored.
 */
package com.fensalin.singlite.deprecate.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.callback.Action;
import dialog.LoadingDialog;
import app.billing.SongInfoCallback;
import app.util.LogUtil;
import app.util.StatusBarUtils;

import java.lang.reflect.Field;

/**
 * 基礎 DialogFragment，提供安全 dismiss/show、共用 Loading Dialog、statusBar padding 等行為。
 */
public class BasicFragment extends DialogFragment {
    private LoadingDialog dialog;
    /**
     * True until onViewCreated and again after onDestroyView, so subclasses can skip view work
     * once the view is gone.
     */
    protected boolean isViewDestroyed = true;
    private DialogInterface.OnDismissListener dismissListener;

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Nulls the dialog after dismissing it, so the next showDialog builds a fresh one with its own
     * cancelable flag.
     */
    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Checks the fragment's own dialog, unlike isDialogShowing, which checks the loading dialog.
     */
    public boolean isDialogVisible() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    protected void showDialog() {
        showDialog(false);
    }

    /**
     * The cancelable flag is applied only when the dialog is first created; later calls with a
     * different value keep the first setting. The fragment must be attached, since requireContext
     * is used.
     */
    protected void showDialog(boolean cancelable) {
        if (dialog == null) {
            dialog = new LoadingDialog(requireContext());
            dialog.setCancelable(cancelable);
        }
        dialog.show();
    }

    /**
     * Set by show and cleared in onAttach and onDetach, so repeated calls are dropped only between
     * a show and the transaction attaching the fragment.
     */
    private boolean isShowing = false;
    private int showAttempts = 0;

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) return;
        // Example: after a show, the next five calls raise showAttempts to 1 through 5 and return;
        // the sixth makes it 6, passes, and resets the counter.
        if (isShowing && ++showAttempts < 6) return;

        isShowing = true;
        showAttempts = 0;
        // Writes false to DialogFragment's private mDismissed and mShownByMe; if the fields are
        // absent or inaccessible at runtime, the exception is ignored and the show goes on.
        try {
            //noinspection JavaReflectionMemberAccess
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (Exception ignore) {
        }

        // Removes and adds this instance under tag in one transaction; commitAllowingStateLoss
        // avoids the exception a plain commit throws after state has been saved.
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Both dismiss and dismissAllowingStateLoss do nothing when the fragment is not added, so
        // dismissing twice or before showing has no effect.
        if (!isAdded()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isShowing = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.traceStart("onCreateView " + getClass().getSimpleName());
        View view = createContentView(inflater, container, savedInstanceState);
        LogUtil.traceEnd("onCreateView " + getClass().getSimpleName());
        if (view != null) {
            // 已有父容器的 View 需先移除才能重新加入
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Action implementers are handed to SongInfoCallback on destroy, as in BasicActivity.
        if (this instanceof Action) {
            SongInfoCallback.getInstance().onPlayerEvent((Action) this);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
        dismissDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isShowing = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        // Clearing the bundle after super drops the saved fragment state, so a recreated dialog
        // starts without it.
        outState.clear();
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewDestroyed = false;

        // Pads tool_bar by the status bar height, with no option to skip it as BasicActivity has;
        // the tracking call runs on both paths.
        View toolBarView = view.findViewById(R.id.tool_bar);
        if (toolBarView == null) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        toolBarView.setPaddingRelative(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
