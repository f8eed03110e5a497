/*
 * Serves as the base of CirclePublishActivity and performs Hilt field injection once a context is
 * available. The constructor registers a listener that calls injectActivity. That method gets the
 * component from a lazily created ActivityComponentManager and casts it to
 * CirclePublishActivityInjector. The default ViewModel factory is taken from a_2.a, given this
 * activity and the superclass factory.
 */
package com.fensalin.singlite.function.community.ui;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hq.a_2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CirclePublishActivity extends BasicActivity implements GeneratedComponentManager<Object> {

    Hilt_CirclePublishActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        // Injection waits until the context becomes available instead of running in the
        // constructor.
        addOnContextAvailableListener(context -> injectActivity());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field, the lock and the second null check make concurrent first calls
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    protected void injectActivity() {
        // The injected flag makes repeated calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((CirclePublishActivityInjector) generatedComponent()).inject((CirclePublishActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private final Object lock = new Object();

}
