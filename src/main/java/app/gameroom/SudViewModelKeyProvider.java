package app.gameroom;

/**
 * Supplies the checked lookup name of the game room ViewModel.
 */
public final class SudViewModelKeyProvider implements yq.Provider {

    /**
     * Returns the name after passing it through lq.d_2.d, not the raw class name.
     */
    public static String lookupName() {
        return lq.d_2.d(
                SudViewModelNames.viewModelClassName()
        );
    }
}
