/*
 * Connects this DownloadedAccompaniesFragment subclass to Hilt's fragment component. Both onAttach
 * overloads wrap the host context once and then inject once through KaraMySongFragmentInjector,
 * using a component manager built lazily under a lock. The wrapper is what getContext returns, and
 * a separate wrapper around the inflater is what onGetLayoutInflater clones with, so views and
 * lookups from this fragment reach its component. A second attach to a different activity is
 * rejected.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.party.inject.KaraMySongFragmentInjector;

import com.fensalin.singlite.function.accompany.ui.DownloadedAccompaniesFragment;

import hiltflags.ActivityContextChecker;

import hiltlifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KaraMySongFragment extends DownloadedAccompaniesFragment implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading a non-null value in getComponentManager sees a fully
     * constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean useFallbackContext;

    /**
     * Not volatile; it is checked and set in the same call, before inject runs.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only while it is null. The fallback flag is taken from the same
     * superclass context at that moment and is never recomputed.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useFallbackContext = ActivityContextChecker.shouldUseFallbackContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null here unless the fallback flag was set on an earlier
        // wrap, in which case the existing wrapper is still returned.
        if (super.getContext() == null && !useFallbackContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
     * the locked re-check ensures createComponentManager runs only once.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. This method can be overridden. */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag flips before inject, so whichever onAttach overload runs first does the
            // injection and the other finds it done.
            injected = true;
            ((KaraMySongFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Called when the fragment attaches to the context.
     *
     * @param context the parent Context.
     */
    @java.lang.Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so that getContext returns it during and after
        // inject.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater together with this fragment, so inflated views carry a
        // context that points back to the fragment.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes on the first attach, when the wrapper is still null. Later it requires
        // the wrapper's activity to be the same activity object, otherwise it throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }
}
