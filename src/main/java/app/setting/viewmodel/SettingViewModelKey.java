package app.setting.viewmodel;

import lq.d_2;

import yq.a_2;

public final class SettingViewModelKey implements yq.Provider {
    /**
     * The key comes from the class-name string, not from this class's own name.
     */
    public static String getViewModelKey() {
        return d_2.d(SettingViewModelName.getViewModelClassName());
    }
}
