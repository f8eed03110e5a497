/*
 * Pages a list of ready-made views, using each view as its own page key. instantiateItem adds the
 * view for a position to the container, and destroyItem removes it. When UrlConfig.isGrayEnabled()
 * is true, positions are read from the end of the list.
 */
package app.ui.adapter2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.build.UrlConfig;

import java.util.ArrayList;

public class ViewListPagerAdapter<T extends View> extends PagerAdapter {
    protected ArrayList<T> views;

    public ViewListPagerAdapter(ArrayList<T> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return views.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (UrlConfig.isGrayEnabled()) {
            // E.g. with 3 views, position 0 maps to index 2.
            position = getCount() - 1 - position;
        }
        View view = views.get(position);
        ViewGroup viewGroup = (ViewGroup)view.getParent();
        // A view can have only one parent, so it is detached first; addView would throw otherwise.
        if(viewGroup != null) {
            viewGroup.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        Parcelable parcelable = super.saveState();
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // Drop the saved view states
            bundle.putParcelableArray("states", null);
            return bundle;
        }
        return null;
    }
}
