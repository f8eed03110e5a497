package app.mine.ui;

import lq.d_2;

import yq.a_2;

public final class MiniProfileViewModelProvider implements a_2 {
    /**
     * Returns MiniProfileViewModelName's class name, passed through d_2.d.
     */
    public static String getClassName() {
        return d_2.d(MiniProfileViewModelName.getClassName());
    }
}
