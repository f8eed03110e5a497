/*
 * Sets up injection and context wrapping for the medals fragment's base. Attaching creates a
 * wrapper around the host context, then once casts the lazily built component to MedalsListener
 * and passes this fragment to onMedalsShown. The same wrapper is returned by getContext and used
 * for layout inflation, and attaching again to a different activity is rejected.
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
 * Hilt base for MedalsFragment; the component is reached through generatedComponent() and used to inject on first
 * attach.
 */
public abstract class Hilt_MedalsFragment extends BasicFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and reused afterwards, since nothing in this class resets it to
     * null.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from the attach context; when true, getContext returns the old wrapper even once
     * super.getContext() is null.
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
        // The volatile read plus the recheck under the lock mean only one manager is ever created,
        // even with concurrent first calls.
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
            // Marked before the call, so when both onAttach overloads run only the first one
            // injects.
            injected = true;
            ((MedalsListener) generatedComponent()).onMedalsShown((MedalsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached and disableGetContextFix is false: null is returned instead of a wrapper around
        // the old context.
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
        // Views inflated through the clone see a context tied to this fragment, while the inflater
        // handed in stays unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach or on a repeat with the same activity; a different activity
        // fails with the given message.
        Preconditions
                .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }
}
