/*
 * Base activity that runs Hilt member injection for SettingActivity. The constructor registers a
 * context-available listener that calls inject(). inject() casts the lazily built component to
 * SettingActivityInjector and injects the activity once. The same component manager backs
 * generatedComponent(), and the default ViewModel factory is wrapped through ViewModelFactories.
 */
package com.fensalin.singlite.function.setting.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import viewmodel.ViewModelFactories;

public abstract class Hilt_SettingActivity extends BasicActivity implements GeneratedComponentManager
{
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that repeated context callbacks inject the activity only once.
     */
    private boolean injected = false;

    Hilt_SettingActivity()
    {
        setupContextListener();
    }

    private void setupContextListener()
    {
        // The listener fires when the activity's context becomes available, so fields are injected
        // before code that follows super.onCreate in the subclass.
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_SettingActivity.this.inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock builds the manager once. volatile makes the
        // finished instance visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject()
    {
        if (injected)
            return;
        injected = true;
        ((SettingActivityInjector) generatedComponent()).inject((SettingActivity) UnsafeCasts.unsafeCast(this));
    }

}
