/*
 * Injects ActivityWebActivity's fields when a context becomes available. The base class also
 * registers a listener, and both listeners call this override of inject. The private flag makes
 * the second call do nothing, so the base inject never runs for this type.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ActivityWebActivity extends BaseWebViewActivity {
    /**
     * Separate from the base's private flag, which this override never sets.
     */
    private boolean injected2 = false;

    Hilt_ActivityWebActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ActivityWebActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ((ActivityWebActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ActivityWebActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
