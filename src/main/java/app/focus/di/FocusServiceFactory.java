/*
 * Creates the FocusService network client by asking a given Retrofit instance to implement that
 * interface, through one shared factory object; a null Retrofit argument or a null created client
 * fails the Kotlin null checks.
 */
package app.focus.di;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.focus.repo.FocusService;

import kotlin.jvm.internal.Intrinsics;

public final class FocusServiceFactory {

    public static final FocusServiceFactory INSTANCE = new FocusServiceFactory();

    private FocusServiceFactory() {
    }

    public final FocusService createFocusService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object created = retrofit.create(FocusService.class);
        Intrinsics.checkNotNullExpressionValue(created, "retrofit.create(FocusService::class.java)");
        return (FocusService) created;
    }
}
