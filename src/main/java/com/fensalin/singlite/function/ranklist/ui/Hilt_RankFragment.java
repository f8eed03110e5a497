/*
 * Base class that performs member injection for RankFragment and wraps its context with
 * FragmentComponentManager. On attach it builds the wrapper once from the host context and then
 * injects once, guarded by the injected flag. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater onto a wrapper, so code using either one sees the
 * fragment's component. The component manager is built lazily under componentLock.
 */
package com.fensalin.singlite.function.ranklist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RankFragment extends BasicFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    private ContextWrapper componentContext;
    private boolean hasBaseContext;

    public Hilt_RankFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call, made while componentContext is null, does any work, so the wrapper and
     * hasBaseContext are fixed then; it uses super.getContext() to reach the raw host context
     * rather than the overridden getContext.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext reads this flag to decide whether to keep returning the wrapper once the
            // host context is null.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: only the first caller inside componentLock
        // creates the manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RankFragmentInjector) this.generatedComponent()).inject((RankFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the host context is null and hasBaseContext is false, so null is
        // returned and no wrapper is built; after detach the same happens unless hasBaseContext
        // was true, in which case the existing wrapper is still returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, and the wrapper is built before inject, so it already exists
        // while injection runs.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation for this fragment uses a clone bound to the FragmentComponentManager.createContextWrapper context. The inflater from
        // super is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet. On a later attach it passes only
        // if FragmentComponentManager.findActivity of the wrapper is this same activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
