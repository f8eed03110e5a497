package app.mine.ui;

import lq.d_2;

import yq.Provider;

public final class MiniProfileViewModelProvider implements Provider {
    /**
     * Returns MiniProfileViewModelName's class name, passed through d_2.d.
     */
    public static String getClassName() {
        return d_2.d(MiniProfileViewModelName.getClassName());
    }
}
