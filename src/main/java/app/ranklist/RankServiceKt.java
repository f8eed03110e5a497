package app.ranklist;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.ranklist.RankService;

import dagger.internal.Preconditions;

/**
 * Provides the {@link RankService} built by {@link RankServiceFactory}.
 */
public final class RankServiceKt {

    /**
     * Every call creates a new service through the factory and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static RankService provideRankService(Retrofit retrofit) {
        RankServiceFactory factory = RankServiceFactory.INSTANCE;
        return Preconditions.checkNotNullFromProvides(factory.createRankService(retrofit));
    }

}
