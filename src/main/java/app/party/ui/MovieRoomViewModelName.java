/*
 * Returns the fully qualified class name of the movie-room view model as a constant.
 */
package app.party.ui;

public final class MovieRoomViewModelName {

    public static String className() {
        return "com.fensalin.singlite.function.party.viewmodel.MovieRoomViewModel";
    }
}
