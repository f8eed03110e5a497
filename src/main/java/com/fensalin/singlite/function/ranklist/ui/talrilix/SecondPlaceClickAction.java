package com.fensalin.singlite.function.ranklist.ui.talrilix;

import br.b0_2;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import nr.p_2;

import or.s_2;

/**
 * Click on the second podium slot. It reports rank 2, although RankHead draws this slot with rank
 * 1. A null item gives no callback.
 */
final class SecondPlaceClickAction extends s_2 implements nr.a_2 {

    final TalriLixResultBean.TalriLixItem item;

    final p_2<TalriLixResultBean.TalriLixItem, Integer, b0_2> onClick;

    SecondPlaceClickAction(TalriLixResultBean.TalriLixItem item,
            p_2<? super TalriLixResultBean.TalriLixItem, ? super Integer, b0_2> onClick) {
        super(0);
        this.item = item;
        this.onClick = (p_2<TalriLixResultBean.TalriLixItem, Integer, b0_2>) onClick;
    }

    @Override
    public Object invoke() {
        click();
        return b0_2.a;
    }

    public final void click() {
        TalriLixResultBean.TalriLixItem clicked = this.item;
        if (clicked != null) {
            this.onClick.invoke(clicked, 2);
        }
    }
}
