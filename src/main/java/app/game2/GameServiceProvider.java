/*
 * Supplies GameService for injection through GameServiceHolder.createService; Dagger's
 * Preconditions throws if that returns null.
 */
package app.game2;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class GameServiceProvider {
    public static GameService provideGameService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(GameServiceHolder.INSTANCE.createService(retrofit));
    }
}
