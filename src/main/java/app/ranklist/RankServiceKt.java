package app.ranklist;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.ranklist.RankService;

import lq.d_2;

/**
 * Provides the {@link RankService} built by {@link RankServiceFactory}.
 */
public final class RankServiceKt implements yq.Provider {

    /**
     * Every call creates a new service through the factory and passes it through d_2.d.
     */
    public static RankService provideRankService(Retrofit retrofit) {
        RankServiceFactory factory = RankServiceFactory.INSTANCE;
        return d_2.d(factory.createRankService(retrofit));
    }

}
