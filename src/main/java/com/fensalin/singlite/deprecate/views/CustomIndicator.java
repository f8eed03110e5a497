/*
 * Extends MagicIndicator so that a ViewPager2 can drive it. bindViewPager registers one internal
 * callback on the pager. For each scroll-state, scroll and selection event, that callback updates
 * the indicator's own handlers first and then passes the event to an optional outside callback.
 * The outside callback is read again on every event, so it can be set or replaced before or after
 * binding.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomIndicator extends MagicIndicator {

    /**
     * Optional extra listener. While it is null, pager events reach only the indicator.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Each override calls the indicator's matching method before the outside callback, so the
     * indicator has already moved when the outside code runs.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            CustomIndicator.this.onPageScrollStateChanged(state);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            CustomIndicator.this.onPageScrolled(i, v, i1);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrolled(i, v, i1);
            }
        }

        @Override
        public void onPageSelected(int position) {
            CustomIndicator.this.onPageSelected(position);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageSelected(position);
            }
        }
    };

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows viewPager's page events through pageChangeListener.
     */
    public void bindViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(pageChangeListener);
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }
}
