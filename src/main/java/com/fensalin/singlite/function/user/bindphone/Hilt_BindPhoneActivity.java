/*
 * Base for the bind-phone activity that wires dependency injection. A component manager is created
 * lazily under a lock, and its component is cast to BindPhoneActivityInjector. The activity is
 * then injected once, when its context first becomes available.
 */
package com.fensalin.singlite.function.user.bindphone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BindPhoneActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to a single run even if the context-available callback fires more than once.
     */
    private boolean injected = false;

    Hilt_BindPhoneActivity() {
        // Injection waits for the listener because the component manager needs the activity's
        // context, which does not exist yet while the constructor runs.
        addInjectListener();
    }

    private void addInjectListener() {
        // Injection runs once a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BindPhoneActivity.this.injectIfNeeded();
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
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the recheck inside stops two threads from each creating one.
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
            // Set before injecting so a reentrant call cannot inject twice; the cast needs this
            // object to really be a BindPhoneActivity.
            injected = true;
            ((BindPhoneActivityInjector) this.generatedComponent()).injectActivity(((BindPhoneActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
