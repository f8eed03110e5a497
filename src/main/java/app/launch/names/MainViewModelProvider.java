package app.launch.names;

import dagger.internal.Preconditions;

public final class MainViewModelProvider {
    /**
     * Returns MainViewModelName's class name, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides(MainViewModelName.getClassName());
    }
}
