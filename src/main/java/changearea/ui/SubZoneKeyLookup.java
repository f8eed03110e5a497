package changearea.ui;

import java.util.List;

import nr.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a grid index into a key by applying the selector to that list entry.
 */
public final class SubZoneKeyLookup extends Lambda implements l_2 {
    final l_2 keySelector;
    final List items;

    public SubZoneKeyLookup(l_2 keySelector2, List items2) {
        super(1);
        this.keySelector = keySelector2;
        this.items = items2;
    }

    /**
     * Index must lie within the list; otherwise List.get throws.
     */
    public final Object invoke(int index) {
        return this.keySelector.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
