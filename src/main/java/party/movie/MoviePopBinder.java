/*
 * Injects a PartyRoomActions bridge into a MovieSchedulePop by assigning its bridge field
 * directly.
 */
package party.movie;

import com.fensalin.singlite.function.party.dialog.movie.MovieSchedulePop;

import app.analytics.PartyRoomActions;

public final class MoviePopBinder {

    public static void bindModel(MovieSchedulePop o, PartyRoomActions bridge) {
        o.bridge = bridge;
    }
}
