package mine.changearea;

import dagger.internal.Preconditions;

public final class ChangeAreaViewModelLookup {

    /**
     * Returns whatever Preconditions.checkNotNullFromProvides yields for the view model name.
     */
    public static String getViewModelClass() {
        return Preconditions.checkNotNullFromProvides(ChangeAreaViewModelNames.getViewModelName());
    }
}
