/*
 * Contract that the activity's component is cast to so it can inject a BindPhoneActivity.
 */
package com.fensalin.singlite.function.user.bindphone;

public interface BindPhoneActivityInjector {
    void injectActivity(BindPhoneActivity activity);
}
