/*
 * Maps a grid index to the key keySelector gives for the item at that index. With ZoneIdKey, each
 * sub-zone cell is keyed by its getId(); an index outside items fails in List.get.
 */
package changearea.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SubZoneKeyLookup extends Lambda implements Function1 {
    final Function1 keySelector;
    final List items;

    public SubZoneKeyLookup(Function1 keySelector2, List items2) {
        super(1);
        this.keySelector = keySelector2;
        this.items = items2;
    }

    public final Object invoke(int index) {
        return this.keySelector.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
