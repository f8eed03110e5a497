/*
 * Paged grid container in which a ViewPager shows GridView pages and a dot indicator marks the
 * selected page. initViews connects the pager, the indicator and the adapter. It must run after
 * the layout holding both ids is inflated and after pages is filled. refreshPages rebuilds every
 * page and redraws the dots.
 */
package com.fensalin.singlite.deprecate.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.PointerLayout;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.build.UrlConfig;

import java.util.ArrayList;

public class BaseViewPage extends RelativeLayout implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    protected RTLSupportViewPager viewPager;
    /**
     * The adapter reads this list for its page count and its page views, so it must be non-null
     * whenever the pager asks for pages.
     */
    protected ArrayList<GridView> pages;

    protected PointerLayout pointerLayout;

    public int currentPage = 0;
    protected int pointerIndex = 0;

    /**
     * These drawables are applied to the indicator in initViews, so a subclass must change them
     * before calling it.
     */
    protected int dotSelectedRes = R.drawable.login_dot_select;
    protected int dotNormalRes = R.drawable.login_dot_nor;

    public BaseViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initViews() {
        viewPager = findViewById(R.id.chat_bottombar_page);
        pointerLayout = findViewById(R.id.chat_bottombar_pointer_layout);
        pointerLayout.setDotDrawables(dotSelectedRes, dotNormalRes);

        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(new PageAdapter());

        viewPager.setCurrentItem(0);
    }

    public void reset() {
        refreshPages(false, true);
    }

    /**
     * Because of POSITION_NONE, the notify call destroys and re-creates every page. Passing false
     * jumps to page 0. If the pager was on another page, onPageSelected resets currentPage to 0
     * before selectDot reads it.
     */
    public void refreshPages(boolean isSetCurrentItem, boolean isCanSave) {
        viewPager.getAdapter().notifyDataSetChanged();
        if (!isSetCurrentItem) {
            viewPager.setCurrentItem(0);
        }
        pointerLayout.setVisibility(VISIBLE);
        pointerLayout.addDots(pointerIndex, isCanSave);
        pointerLayout.selectDot(currentPage);
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This only reports the click to the tracker. The class does not register itself as a
        // listener on any grid.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pointerLayout.selectDot(position);
    }

    public void setViewPagerHeight(int size) {
        // The cast needs the pager to be a direct child of a RelativeLayout. Any other parent
        // gives a different LayoutParams type and the cast throws.
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.height = size;
        viewPager.setLayoutParams(params);
    }

    private final class PageAdapter extends PagerAdapter {

        public PageAdapter() {
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Pages are added in reverse order when this flag is set
            if (UrlConfig.isGrayEnabled()) {
                // When the flag is on, positions are mirrored. For example, with 3 pages, pager
                // position 0 shows pages.get(2) and position 2 shows pages.get(0).
                position = getCount() - 1 - position;
            }
            ((ViewPager) container).addView(pages.get(position), 0);

            // The GridView itself is the page key. That is why isViewFromObject compares by
            // identity and destroyItem removes the object as a view.
            return pages.get(position);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

    }


}
