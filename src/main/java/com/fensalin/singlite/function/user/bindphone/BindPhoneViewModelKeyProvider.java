package com.fensalin.singlite.function.user.bindphone;

public final class BindPhoneViewModelKeyProvider implements yq.Provider {
    /**
     * The key depends only on the class name from BindPhoneViewModelKey, passed through lq.d_2.d.
     */
    public static String getViewModelKey() {
        return lq.d_2.d(BindPhoneViewModelKey.getClassName());
    }
}
