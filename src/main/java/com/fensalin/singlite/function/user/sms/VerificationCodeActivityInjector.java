package com.fensalin.singlite.function.user.sms;

// Injects the dependencies of a VerificationCodeActivity.
public interface VerificationCodeActivityInjector {
    /**
     * Called from Hilt_VerificationCodeActivity.inject(), guarded to run once per instance.
     */
    void inject(VerificationCodeActivity unsafeCast);
}
