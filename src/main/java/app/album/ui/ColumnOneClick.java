/*
 * Click wrapper for rows at index % 3 == 0, built by LazyItemContent with the row index. It maps a
 * position within the row to the album's index in the full list.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumContent$3$1 extends Lambda implements Function1 {
    final Function1<Integer, Unit> $onItemClick;
    final int $baseIndex;

    AlbumScreenKt$AlbumContent$3$1(Function1<? super Integer, Unit> onItemClick, int baseIndex) {
        super(1);
        this.$onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.$baseIndex = baseIndex;
    }

    public final void invoke(int index) {
        // With baseIndex 3 and position 1, the callback gets 3 * 3 + 1 = 10.
        this.$onItemClick.invoke(this.$baseIndex * 3 + index);
    }

    @Override
    public Object invoke(Object index) {
        invoke(((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
