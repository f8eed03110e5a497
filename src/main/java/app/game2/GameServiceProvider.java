package app.game2;

import retrofit2.Retrofit;

public final class GameServiceProvider implements yq.Provider {
    /**
     * This is static, so no provider instance is needed. Creation is delegated to
     * GameServiceHolder.INSTANCE.
     */
    public static GameService provideGameService(Retrofit retrofit) {
        return lq.d_2.d(GameServiceHolder.INSTANCE.createService(retrofit));
    }
}
