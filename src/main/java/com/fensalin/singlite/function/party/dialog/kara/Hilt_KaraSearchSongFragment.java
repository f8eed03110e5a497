/*
 * Binds the search fragment to Hilt's fragment component. When either onAttach overload runs, it
 * wraps the host context once, lazily builds the FragmentComponentManager under a lock, and
 * injects the fragment a single time via KaraSearchSongFragmentInjector. That context wrapper
 * backs getContext, and the inflater is cloned with a wrapper around itself and this fragment, so
 * lookups and inflated views resolve through the fragment's component. The injected flag means
 * injection happens once per instance, and attaching to a second, different activity throws.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.party.inject.KaraSearchSongFragmentInjector;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltflags.ActivityContextChecker;

import hiltlifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KaraSearchSongFragment extends BasicFragment implements GeneratedComponentManager {
    /**
     * Written once under componentLock and read without it, which is why it is volatile.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Decided once inside ensureContext; while false, a detached fragment's getContext returns
     * null.
     */
    private boolean useFallbackContext;
    /**
     * Guards against injecting twice; it is set before inject rather than after.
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
        // With no superclass context and no fallback flag, null is returned before any wrapping is
        // attempted.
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
                // Re-checked under the lock so concurrent first calls build just one manager.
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
            ((KaraSearchSongFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ensureContext before injectIfNeeded, so the wrapper exists when injection runs.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater and this fragment is made per call and used as the
        // clone's context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    @Override
    public  void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is null on the first attach, so the check passes. On a re-attach, the
        // activity found from the wrapper must be the new activity, otherwise
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory, which is passed in as the fallback delegate.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
