/*
 * Stateless Function1 that ignores its index; EditAlbumScreen substitutes it for a defaulted
 * onItemClick, and the Object bridge unboxes the argument first.
 */
package app.album.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyIntCallback extends Lambda implements Function1 {
    public static final EmptyIntCallback INSTANCE = new EmptyIntCallback();

    EmptyIntCallback() {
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
