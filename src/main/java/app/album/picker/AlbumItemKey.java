/*
 * Supplies the content-type callback for LazyGridScope.items: it reads albums.get(index), which
 * fails on an out-of-range index, and returns null so every album cell shares one type.
 */
package app.album.picker;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlbumItemKey extends Lambda implements Function1 {
    final List albums;

    public AlbumItemKey(List albums) {
        super(1);
        this.albums = albums;
    }

    public final Object invoke(int index) {
        albums.get(index);
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
