/*
 * Pages over a fixed list of prebuilt views. The view for a position is added to the ViewPager
 * container when it pages in and removed when it pages out, and the view itself serves as the page
 * key object.
 */
package app.ui.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftPagerAdapter<T extends View> extends PagerAdapter {
    private final List<T> views;

    public GiftPagerAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        T view = (T) object;

        container.removeView(view);
    }

    //这是每次滑动的时候生成的组件(类似于listview的getView)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T view = views.get(position);
        try {
            // A view that is still attached to another parent would make addView throw, so it is
            // detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            container.addView(views.get(position), 0);
        } catch (Exception e) {
        }

        return views.get(position);
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so
        // all pages are destroyed and instantiated again from the list.
        return PagerAdapter.POSITION_NONE;
    }
}
