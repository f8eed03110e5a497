/*
 * Base fragment that connects a dialog to Hilt injection. On attach it wraps the host context,
 * creates a FragmentComponentManager lazily and, once per instance, calls showHomeRoomGuide on the
 * component with itself cast to HomeRoomGuideDialog. getContext and onGetLayoutInflater hand out
 * the wrapped context, so lookups and inflated views go through that component. View models come
 * from a factory built on top of the default one.
 */
package com.fensalin.singlite.function.launch.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.launch.guide.HomeRoomGuideListener;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contextcheck.ActivityContextChecker;

import viewmodelfactory.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeRoomGuideDialog extends BasicFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock=new Object();
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This runs only once. Later calls keep the first wrapper and the flag worked out from
            // the context at that time.
            this.disableGetContext = ActivityContextChecker.isActivityContext(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check stops two threads from creating two managers.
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
        // Both onAttach overloads call this, so the flag limits the showHomeRoomGuide call to one
        // per instance.
        if (!this.injected) {
            this.injected = true;
            ((HomeRoomGuideListener)this.generatedComponent()).showHomeRoomGuide((HomeRoomGuideDialog)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the first context was not an
        // activity context. Otherwise it returns the wrapper, building it if needed.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, an existing wrapper must belong to the same activity. A different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }
}
