/*
 * Provides GiftAdService from a Retrofit through the holder, and fails if the result is null.
 */
package gift;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class GiftAdServiceModule {
    public static GiftAdService provideGiftAdService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(GiftAdServiceHolder.instance.createService(retrofit));
    }
}
