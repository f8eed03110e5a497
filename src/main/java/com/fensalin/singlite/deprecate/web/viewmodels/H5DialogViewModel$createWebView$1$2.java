/*
 * Lifecycle observer that, when its owner is destroyed, releases the web view with its webViewId
 * if the view model still holds it, drops the job filed under its host type's ordinal, and removes
 * that host type's dialog id entry; every other event is ignored.
 */
package com.fensalin.singlite.deprecate.web.viewmodels;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class H5DialogViewModel$createWebView$1$2 implements LifecycleEventObserver {
    H5DialogViewModel viewModel;
    int webViewId;
    H5DialogViewModel.HostType hostType;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == Lifecycle.Event.ON_DESTROY) {
            SparseArray webViews = H5DialogViewModel.getWebViews(this.viewModel);
            H5DialogViewModel h5DialogViewModel = this.viewModel;
            int i = this.webViewId;
            H5DialogViewModel.HostType hostType = this.hostType;
            // Same lock as takeWebView, so a view already handed out by takeWebView is not found
            // here and survives the owner's destruction.
            synchronized (webViews) {
                if ((H5DialogViewModel.getWebViews(h5DialogViewModel).indexOfKey(i) >= 0 ? 1 : 0) != 0) {
                    H5DialogViewModel.releaseWebView(h5DialogViewModel, i);
                    H5DialogViewModel.getJobs(h5DialogViewModel).remove(hostType.ordinal());
                }
                Integer num = (Integer) H5DialogViewModel.getDialogIds(h5DialogViewModel).remove(Integer.valueOf(hostType.ordinal()));
            }
        }
    }
}
