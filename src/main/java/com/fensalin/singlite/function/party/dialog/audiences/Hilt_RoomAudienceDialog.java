/*
 * Gives RoomAudienceDialog its Hilt wiring: a context wrapper built once from the base context, a
 * FragmentComponentManager created on first use, and a members call made at most once. Both
 * onAttach overloads call super, build the wrapper through ensureContext, then run injectMembers,
 * which casts generatedComponent() to RoomAudienceListener and passes the fragment to
 * onRoomAudienceUpdated. getContext and onGetLayoutInflater return or use the wrapper rather than
 * the plain host context.
 */
package com.fensalin.singlite.function.party.dialog.audiences;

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

import app.party.audience.RoomAudienceListener;

public abstract class Hilt_RoomAudienceDialog extends BasicFragment implements GeneratedComponentManager {
    // Wrapped context handed out by getContext().
    private ContextWrapper contextWrapper;

    /**
     * Stores ActivityContextChecker.check on the base context, recorded when the wrapper is first
     * built. getContext returns null only while the base context is null and this is false.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                // The null test is repeated under the lock, so two threads that both found the
                // field empty still create only one manager. The volatile field publishes it to
                // readers that skip the lock.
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
            // The flag is set before the listener call. A repeated onAttach, including both
            // overloads during one attach, then skips onRoomAudienceUpdated.
            injected = true;
            ((RoomAudienceListener) generatedComponent())
                    .onRoomAudienceUpdated((RoomAudienceDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null. Without a true stored check result, the
        // method answers null instead of building a wrapper from it.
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
        ensureContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fails if the Fragment is attached again to a different Activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This value is read before ensureContext. It is null on the first attach, so the check
        // passes. On any later attach, the first wrapper must resolve to this activity, or
        // checkState fails with the message below.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectMembers();
    }
}
