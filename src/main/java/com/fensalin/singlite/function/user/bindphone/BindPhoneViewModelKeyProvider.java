package com.fensalin.singlite.function.user.bindphone;

import dagger.internal.Preconditions;

public final class BindPhoneViewModelKeyProvider {
    /**
     * The key depends only on the class name from BindPhoneViewModelKey, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(BindPhoneViewModelKey.getClassName());
    }
}
