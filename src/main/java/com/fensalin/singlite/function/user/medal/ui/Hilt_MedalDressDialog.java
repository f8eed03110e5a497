/*
 * Handles injection and context wrapping for the medal dress dialog's fragment base. On attach it
 * builds a context wrapper tied to this fragment. It then casts the lazily created component to
 * MedalDressListener once and hands it this fragment. getContext and the layout inflater both
 * expose that wrapper, and a repeated attach must come from the same activity.
 */
package com.fensalin.singlite.function.user.medal.ui;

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

/**
 * Hilt base for MedalDressDialog; the component is reached through generatedComponent() and used to inject on first
 * attach.
 */
public abstract class Hilt_MedalDressDialog extends BasicFragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the first attached context and never cleared in this class, so later calls reuse
     * it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the attach context; when true, getContext keeps returning the existing wrapper
     * even after the fragment has lost its context.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field, so concurrent first callers still get one
        // shared manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // Set first, so whichever onAttach overload runs first injects and the other becomes a
            // no-op.
            injected = true;
            ((MedalDressListener) generatedComponent()).onDressed((MedalDressDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Not attached and disableGetContextFix is false: return null, as a detached fragment
        // would, rather than a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        this.initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the original inflater as it was, while views inflated for this fragment
        // get a wrapper around its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach to a different activity fails this check with the given message; a first
        // attach or the same activity passes.
        Preconditions
                .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }
}
