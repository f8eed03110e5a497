/*
 * Page indicator styled for banners. After inflation it sets the indicator's two sizes from 2.5dp
 * and 15dp converted to pixels. It colors the fill paint with pure_white_60 and the page paint
 * with pure_white, replacing what construction applied.
 */
package com.fensalin.singlite.deprecate.mediapicker;

import android.content.Context;
import android.util.AttributeSet;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.CirclePageIndicator;

import app.util.ScreenUtil;

public final class BannerCirclePageIndicator extends CirclePageIndicator {

    public BannerCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setIndicatorSize(ScreenUtil.dpToPx(2.5f), ScreenUtil.dpToPx(15f));
        mFillPaint.setColor(App.resolveColor(R.color.pure_white_60));
        mPagePaint.setColor(App.resolveColor(R.color.pure_white));
    }
}
