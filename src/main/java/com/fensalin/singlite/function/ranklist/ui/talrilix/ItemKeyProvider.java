/*
 * Passed as the third argument of LazyListScope.items, with null as the key. For each index it
 * reads items.get(index), so an index past the list throws, and then it returns null.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemKeyProvider extends Lambda implements Function1 {

    final List items;

    public ItemKeyProvider(List list) {
        super(1);
        this.items = list;
    }

    @Override
    public Object invoke(Object indexArg) {
        return provide(((Number) indexArg).intValue());
    }

    public final Object provide(int index) {
        this.items.get(index);
        return null;
    }
}
