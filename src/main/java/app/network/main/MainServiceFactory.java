/*
 * Builds the Retrofit proxy for MainService through the single INSTANCE. A null Retrofit is
 * rejected, and the created object is null-checked and then cast.
 */
package app.network.main;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class MainServiceFactory {
    public static final MainServiceFactory INSTANCE = new MainServiceFactory();
    public final MainService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(MainService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MainService::class.java)");
        return (MainService)service;
    }
    private MainServiceFactory() {
        super();
    }
}
