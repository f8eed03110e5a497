package gift;

import retrofit2.Retrofit;

public final class GiftAdServiceModule implements yq.Provider {
    /**
     * Provider that builds the service through the shared holder instance for the given Retrofit.
     */
    public static GiftAdService provideGiftAdService(Retrofit retrofit) {
        return lq.d_2.d(GiftAdServiceHolder.instance.createService(retrofit));
    }
}
