package evlavia.result;

import java.util.List;

import nr.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Maps an index to keyOf(items.get(index)). An index outside the list throws
 * IndexOutOfBoundsException.
 */
public final class GridItemLookup extends Lambda implements l_2 {
    final l_2 keyOf;
    final List items;

    public GridItemLookup(l_2 keyOf, List items) {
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
