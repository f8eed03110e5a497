package settingsapi;

import settings.SettingsService;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class SettingsServiceModule {
   /**
    * Binding entry point: the service built on the app's Retrofit.
    */
   public static SettingsService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(retrofit.create(SettingsService.class));
   }
}
