/*
 * Holds the activity's generated component, created lazily through an ActivityComponentManager. It
 * injects the fields once when a context becomes available. It also wraps the default ViewModel
 * factory. Subclasses override inject to cast the component to their own injector interface.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseWebViewActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile with double-checked locking, so threads racing into getComponentManager create only
     * one manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops a second inject call from injecting again.
     */
    private boolean injected = false;

    Hilt_BaseWebViewActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BaseWebViewActivity.this.inject();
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
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable so a subclass can supply a different manager; it is only called once, under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BaseWebViewActivityInjector) this.generatedComponent()).inject((BaseWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
