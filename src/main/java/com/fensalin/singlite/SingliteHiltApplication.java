package com.fensalin.singlite;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The Hilt base of App: it builds the DaggerAppComponent on first use, hands it to Hilt's managers
 * (activities and fragments find it through the application) and injects App before onCreate.
 */
public abstract class SingliteHiltApplication extends Application implements GeneratedComponentManager<Object> {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(SingliteHiltApplication.this))
                    .build());

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
        }
    }
}
