package userapi;

import app.user.service.UserService;

import retrofit2.Retrofit;

public final class UserServiceModule {
   /**
    * Binding entry point: the user endpoints built on the app's Retrofit.
    */
   public static UserService provide(Retrofit retrofit) {
      return lq.d_2.d(retrofit.create(UserService.class));
   }
}
