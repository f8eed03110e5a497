package app.home;

import dagger.internal.Preconditions;

public final class HomeViewModelProvider {
    public static String get() {
        // Returns whatever Preconditions.checkNotNullFromProvides yields for the class name string.
        return Preconditions.checkNotNullFromProvides(HomeViewModelName.getClassName());
    }
}
