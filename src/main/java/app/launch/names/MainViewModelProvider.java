package app.launch.names;

import lq.d_2;

import yq.a_2;

public final class MainViewModelProvider implements yq.Provider {
    /**
     * Returns MainViewModelName's class name, passed through d_2.d.
     */
    public static String getClassName() {
        return d_2.d(MainViewModelName.getClassName());
    }
}
