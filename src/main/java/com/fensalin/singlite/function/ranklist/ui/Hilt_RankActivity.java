/*
 * Base class that performs member injection for RankActivity through a lazily built
 * ActivityComponentManager. The constructor registers a context-available listener, so inject runs
 * when ComponentActivity dispatches that event from its onCreate; the injected flag limits it to
 * one call. generatedComponent and the cast in inject both reach the component through
 * getComponentManager.
 */
package com.fensalin.singlite.function.ranklist.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RankActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    Hilt_RankActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RankActivity.this.inject();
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip componentLock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * injected is set before the component call, so a repeated inject returns at once; the
     * component is cast to RankActivityInjector and this to RankActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RankActivityInjector) this.generatedComponent()).inject((RankActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
