/*
 * Stateless Function1 that ignores its index; EditAlbumContent substitutes it for a defaulted
 * onItemClick, and the Object bridge unboxes the argument first.
 */
package app.album.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyIntAction extends Lambda implements Function1 {
    public static final EmptyIntAction INSTANCE = new EmptyIntAction();

    EmptyIntAction() {
        super(1);
    }

    public final void invoke(int index) {
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
