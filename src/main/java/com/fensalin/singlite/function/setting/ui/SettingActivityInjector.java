/*
 * Injection entry point that the generated component is cast to for SettingActivity.
 */
package com.fensalin.singlite.function.setting.ui;

public abstract interface SettingActivityInjector
{
    public abstract void inject(SettingActivity activity);
}
