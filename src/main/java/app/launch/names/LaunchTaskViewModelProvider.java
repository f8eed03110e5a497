package app.launch.names;

import dagger.internal.Preconditions;

public final class LaunchTaskViewModelProvider {
    /**
     * Returns LaunchTaskViewModelName's class name, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides(LaunchTaskViewModelName.getClassName());
    }
}
