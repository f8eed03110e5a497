/*
 * Holds the fully qualified MomentViewModel class name as a fixed string.
 */
package com.fensalin.singlite.function.community.moment;

public final class MomentViewModelNames {

    public static String getViewModelName() {
        return "com.fensalin.singlite.function.community.moment.MomentViewModel";
    }
}
