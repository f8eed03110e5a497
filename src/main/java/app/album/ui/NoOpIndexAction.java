/*
 * Shared no-op Function1 that AlbumContent uses for onItemClick when bit 8 of defaults is set. The
 * boxed index is unboxed and then ignored.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumContent$2 extends Lambda implements Function1 {
    public static final AlbumScreenKt$AlbumContent$2 INSTANCE = new AlbumScreenKt$AlbumContent$2();

    AlbumScreenKt$AlbumContent$2() {
        super(1);
    }

    public final void invoke(int index) {}

    @Override
    public Object invoke(Object index) {
        invoke(((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
