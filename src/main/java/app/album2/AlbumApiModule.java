package app.album2;

import retrofit2.Retrofit;

public final class AlbumApiModule implements yq.BindingFactory {

  public static AlbumApi provideAlbumApi(Retrofit retrofit) {
    // Builds a new AlbumApi from the given Retrofit on every call.
    return lq.d_2.d(AlbumApiProvider.INSTANCE.createAlbumApi(retrofit));
  }
}
