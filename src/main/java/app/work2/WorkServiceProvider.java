package app.work2;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import lq.d_2;

import yq.a_2;

/**
 * Provides a Retrofit-backed WorkService instance.
 */
public final class WorkServiceProvider implements yq.Provider {

    /**
     * Each call goes through WorkServiceFactory and returns whatever d_2.d gives back for that
     * service.
     */
    public static WorkService provideWorkService(Retrofit retrofit) {
        return d_2.d(WorkServiceFactory.INSTANCE.createWorkService(retrofit));
    }
}
