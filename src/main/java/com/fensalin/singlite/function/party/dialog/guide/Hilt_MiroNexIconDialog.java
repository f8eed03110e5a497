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

import mironex.MiroNexIconListener;

/**
 * Base for MiroNexIconDialog. It wraps the context, owns the component manager and injects the
 * dialog once per instance.
 */
public abstract class Hilt_MiroNexIconDialog extends BasicFragment implements GeneratedComponentManager {
    // Wrapped context handed out by getContext().
    private ContextWrapper contextWrapper;

    /**
     * Written only with contextWrapper, so true means a wrapper already exists.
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
        // Double-checked locking. The volatile field publishes the manager, and the lock keeps its
        // creation to one call.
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
            // Set before the call, so re-entry or a second onAttach skips injection.
            injected = true;
            ((MiroNexIconListener) generatedComponent())
                    .onGuideIconShown((MiroNexIconDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only while there is neither a base context nor a built wrapper. Otherwise the
        // cached wrapper comes back.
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
        // Follows super.onAttach so the base context for the wrapper is non-null.
        ensureContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views resolve through the wrapped context of this dialog.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fails if the Fragment is attached again to a different Activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext: null on first attach, else its Activity must equal the new
        // one.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both overloads may run for one attach. The null check and the injected flag make the
        // second call a no-op.
        ensureContext();
        injectMembers();
    }
}
