/*
 * Wraps another PagerAdapter so a ViewPager can loop. When there are two or more pages it adds a
 * copy of the last page before the first and a copy of the first after the last, and maps each
 * outer position to the inner one. With n inner pages, outer 0 maps to n - 1, outer n + 1 maps to
 * 0, and outer p otherwise maps to p - 1.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoopPagerAdapter extends PagerAdapter {
    private PagerAdapter wrappedAdapter;

    public LoopPagerAdapter(PagerAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public int getCount() {
        // A null wrapped adapter reports no pages. The other methods call wrappedAdapter without
        // this guard.
        if (wrappedAdapter == null)
            return 0;

        // 多于一页时首尾各加一个用于循环的页
        return wrappedAdapter.getCount() > 1 ? wrappedAdapter.getCount() + 2 : wrappedAdapter.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return wrappedAdapter.isViewFromObject(view, o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int count = wrappedAdapter.getCount();
        // Uses the same position mapping as instantiateItem, so a page is destroyed at the inner
        // position it was created for. With n = 3, outer 4 destroys inner 0.
        wrappedAdapter.destroyItem(container, position == 0 ? count - 1 : position == count + 1 ? 0 : position - 1, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Defers to PagerAdapter's default, which returns null, so the wrapped adapter's titles
        // are not used.
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Worked example with n = 3 and outer count 5: outer 0 builds inner 2, outer 4 builds
        // inner 0, and outer 1 to 3 build inner 0 to 2. With one page the count is 1, and position
        // 0 maps to inner 0 here.
        if (position == 0) {
            return wrappedAdapter.instantiateItem(container, wrappedAdapter.getCount() - 1);
        } else if (position == wrappedAdapter.getCount() + 1) {
            return wrappedAdapter.instantiateItem(container, 0);
        } else {
            return wrappedAdapter.instantiateItem(container, position - 1);
        }
    }

}
