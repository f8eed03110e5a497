/*
 * Click handler for the podium's third place. RankTopThree builds it around items[2], and a click
 * forwards that item to onClick with rank 3.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ThirdPlaceClickAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final TalriLixResultBean.TalriLixItem item;

    final Function2<TalriLixResultBean.TalriLixItem, Integer, Unit> onClick;

    ThirdPlaceClickAction(TalriLixResultBean.TalriLixItem item,
            Function2<? super TalriLixResultBean.TalriLixItem, ? super Integer, Unit> onClick) {
        super(0);
        this.item = item;
        this.onClick = (Function2<TalriLixResultBean.TalriLixItem, Integer, Unit>) onClick;
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }

    public final void click() {
        TalriLixResultBean.TalriLixItem clicked = this.item;
        // With two or fewer top items the item is null, and this check drops the click instead of
        // passing null to onClick.
        if (clicked != null) {
            this.onClick.invoke(clicked, 3);
        }
    }
}
