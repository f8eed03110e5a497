/*
 * Holds one instance, built in the static initializer. Its createAlbumApi asks the given Retrofit
 * for an AlbumApi implementation and throws if the Retrofit argument or the created service is
 * null.
 */
package app.album2;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 创建实例
 */
public final class AlbumApiProvider {
    public static final AlbumApiProvider INSTANCE;

    public final AlbumApi createAlbumApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(AlbumApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(AlbumService::class.java)");
        return (AlbumApi)service;
    }

    private AlbumApiProvider() {
    }

    static {
        AlbumApiProvider provider = new AlbumApiProvider();
        INSTANCE = provider;
    }
}
