/*
 * Links this dialog fragment to Hilt's fragment component. Either onAttach overload wraps the host
 * context once, then injects once through KaraokeDialogInjector, using a component manager created
 * lazily under componentLock. getContext returns that wrapper, and the layout inflater is cloned
 * with a wrapper around itself and this fragment, so inflated views and lookups reach the
 * component. If the fragment is attached again to a different activity, a state check throws.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.party.inject.KaraokeDialogInjector;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltflags.ActivityContextChecker;

import hiltlifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KaraokeDialog extends BasicFragment implements GeneratedComponentManager {
    /**
     * Volatile to make the lock-free read in getComponentManager see a completely built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Computed only on the first wrap and never refreshed.
     */
    private boolean useFallbackContext;
    /**
     * Set before calling inject, so a second onAttach or re-entrant call skips it.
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
        // Returns null for a detached fragment unless the first wrap set the fallback flag, in
        // which case the old wrapper is returned.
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
                // Re-checking inside the lock stops two threads from each building a manager.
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
            ((KaraokeDialogInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is created before injection so it is available to getContext during
        // inject.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a new wrapper around the inflater and this fragment, built on
        // every call.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    @Override
    public  void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes when no wrapper exists yet. Otherwise the wrapper's activity must be
        // the activity now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt's factory as the delegate.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
