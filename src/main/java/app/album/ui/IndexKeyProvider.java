/*
 * Function1 given to LazyListScope.items in AlbumContent as the content-type argument.
 * invoke(index) returns a new AlbumScreenKt$AlbumContent$3$invoke$$inlined$itemsIndexed$default$1
 * built with that index.
 */
package app.album.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexKeyProvider extends Lambda implements Function1 {
    final List albums;

    public IndexKeyProvider(List list) {
        super(1);
        this.albums = list;
    }

    public final Object invoke(int index) {
        List row = (List) this.albums.get(index);
        return new AlbumScreenKt$AlbumContent$3$invoke$$inlined$itemsIndexed$default$1(index);
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
