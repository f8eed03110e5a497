package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Click action of the empty-state image. It forwards to the onAddClick captured when the action
 * was created.
 */
final class AlbumScreenKt$AlbumContent$3$1$1$1 extends Lambda implements nr.a_2 {
    final nr.a_2<Unit> $onAddClick;

    AlbumScreenKt$AlbumContent$3$1$1$1(nr.a_2<Unit> onAddClick) {
        super(0);
        this.$onAddClick = onAddClick;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.$onAddClick.invoke();
    }
}
