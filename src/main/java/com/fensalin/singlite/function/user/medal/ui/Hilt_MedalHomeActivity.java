/*
 * Base for the medal home activity that sets up dependency injection. It lazily creates one
 * component manager under a lock, casts that manager's component to MedalHomeListener, and passes
 * this activity to onHomeOpened once, when the activity's context first becomes available.
 */
package com.fensalin.singlite.function.user.medal.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MedalHomeActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stops a repeated context-available callback from calling onHomeOpened a second time.
     */
    private boolean injected = false;

    Hilt_MedalHomeActivity() {
        // Registration happens here, but the call waits for the context because the component
        // manager cannot be built without it.
        addInjectListener();
    }

    private void addInjectListener() {
        // Injection runs once a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MedalHomeActivity.this.injectIfNeeded();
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

    public final ActivityComponentManager getComponentManager() {
        // The volatile check avoids locking after the first creation, and the inner recheck keeps
        // two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Flipped before the call so reentry cannot repeat it; the cast needs this object to
            // be a MedalHomeActivity.
            injected = true;
            ((MedalHomeListener) this.generatedComponent()).onHomeOpened(((MedalHomeActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
