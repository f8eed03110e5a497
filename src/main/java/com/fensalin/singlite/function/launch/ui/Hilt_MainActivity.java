/*
 * Supplies MainActivity's dependency injection. The constructor registers a context-available
 * listener; when the activity receives its context, that listener calls inject. inject lazily
 * builds the activity component manager, takes its generated component, casts it to
 * MainActivityInjector and has it populate this MainActivity. The injected flag limits injection
 * to one run, and the component manager is created once under a lock. The default view-model
 * factory is routed through a helper that is given both this activity and the superclass factory.
 */
package com.fensalin.singlite.function.launch.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        // Registering in the constructor means injection happens before the activity's own
        // onCreate code can read injected members.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets this unsynchronized read see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a repeated context-available callback
            // skips a second injection.
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
