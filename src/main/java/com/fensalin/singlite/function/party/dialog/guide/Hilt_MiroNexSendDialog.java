package com.fensalin.singlite.function.party.dialog.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contextcheck.ActivityContextChecker;

import viewmodel.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mironex.MiroNexSendListener;

/**
 * Base for MiroNexSendDialog. It wraps the context, owns the component manager and injects the
 * dialog once per instance.
 */
public abstract class Hilt_MiroNexSendDialog extends BasicFragment implements GeneratedComponentManager {
    // Wrapped context handed out by getContext().
    private ContextWrapper contextWrapper;

    /**
     * Set only beside contextWrapper, so true implies a wrapper is present.
     */
    private boolean contextChecked;

    // Lazily initialized when getComponentManager is first called.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Keep track of whether injectMembers has executed or not
    // to prevent multiple injections of the fragment.
    private boolean injected = false;

    /**
     * Creates the wrapped context once, from the Fragment's base context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ActivityContextChecker.check(super.getContext());
        }
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile read skips locking after setup, and the lock
        // prevents duplicate managers.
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

    /**
     * Injects this Fragment through the generated component, at most once.
     */
    protected void injectMembers() {
        if (!injected) {
            // Flipped before calling out, so repeated or re-entrant calls do not inject twice.
            injected = true;
            ((MiroNexSendListener) generatedComponent())
                    .onMiroNexSendShown((MiroNexSendDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before any wrapper exists. Later, the same wrapper is returned even
        // with no base context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach, so super.getContext() is set when the wrapper is made.
        ensureContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fails if the Fragment is attached again to a different Activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContext: null on first attach; on re-attach the Activity must match
        // the stored one.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Either onAttach overload may reach here for one attach. The guards make the repeat
        // harmless.
        ensureContext();
        injectMembers();
    }
}
