/*
 * Supplies the setting view model's class-name string, and rejects null through Dagger's
 * checkNotNullFromProvides.
 */
package app.setting.viewmodel;

import dagger.internal.Preconditions;

public final class SettingViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SettingViewModelName.getViewModelClassName());
    }
}
