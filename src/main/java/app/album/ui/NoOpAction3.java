/*
 * Shared no-op Function0 that AlbumScreen uses for onBackClick when bit 0x10 of defaults is set.
 * invoke only returns Unit.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumScreen$3 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlbumScreenKt$AlbumScreen$3 INSTANCE = new AlbumScreenKt$AlbumScreen$3();

    AlbumScreenKt$AlbumScreen$3() {
        super(0);
    }

    public final void perform() {}

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
