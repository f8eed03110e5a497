package discover.focus;

import dagger.internal.Preconditions;

public final class FocusViewModelName {
    public static String getName() {
        // Passes the class name from FocusViewModelPath through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FocusViewModelPath.getClassName());
    }
}
