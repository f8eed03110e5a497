/*
 * Contract that Hilt_LoginWrapActivity casts its generated component to for injection.
 */
package com.fensalin.singlite.function.login.ui;

public interface LoginWrapInjector {
    void injectLoginWrapActivity(final LoginWrapActivity loginWrapActivity);
}
