package app.work2;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import dagger.internal.Preconditions;

/**
 * Provides a Retrofit-backed WorkService instance.
 */
public final class WorkServiceProvider {

    /**
     * Each call goes through WorkServiceFactory and returns whatever Preconditions.checkNotNullFromProvides gives back for that
     * service.
     */
    public static WorkService provideWorkService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(WorkServiceFactory.INSTANCE.createWorkService(retrofit));
    }
}
