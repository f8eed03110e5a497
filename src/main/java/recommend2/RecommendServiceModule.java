/*
 * Provider method that returns the service built by the factory singleton and fails if it is null.
 */
package recommend2;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.recommend.repo.RecommendService;

import dagger.internal.Preconditions;

public final class RecommendServiceModule {
    public static RecommendService provideService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RecommendServiceFactory.instance.createService(retrofit));
    }
}
