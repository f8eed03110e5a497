/*
 * An implementer receives a MovieSchedulePop instance through bindPop.
 */
package party.movie;

import com.fensalin.singlite.function.party.dialog.movie.MovieSchedulePop;

public interface MoviePopListener {
    void bindPop(MovieSchedulePop o);
}
