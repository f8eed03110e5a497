/*
 * Click handler for one row after the top three. IndexedItemContent builds it with the row's item
 * and 0-based index, and a click reports the item to onItemClick with a 1-based rank.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ItemClickAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final Function2<TalriLixResultBean.TalriLixItem, Integer, Unit> onItemClick;
    final TalriLixResultBean.TalriLixItem item;

    /**
     * This is the 0-based position in getRestItems. Index 0 reaches onItemClick as 4, and index 5
     * as 9.
     */
    final int index;

    ItemClickAction(Function2<? super TalriLixResultBean.TalriLixItem, ? super Integer, Unit> onItemClick,
            TalriLixResultBean.TalriLixItem item, int index) {
        super(0);
        this.onItemClick = (Function2<TalriLixResultBean.TalriLixItem, Integer, Unit>) onItemClick;
        this.item = item;
        this.index = index;
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }

    public final void click() {
        // The list starts after the top three, so the first row is rank 4
        this.onItemClick.invoke(this.item, this.index + 4);
    }
}
