/*
 * Base for TopicActivity that injects it exactly once through its component. The constructor
 * registers a context-available listener, so injectActivity runs when the activity first gets a
 * context. injectActivity casts generatedComponent() to TopicActivityInjector, and the injected
 * flag blocks a second injection. The ActivityComponentManager is built lazily, at most once, and
 * reused by every generatedComponent() call.
 */
package com.fensalin.singlite.function.topic.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopicActivity extends BasicActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    Hilt_TopicActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the second null check under componentLock stops two threads from
     * each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; only getComponentManager calls it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((TopicActivityInjector) generatedComponent())
                    .inject((TopicActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
