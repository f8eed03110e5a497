/*
 * Maps a grid index to a key by reading that list element, which throws for an out-of-range index,
 * and always returns null.
 */
package ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AlbumKeyFn extends Lambda implements Function1 {
    final List list;

    public AlbumKeyFn(List list) {
        super(1);
        this.list = list;
    }

    public final Object albumKey(int i) {
        list.get(i);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return albumKey(((Number) obj).intValue());
    }
}
