/*
 * Supplies FocusService to Dagger by delegating to FocusServiceFactory.INSTANCE and passing the
 * result through Dagger's null check for provides methods.
 */
package app.focus.di;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.focus.repo.FocusService;

import dagger.internal.Preconditions;

public final class FocusServiceModule {
    public static FocusService provideFocusService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(FocusServiceFactory.INSTANCE.createFocusService(retrofit));
    }
}
