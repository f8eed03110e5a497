/*
 * Holds one shared Function2 built once from AlbumScreenLambda.INSTANCE, so callers reuse the same
 * instance instead of creating a new lambda.
 */
package app.album.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The key -785949662 is the same one AlbumScreenLambda passes to its trace call.
     */
    public static Function2<Composer, Integer, Unit> albumScreenContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-785949662, false, AlbumScreenLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getAlbumScreenContent() {
        return albumScreenContent;
    }
}
