/*
 * Supplies a ViewPager with a fixed list of prebuilt page views, adding each to the pager when
 * asked and removing it when destroyed. When UrlConfig.isGrayEnabled() is true, instantiateItem
 * mirrors each position so the pages appear in reverse order. Because getItemPosition answers
 * POSITION_NONE for every page, notifyDataSetChanged makes the pager drop and rebuild all of its
 * pages.
 */
package app.chat.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.build.UrlConfig;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Held as passed; getCount reads its size on each call.
     */
    private List<View> views;

    public ImagePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // pages are laid out in reverse order in this mode
        if (UrlConfig.isGrayEnabled()) {
            // With three views, positions 0, 1 and 2 map to 2, 1 and 0.
            position = getCount() - 1 - position;
        }
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
