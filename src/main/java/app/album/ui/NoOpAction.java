/*
 * Shared no-op Function0 that AlbumContent uses for onAddClick when bit 4 of defaults is set.
 * invoke does nothing but return Unit.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumContent$1 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlbumScreenKt$AlbumContent$1 INSTANCE = new AlbumScreenKt$AlbumContent$1();

    AlbumScreenKt$AlbumContent$1() {
        super(0);
    }

    public final void perform() {}

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
