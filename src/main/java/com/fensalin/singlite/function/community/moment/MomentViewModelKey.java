package com.fensalin.singlite.function.community.moment;

public final class MomentViewModelKey implements yq.Provider {

    public static String getViewModelKey() {
        // The key is built from the name string, so changing that name also changes the key.
        return lq.d_2.d(MomentViewModelNames.getViewModelName());
    }
}
