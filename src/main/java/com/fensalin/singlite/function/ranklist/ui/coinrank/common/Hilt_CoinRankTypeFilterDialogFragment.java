/*
 * Hilt base for the dialog: it wraps the fragment context so injection can reach the fragment
 * component, injects fields once on attach, and reports hidden, pause, resume, view-created and
 * visibility-hint events to an analytics tracking helper after each super call. The component
 * manager is created lazily under a lock, and the context wrapper is built on the first attach or
 * getContext call and reused.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CoinRankTypeFilterDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once by initContext and handed out by getContext.
     */
    private ContextWrapper componentContext;

    /**
     * Taken from the Hilt flag during the first initContext; when true, getContext keeps returning
     * the wrapper after the base context is gone.
     */
    private boolean useParentContext;
    /**
     * volatile so the double-checked creation in componentManager publishes a fully built instance
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Lets both onAttach overloads call injectIfNeeded while injection happens only once.
     */
    private boolean injected = false;

    Hilt_CoinRankTypeFilterDialogFragment() {
    }

    private void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // differs.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Checked again inside the lock so two threads racing here create one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second call returns at once.
            injected = true;
            ((CoinRankTypeFilterDialogFragment_GeneratedInjector) generatedComponent()).injectCoinRankTypeFilterDialogFragment(UnsafeCasts.<CoinRankTypeFilterDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached fragments return null unless the flag above keeps the wrapper in use.
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context so views inflated through it can
        // reach the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when the fragment is attached to an activity other than the
        // one its existing wrapper belongs to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
