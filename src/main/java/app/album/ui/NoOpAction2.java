/*
 * Shared no-op Function0 that AlbumScreen uses for onAddClick when bit 4 of defaults is set.
 * invoke only returns Unit.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumScreen$1 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlbumScreenKt$AlbumScreen$1 INSTANCE = new AlbumScreenKt$AlbumScreen$1();

    AlbumScreenKt$AlbumScreen$1() {
        super(0);
    }

    public final void perform() {}

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
