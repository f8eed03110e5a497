/*
 * A ViewPager, through RTLSupportViewPager, whose page-scroll duration can be set and whose
 * swiping can be switched off. initScroller swaps ViewPager's private scroller for a
 * FixedScroller, which ignores the requested duration and uses its own value, 250 ms by default.
 * setScrollDuration changes that value. Touch handling returns false when scrolling is disabled,
 * and also when the superclass throws IllegalArgumentException.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;

import java.lang.reflect.Field;

/* 可控制滚动速度和左右滚动开关的ViewPager */
public class ViewPagerFixed extends RTLSupportViewPager {

    private FixedScroller scroller;

    private boolean scrollEnabled2 = true;

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Puts a FixedScroller into field "mScroller", using the Interpolator read from static field
     * "sInterpolator". If either lookup fails, the exception is swallowed and scroller stays null.
     */
    private void initScroller() {
        Field mScroller;
        try {
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            // Reusing ViewPager's own interpolator keeps the easing curve the same; only the
            // duration differs.
            scroller = new FixedScroller(getContext(), (Interpolator) sInterpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // The check short-circuits: when scrolling is disabled, super is never called, so the
            // pager neither intercepts nor handles the touch.
            return scrollEnabled2 && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // 免疫非法异常
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return scrollEnabled2 && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // 免疫非法异常
            e.printStackTrace();
            return false;
        }
    }

    public void setScrollDuration(int duration) {
        scroller.setDuration(duration);
    }

    public void setScrollEnable(boolean enable) {
        scrollEnabled2 = enable;
    }

    public class FixedScroller extends Scroller {
        private int duration = 250;

        public FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int time) {
            duration = time;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored in favour of the field, so every scroll the pager
            // starts with this overload uses the configured time.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The four-argument overload is routed the same way, so it too uses the field instead
            // of Scroller's default duration.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
