package app.gameroom;

/**
 * Lookup name of the game room ViewModel.
 */
public final class SudViewModelNames {

    /**
     * Package and simple name are joined by hand, so renaming that class needs this string changed
     * too.
     */
    public static String viewModelClassName() {
        return "com.fensalin.singlite.function.game.sud." + "SudGameRoomViewModel";
    }
}
