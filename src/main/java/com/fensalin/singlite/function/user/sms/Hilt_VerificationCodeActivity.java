/*
 * Base of VerificationCodeActivity that runs Hilt injection as soon as the activity has a context.
 * The constructor registers a context-available listener, which fires at the start of onCreate,
 * and inject casts this activity to its component manager and the component to
 * VerificationCodeActivityInjector.
 */
package com.fensalin.singlite.function.user.sms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerificationCodeActivity extends BaseWebViewActivity {
    private boolean injected7 = false;

    Hilt_VerificationCodeActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VerificationCodeActivity.this.inject();
            }
        });
    }

    @Override // com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity
    protected void inject() {
        // Makes injection run only once, even if inject is called again.
        if (!this.injected7) {
            this.injected7 = true;
            ((VerificationCodeActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((VerificationCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
