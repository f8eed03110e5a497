/*
 * Base fragment that defers data loading until the fragment is first resumed. It also forwards
 * lifecycle and visibility changes to the Sensors Data fragment tracker. Each override calls the
 * Fragment superclass method first and then reports the event.
 */
package com.fensalin.singlite.deprecate.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseLazyLoadFragment extends Fragment {

    /**
     * Data is loaded only on the first resume.
     */
    private boolean firstResume = true;

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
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
        // loadData runs only after super.onResume has finished. The flag is then cleared so that
        // later resumes skip loading. A new fragment instance starts with the flag set to true and
        // loads again.
        if (firstResume) {
            loadData();
        }
        firstResume = false;
        FragmentTrackHelper.trackFragmentResume(this);
    }


    /**
     * Subclasses do their loading here. It runs on the main thread inside onResume, so slow work
     * blocks the resume.
     */
    public abstract void loadData();
}
