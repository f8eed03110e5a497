package recommend2;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.recommend.repo.RecommendService;

import lq.d_2;

import yq.a_2;

public final class RecommendServiceModule implements yq.Provider {
    /**
     * Each call asks the factory for a service from the given Retrofit.
     */
    public static RecommendService provideService(Retrofit retrofit) {
        return d_2.d(RecommendServiceFactory.instance.createService(retrofit));
    }
}
