/*
 * Wraps onAddClick for the empty-state placeholder image. EmptyContent keeps one instance and
 * attaches it through f_2.e; invoking it runs onAddClick and returns Unit.
 */
package app.album.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenKt$AlbumContent$3$1$1$1 extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> $onAddClick;

    AlbumScreenKt$AlbumContent$3$1$1$1(kotlin.jvm.functions.Function0<Unit> onAddClick) {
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
