/*
 * Zero-argument click callback bound to one album index: invoking it calls onSelect with that
 * index and returns Unit. AlbumGridItem remembers one instance per onSelect and index.
 */
package app.album.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectAlbumAction extends Lambda implements Function0 {
    final Function1<Integer, Unit> onSelect;
    final int index;

    SelectAlbumAction(Function1<? super Integer, Unit> onSelect, int index) {
        super(0);
        // The cast narrows the wildcard type so perform can pass the boxed index.
        this.onSelect = (Function1<Integer, Unit>) onSelect;
        this.index = index;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        onSelect.invoke(index);
    }
}
