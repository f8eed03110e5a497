package com.fensalin.singlite.function.user.bindphone;

/**
 * The returned name must match BindPhoneViewModel's fully qualified name; moving or renaming that
 * class breaks the lookup.
 */
public final class BindPhoneViewModelKey {
    // Class name under which the view model is looked up
    public static String getClassName() {
        return "com.fensalin.singlite.function.user.bindphone.BindPhoneViewModel";
    }
}
