package invite;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class InviteModule {

    /**
     * Each call asks the provider for a fresh service and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static InviteService provideInviteService(Retrofit retrofit) {

        return Preconditions.checkNotNullFromProvides(InviteServiceProvider.INSTANCE.createInviteService(retrofit));
    }
}
