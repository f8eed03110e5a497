/*
 * Reports hidden, pause, resume, view-creation and visibility-hint changes to the analytics
 * helper, and replaces show and showNow with a reflective variant. Both set DialogFragment's
 * private mDismissed to false and mShownByMe to true, then add the fragment under tag while
 * allowing state loss: show commits later, showNow at once. Any exception, from reflection or from
 * the transaction, is swallowed, so a failed show leaves no trace.
 */
package com.fensalin.singlite.deprecate.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class SafeDialogFragment extends DialogFragment {

    /**
     * Looks the field up on DialogFragment itself, not on the subclass, and ignores any failure,
     * so a field absent at runtime leaves that flag unchanged.
     */
    private void setDialogField(String fieldName, Object value) {
        try {
            Field f = DialogFragment.class.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception ignore) {
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Unlike BasicFragment.show, this has no repeat guard and does not remove the fragment before
     * adding it.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // 透過反射設置 DialogFragment 的顯示狀態欄位
            setDialogField("mDismissed", false);
            setDialogField("mShownByMe", true);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }

    /**
     * commitNowAllowingStateLoss runs the add before returning, so the fragment is attached when
     * showNow returns unless an exception was swallowed.
     */
    @Override
    public void showNow(@NonNull FragmentManager manager, String tag) {
        try {
            // 透過反射設置 DialogFragment 的顯示狀態欄位
            setDialogField("mDismissed", false);
            setDialogField("mShownByMe", true);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitNowAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }

}
