package settingsapi;

import settings.SettingsService;
import retrofit2.Retrofit;

public final class SettingsServiceModule {
   /**
    * Binding entry point: the service built on the app's Retrofit.
    */
   public static SettingsService provide(Retrofit retrofit) {
      return lq.d_2.d(retrofit.create(SettingsService.class));
   }
}
