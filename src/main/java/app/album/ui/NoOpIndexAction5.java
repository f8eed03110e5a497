/*
 * Shared no-op Function1 that EndBigTypeRow uses for clickAlbum when bit 2 of defaults is set. The
 * boxed index is unboxed and then ignored.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$EndBigTypeRow$1 extends Lambda implements Function1 {
    public static final AlbumScreenKt$EndBigTypeRow$1 INSTANCE = new AlbumScreenKt$EndBigTypeRow$1();

    AlbumScreenKt$EndBigTypeRow$1() {
        super(1);
    }

    public final void invoke(int index) {}

    @Override
    public Object invoke(Object index) {
        invoke(((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
