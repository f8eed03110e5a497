/*
 * Dagger provider that returns the factory-built CommunityService and fails if it is null.
 */
package app.community;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class CommunityServiceModule {
    public static CommunityService provideCommunityService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(CommunityServiceFactory.INSTANCE.createService(retrofit));
    }
}
