/*
 * Gives the song-list fragment access to Hilt's fragment component. On attach it wraps the host
 * context once, and a FragmentComponentManager built lazily behind double-checked locking supplies
 * the component that injects the fragment once through KaraSongListFragmentInjector. The wrapper
 * is what getContext returns, and a per-call wrapper around the inflater is used to clone the
 * layout inflater, so inflated views and context lookups point to this fragment's component.
 * Re-attaching to another activity trips a state check.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.party.inject.KaraSongListFragmentInjector;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltflags.ActivityContextChecker;

import hiltlifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KaraSongListFragment extends BasicFragment implements GeneratedComponentManager {
    /**
     * Volatile for the unsynchronized first read in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContext first runs, then keeps the value computed from that first
     * context.
     */
    private boolean useFallbackContext;
    /**
     * Flipped before the inject call so neither onAttach path nor a nested call injects twice.
     */
    private boolean injected = false;
    /**
     * Wraps the fragment's context once so that it can serve Hilt lookups.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useFallbackContext = ActivityContextChecker.shouldUseFallbackContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached with no fallback flag gives null. With the flag, the earlier wrapper is
        // returned even after detach.
        if (super.getContext() == null && !useFallbackContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The locked re-check ensures createComponentManager runs once per fragment
                // instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Create the {@link FragmentComponentManager} to return from {@link #getComponentManager()}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment into the generated component, at most once. */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((KaraSongListFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Wrapping first means getContext returns the wrapper by the time inject runs.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater with this fragment, so views inflated through the clone get
        // a context tied to the fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public  void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes with a null wrapper. A later attach must be to the activity
        // behind the existing wrapper, or IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the superclass default factory as its delegate.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
