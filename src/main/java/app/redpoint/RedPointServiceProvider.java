/*
 * Supplies a RedPointService for dependency wiring by delegating to the factory singleton and
 * passing the result through a not-null check.
 */
package app.redpoint;

import guide.Checks;
import guide.DependencyFactory;

import retrofit2.Retrofit;

/**
 * RedPointServiceProvider
 * 红点服务提供者
 * 
 * 描述: 提供红点服务的依赖注入支持
 * 功能: 负责红点服务实例的创建和提供
 */
public final class RedPointServiceProvider implements DependencyFactory {
    /**
     * provideRedPointService
     * 创建并提供红点服务实例
     */
    public static RedPointService provideRedPointService(Retrofit retrofit) {
        RedPointServiceFactory redPointServiceFactory = RedPointServiceFactory.INSTANCE;
        // Nothing is cached here, so each call asks the factory again with the given Retrofit.
        return Checks.checkNotNull(redPointServiceFactory.createService(retrofit));
    }
}
