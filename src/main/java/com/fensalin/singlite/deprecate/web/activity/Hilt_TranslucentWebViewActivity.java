/*
 * Injects TranslucentWebViewActivity's fields when a context becomes available. Each ancestor also
 * registered a listener, and because inject is virtual, every listener ends up in this override.
 * The injected3 flag lets only the first call through, so the ancestors' inject bodies never run
 * for this type.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TranslucentWebViewActivity extends ActivityWebActivity {
    /**
     * Separate from the ancestors' private flags, which this override never sets.
     */
    private boolean injected3 = false;

    Hilt_TranslucentWebViewActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TranslucentWebViewActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            ((TranslucentWebViewActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((TranslucentWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
