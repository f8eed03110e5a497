/*
 * Provides the AlbumApi for injection by delegating to AlbumApiProvider and failing on a null
 * result.
 */
package app.album2;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class AlbumApiModule {

  public static AlbumApi provideAlbumApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AlbumApiProvider.INSTANCE.createAlbumApi(retrofit));
  }
}
