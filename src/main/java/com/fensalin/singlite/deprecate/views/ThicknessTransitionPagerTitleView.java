/*
 * A pager tab title that also toggles faux-bold text: b turns it on and d turns it off, each after
 * the inherited colour-transition handling has run.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ThicknessTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public ThicknessTransitionPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void b(int index, int totalCount, float percent, boolean leftToRight) {
        super.b(index, totalCount, percent, leftToRight);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void d(int index, int totalCount, float percent, boolean leftToRight) {
        super.d(index, totalCount, percent, leftToRight);
        getPaint().setFakeBoldText(false);
    }

}
