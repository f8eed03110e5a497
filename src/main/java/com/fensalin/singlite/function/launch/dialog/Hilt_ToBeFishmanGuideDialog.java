/*
 * Wires a dialog fragment into Hilt injection. Attaching wraps the host context, builds a
 * FragmentComponentManager lazily and, on the first attach only, passes this instance cast to
 * ToBeFishmanGuideDialog to the component's showToBeFishmanGuide. After that, getContext returns
 * the wrapped context and the layout inflater is cloned onto it. The default view model factory is
 * wrapped in the same way.
 */
package com.fensalin.singlite.function.launch.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.launch.guide.ToBeFishmanGuideListener;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contextcheck.ActivityContextChecker;

import viewmodelfactory.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ToBeFishmanGuideDialog extends BasicFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock=new Object();
    private boolean injected = false;

    private void initContext() {
        // The null check makes repeat calls do nothing, so the activity-context flag is fixed by
        // the first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = ActivityContextChecker.isActivityContext(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets readers skip the lock once the manager is set, and the inner
        // check keeps a race from creating two managers.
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

    protected void injectFragment() {
        // Reached from both onAttach overloads; the flag limits the showToBeFishmanGuide call to
        // one per instance.
        if (!this.injected) {
            this.injected = true;
            ((ToBeFishmanGuideListener)this.generatedComponent()).showToBeFishmanGuide((ToBeFishmanGuideDialog)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Gives null only when the host context is gone and the first context was not an activity
        // context. In every other case it gives the wrapper, creating it on demand.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternalFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapped context lets views inflated here resolve that
        // context instead of the plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must point to this same activity. Otherwise the check
        // throws IllegalStateException instead of attaching to a second host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }
}
