/*
 * A ViewPager2 page-change callback whose onPageSelected has an empty body, so selecting a page
 * runs no code here.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class MyAccompaniesActivity$PageChangeListener extends ViewPager2.OnPageChangeCallback {

    MyAccompaniesActivity$PageChangeListener() {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
