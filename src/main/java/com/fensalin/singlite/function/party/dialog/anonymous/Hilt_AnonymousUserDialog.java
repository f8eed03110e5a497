/*
 * Provides dependency injection for AnonymousUserDialog through Hilt's fragment component manager.
 * On attach, it wraps the fragment context and injects once through AnonymousUserDialogInjector.
 * The component manager is created lazily under a lock, and layout inflaters are cloned with a
 * wrapped context so that inflated views see the component.
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AnonymousUserDialog extends BasicFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Set before injecting, so a second onAttach call does not inject twice.
     */
    private boolean injected;
    private ContextWrapper contextWrapper;
    /**
     * Read in getContext: when it is false and the base context is null, getContext returns null
     * instead of a wrapper.
     */
    private boolean isHiltContext;

    public Hilt_AnonymousUserDialog() {
        componentLock = new Object();
        injected = false;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built only once; later calls keep the first wrapper even if the base
            // context changes.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Checks once without the lock and again inside it, so only one manager is ever created
        // even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // The flag is set before inject runs, so a re-entrant call during injection returns
        // without injecting again.
        if (!injected) {
            injected = true;
            ((AnonymousUserDialogInjector) generatedComponent()).inject((AnonymousUserDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach, the base context is null, so this returns null rather
        // than building a wrapper around nothing.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the component-wrapped context lets views inflated through this inflater
        // reach the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the same instance was attached to a second host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
