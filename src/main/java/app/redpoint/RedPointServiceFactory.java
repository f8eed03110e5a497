/*
 * Builds the red-mark service by having a supplied Retrofit instance generate an implementation of
 * the RedPointService interface.
 */
package app.redpoint;

import retrofit2.Retrofit;

/**
 * RedPointServiceFactory
 * 红点服务工厂
 * 
 * 描述: 通过Retrofit创建红点服务实例
 */
public final class RedPointServiceFactory {
    
    public static final RedPointServiceFactory INSTANCE = new RedPointServiceFactory();

    /**
     * createService
     * 创建红点服务实例
     */
    public final RedPointService createService(Retrofit retrofit) {
        // Retrofit turns the interface's annotations into HTTP calls.
        return retrofit.create(RedPointService.class);
    }

    private RedPointServiceFactory() {
    }
}
