/*
 * Injection contract that Hilt_MainActivity casts its generated component to.
 */
package com.fensalin.singlite.function.launch.ui;

public interface MainActivityInjector {
    void injectMainActivity(final MainActivity mainActivity);
}
