/*
 * Hooks the fragment into Hilt's fragment component. On attach, the host context is wrapped once,
 * a FragmentComponentManager is built lazily under a lock, and the fragment is injected once
 * through the KaraMicListFragmentInjector interface. getContext returns the same wrapper, and the
 * cloned layout inflater uses a wrapper tied to this fragment, so lookups made through either
 * reach the fragment's component. Within each onAttach, ensureContext runs before injectIfNeeded.
 * Attaching again to a different activity fails a state check.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.party.inject.KaraMicListFragmentInjector;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltflags.ActivityContextChecker;

import hiltlifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KaraMicListFragment extends BasicFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in getComponentManager never hands out a
     * reference to a manager that is only partly built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Only ensureContext sets this, so it is false until the first wrap, and until then getContext
     * returns null whenever the fragment is detached.
     */
    private boolean useFallbackContext;
    /**
     * Set before inject runs, so the second onAttach overload, or a call made during injection,
     * skips the inject.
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
        // When the superclass context is null, null is returned unless an earlier wrap set the
        // fallback flag. In that case the old wrapper is returned.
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
            // The second null check under the lock means only one manager is ever created, even if
            // two threads both see null at the first check.
            synchronized (componentLock) {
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
            ((KaraMicListFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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
        // Injection follows ensureContext, so by the time inject runs, getContext already returns
        // the wrapper.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper around it and this fragment, so views
        // inflated from it get a context tied to the fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    @Override
    public  void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is null and the check passes. On a later attach, the
        // wrapper's activity must be the one being attached, or an IllegalStateException is
        // thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in as the delegate for the Hilt factory.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
