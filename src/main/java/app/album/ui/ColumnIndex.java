/*
 * A Function0 that returns the index it was built with, modulo 3. IndexKeyProvider makes a new one
 * for each call.
 */
package app.album.ui;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumContent$3$invoke$$inlined$itemsIndexed$default$1 extends Lambda<Integer>
        implements kotlin.jvm.functions.Function0<Integer> {
    final int $index;

    AlbumScreenKt$AlbumContent$3$invoke$$inlined$itemsIndexed$default$1(int index) {
        super(0);
        this.$index = index;
    }

    @Override
    public final Integer invoke() {
        return this.$index % 3;
    }
}
