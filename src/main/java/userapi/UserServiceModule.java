package userapi;

import app.user.service.UserService;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class UserServiceModule {
   /**
    * Binding entry point: the user endpoints built on the app's Retrofit.
    */
   public static UserService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(retrofit.create(UserService.class));
   }
}
