/*
 * Gives AudienceFragment its Hilt wiring: a context wrapper built once from the base context, a
 * lazily created FragmentComponentManager, and a one-time members call. Attachment drives the
 * order: either onAttach overload calls super, builds the wrapper through ensureContext, then runs
 * injectMembers, which takes generatedComponent() from the manager and passes the fragment to
 * AudienceListener.onAudienceUpdated. getContext and onGetLayoutInflater hand out the wrapper in
 * place of the raw context.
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

import app.party.audience.AudienceListener;

public abstract class Hilt_AudienceFragment extends BasicFragment implements GeneratedComponentManager {
    // Wrapped context handed out by getContext().
    private ContextWrapper contextWrapper;

    /**
     * Holds the result of ActivityContextChecker.check on the base context, taken when the wrapper
     * is built. getContext returns null only while the base context is null and this is false.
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
                // This is the second check, under the lock. If two threads both saw null, only the
                // first creates the manager, and the volatile field lets later unlocked reads see
                // it.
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
            // The flag is set before the call. A second onAttach, or both overloads running during
            // one attach, therefore does not call onAudienceUpdated again.
            injected = true;
            ((AudienceListener) generatedComponent())
                    .onAudienceUpdated((AudienceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment the base context is null. Unless the stored check result is true,
        // callers get null rather than a wrapper.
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
        // This value is read before ensureContext runs. On a first attach it is null and the check
        // passes. On a later attach, the wrapper from the first attach must lead back to this same
        // activity, or checkState fails with the message below.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectMembers();
    }
}
