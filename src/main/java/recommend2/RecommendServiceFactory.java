/*
 * Singleton that asks a Retrofit instance to build a RecommendService implementation from the
 * interface.
 */
package recommend2;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.recommend.repo.RecommendService;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendServiceFactory {
    public static final RecommendServiceFactory instance = new RecommendServiceFactory();

    public final RecommendService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Each call asks Retrofit for a new proxy. The Kotlin check throws if the result is null.
        Object service = retrofit.create(RecommendService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RecommendService::class.java)");
        return (RecommendService) service;
    }

    private RecommendServiceFactory() {
    }
}
