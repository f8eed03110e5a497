/*
 * Single instance, created in the static initializer, that builds or looks up the gift ad API.
 * createService rejects a null Retrofit and asks Retrofit for a GiftAdService implementation.
 * provideService instead fetches the service that has already been provided, through the Hilt
 * entry point on the application context.
 */
package gift;

import android.content.Context;

import retrofit2.Retrofit;

import com.fensalin.singlite.App;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.jvm.internal.Intrinsics;

public final class GiftAdServiceHolder {

    public static final GiftAdServiceHolder instance;

    public static final GiftAdService provideService() {
        Context applicationContext = App.getInstance().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext().applicationContext");
        return EntryPointAccessors.fromApplication(applicationContext, GiftAdComponent.class).getGiftAdService();
    }

    public final GiftAdService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(GiftAdService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(GiftAdService::class.java)");
        return (GiftAdService) service;
    }

    private GiftAdServiceHolder() {
    }

    static {
        GiftAdServiceHolder holder = new GiftAdServiceHolder();
        instance = holder;
    }
}
