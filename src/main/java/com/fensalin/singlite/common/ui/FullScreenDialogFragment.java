/*
 * Base dialog fragment that shows its dialog full screen with the DialogFullScreen theme and
 * blocks dismissal by touching outside. Its lifecycle and visibility callbacks call the base
 * implementation first and then report to the analytics fragment tracker. Subclasses supply the
 * content.
 */
package com.fensalin.singlite.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.StatusBarUtils;

public abstract class FullScreenDialogFragment extends DialogFragment {

    @Override
    public int getTheme() {
        return R.style.DialogFullScreen;
    }

    @Override @SensorsDataInstrumented public void onHiddenChanged(boolean
            hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window only exist after super.onStart, so the outside-touch rule and
        // full-screen flags are applied here, and each step is skipped when either one is null.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        Dialog d = getDialog();
        if (d != null) {
            Window w = d.getWindow();
            if (w != null) {
                StatusBarUtils.setFullScreen(w, true);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
