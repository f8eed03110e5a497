package app.ranklist;

import av.f0_2;

import com.fensalin.singlite.function.ranklist.RankService;

import lq.d_2;

/**
 * Provides the {@link RankService} built by {@link RankServiceFactory}.
 */
public final class RankServiceKt implements yq.a_2 {

    /**
     * Every call creates a new service through the factory and passes it through d_2.d.
     */
    public static RankService provideRankService(f0_2 retrofit) {
        RankServiceFactory factory = RankServiceFactory.INSTANCE;
        return d_2.d(factory.createRankService(retrofit));
    }

}
