/*
 * Base activity that wires Hilt injection into AccompanyDetailActivity. A context-available
 * listener registered in the constructor calls inject, which hands this activity to the generated
 * component once. The component manager is created lazily with double-checked locking on a
 * volatile field, so callers on different threads share one instance.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccompanyDetailActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so the component callback runs at most once, even if the listener fires again.
     */
    private boolean injected = false;

    Hilt_AccompanyDetailActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AccompanyDetailActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer null check skips the lock once the manager exists. The inner check, inside the
        // lock, stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The component is cast to AccompanyDetailCallback, and this is cast with a checked cast
        // to AccompanyDetailActivity. A subclass that is not that activity would therefore fail
        // here.
        if (!this.injected) {
            this.injected = true;
            ((AccompanyDetailCallback) this.generatedComponent()).onDetailSelected((AccompanyDetailActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
