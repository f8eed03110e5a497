package app.community;

import lq.d_2;

import retrofit2.Retrofit;

import yq.a_2;

public final class CommunityServiceModule implements yq.Provider {
    /**
     * Delegates creation to CommunityServiceFactory, which runs the null checks.
     */
    public static CommunityService provideCommunityService(Retrofit retrofit) {
        return d_2.d(CommunityServiceFactory.INSTANCE.createService(retrofit));
    }
}
