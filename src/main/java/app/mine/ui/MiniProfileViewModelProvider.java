package app.mine.ui;

import dagger.internal.Preconditions;

public final class MiniProfileViewModelProvider {
    /**
     * Returns MiniProfileViewModelName's class name, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides(MiniProfileViewModelName.getClassName());
    }
}
