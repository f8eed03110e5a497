/*
 * Maps a grid cell index to the value keyOf produces for items.get(index). RewardGridBuilder pairs
 * it with NullGridKey, so every index yields null. An index outside items throws
 * IndexOutOfBoundsException.
 */
package evlavia.result;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GridItemLookup extends Lambda implements Function1 {
    final Function1 keyOf;
    final List items;

    public GridItemLookup(Function1 keyOf, List items) {
        super(1);
        this.keyOf = keyOf;
        this.items = items;
    }

    public final Object itemAt(int index) {
        return keyOf.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return itemAt(((Number) index).intValue());
    }
}
