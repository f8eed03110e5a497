/*
 * Builds the Retrofit proxy for EditDataService through the single INSTANCE. createService rejects
 * a null Retrofit, asks it to implement the interface, null-checks the returned object and casts
 * it. Each call produces a new proxy.
 */
package app.edit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class EditDataServiceFactory {
    public static final EditDataServiceFactory INSTANCE = new EditDataServiceFactory();
    public final EditDataService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(EditDataService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(EditDataService::class.java)");
        return (EditDataService)service;
    }
    private EditDataServiceFactory() {
    }
}
