package app.ranklist;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.ranklist.RankService;

/**
 * Creates the {@link RankService} API from the given retrofit instance.
 */
public final class RankServiceFactory {
    public static final RankServiceFactory INSTANCE = new RankServiceFactory();

    private RankServiceFactory() {}

    /**
     * The result of retrofit.b is cast. Any result that is not a RankService throws
     * ClassCastException.
     */
    public RankService createRankService(Retrofit retrofit) {
        Object service = retrofit.create(RankService.class);
        return (RankService) service;
    }
}
