package app.home;

import lq.d_2;

import yq.a_2;

public final class HomeViewModelProvider implements yq.Provider {
    public static String get() {
        // Returns whatever d_2.d yields for the class name string.
        return d_2.d(HomeViewModelName.getClassName());
    }
}
