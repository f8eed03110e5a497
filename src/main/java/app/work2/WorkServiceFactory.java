/*
 * Holds one stateless factory object that turns a Retrofit instance into a WorkService
 * implementation and asserts that neither the input nor the result is null.
 */
package app.work2;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates WorkService instances using Retrofit.
 */
public final class WorkServiceFactory {
    public static final WorkServiceFactory INSTANCE = new WorkServiceFactory();

    private WorkServiceFactory() {
    }

    /**
     * A null retrofit throws in checkNotNullParameter before create runs. Each call asks Retrofit
     * for a new service object.
     */
    public final WorkService createWorkService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        Object service = retrofit.create(WorkService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(WorkService::class.java)");
        return (WorkService) service;
    }
}
