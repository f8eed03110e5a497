/*
 * Returns the fixed, fully qualified class name that SettingViewModelKey hands out.
 */
package app.setting.viewmodel;

public final class SettingViewModelName {
    public static String getViewModelClassName() {
        return "com.fensalin.singlite.function.setting.viewmodel.SettingViewModel";
    }
}
