package invite;

import retrofit2.Retrofit;

import lq.d_2;

import yq.BindingFactory;

public final class InviteModule implements BindingFactory {

    /**
     * Each call asks the provider for a fresh service and returns it through d_2.d.
     */
    public static InviteService provideInviteService(Retrofit retrofit) {

        return d_2.d(InviteServiceProvider.INSTANCE.createInviteService(retrofit));
    }
}
