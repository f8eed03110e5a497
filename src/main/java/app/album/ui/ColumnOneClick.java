package app.album.ui;

import kotlin.Unit;

import nr.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Maps a cell in a StartBigTypeRow back to the album index as baseIndex * 3 + index; row 3, cell 2
 * gives 11.
 */
final class AlbumScreenKt$AlbumContent$3$1 extends Lambda implements l_2 {
    final l_2<Integer, Unit> $onItemClick;
    final int $baseIndex;

    AlbumScreenKt$AlbumContent$3$1(l_2<? super Integer, Unit> onItemClick, int baseIndex) {
        super(1);
        this.$onItemClick = (l_2<Integer, Unit>) onItemClick;
        this.$baseIndex = baseIndex;
    }

    public final void invoke(int index) {
        this.$onItemClick.invoke(this.$baseIndex * 3 + index);
    }

    @Override
    public Object invoke(Object index) {
        invoke(((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
