/*
 * Maps a grid index to the content type typeSelector gives for the item at that index. With
 * ZoneContentType, every sub-zone cell reports 1; an index outside items fails in List.get.
 */
package changearea.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SubZoneTypeLookup extends Lambda implements Function1 {
    final Function1 typeSelector;
    final List items;

    public SubZoneTypeLookup(Function1 typeSelector2, List items2) {
        super(1);
        this.typeSelector = typeSelector2;
        this.items = items2;
    }

    public final Object invoke(int index) {
        return this.typeSelector.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
