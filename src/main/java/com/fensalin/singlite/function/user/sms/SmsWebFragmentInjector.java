package com.fensalin.singlite.function.user.sms;

// Injects the dependencies of an SMSWebFragment.
public interface SmsWebFragmentInjector {
    /**
     * Called from Hilt_SMSWebFragment.inject(), which runs at most once per instance.
     */
    void inject(SMSWebFragment unsafeCast);
}
