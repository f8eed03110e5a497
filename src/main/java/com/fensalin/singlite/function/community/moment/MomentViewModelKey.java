/*
 * Supplies the MomentViewModel key by passing the name from MomentViewModelNames through a Dagger
 * null check.
 */
package com.fensalin.singlite.function.community.moment;

import dagger.internal.Preconditions;

public final class MomentViewModelKey {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MomentViewModelNames.getViewModelName());
    }
}
