/*
 * Links a MagicIndicator to a ViewPager or ViewPager2 by forwarding page callbacks. Scroll-state
 * changes go to a, scroll offsets to b and selection to c. Both pager types use this same mapping,
 * so the indicator gets the same calls whichever pager drives it.
 */
package app.ext;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewPagerExtKt {
    public static final void bindViewPager(MagicIndicator indicator, ViewPager viewpager) {
        // Adds a listener without removing earlier ones, so binding the same pager twice forwards
        // each event twice.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.a(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.c(position);
            }
        });
    }

    public static final void bindViewPager2(MagicIndicator indicator, ViewPager2 viewpager) {
        // ViewPager2 uses a registered callback, not a listener, but the three methods carry the
        // same arguments as in ViewPager, so forwarding stays one to one.
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.a(state);
            }
        });
    }
}
