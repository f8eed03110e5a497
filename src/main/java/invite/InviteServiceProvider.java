/*
 * Singleton whose createInviteService null-checks the given Retrofit, asks it to build an
 * InviteService implementation, and null-checks the result before casting it.
 */
package invite;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 手动管理[InviteService]的创建对象
 */
public final class InviteServiceProvider {

    public static final InviteServiceProvider INSTANCE = new InviteServiceProvider();
    public final InviteService createInviteService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(InviteService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(InviteService::class.java)");
        return (InviteService) service;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private InviteServiceProvider() {
    }
}
