/*
 * Singleton that builds the CommunityService proxy with Retrofit.create. It applies Kotlin null
 * checks to the Retrofit argument and to the created service.
 */
package app.community;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class CommunityServiceFactory {
    public static final CommunityServiceFactory INSTANCE = new CommunityServiceFactory();

    private CommunityServiceFactory() {
    }

    public final CommunityService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(CommunityService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(CommunityService::class.java)");
        return (CommunityService) service;
    }
}
