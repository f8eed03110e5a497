/*
 * Keeps one tab title view's selected state in step with the navigator. Selecting the tab marks
 * its TabNormalView selected, and deselecting clears that state. The two scroll-progress callbacks
 * ignore their arguments and leave the title unchanged.
 */
package com.fensalin.singlite.function.accompany.ui;

import com.fensalin.singlite.function.accompany.view.TabNormalView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class MyAccompaniesActivity$TabSelectionListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final TabNormalView titleView;

    MyAccompaniesActivity$TabSelectionListener(TabNormalView tabNormalView) {
        this.titleView = tabNormalView;
    }

    @Override
    public void b(int i, int i2, float f, boolean z) {
    }

    @Override
    public void d(int i, int i2, float f, boolean z) {
    }

    @Override
    public void onSelected(int i, int i2) {
        // The selected state is the only thing this listener changes on the title view.
        this.titleView.setSelected(true);
    }

    @Override
    public void onDeselected(int i, int i2) {
        this.titleView.setSelected(false);
    }
}
