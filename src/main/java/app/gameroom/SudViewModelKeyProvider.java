package app.gameroom;

import dagger.internal.Preconditions;

/**
 * Supplies the checked lookup name of the game room ViewModel.
 */
public final class SudViewModelKeyProvider {

    /**
     * Returns the name after passing it through Preconditions.checkNotNullFromProvides, not the raw class name.
     */
    public static String lookupName() {
        return Preconditions.checkNotNullFromProvides(
                SudViewModelNames.viewModelClassName()
        );
    }
}
