/*
 * Wraps ViewPager so that, when UrlConfig.isGrayEnabled() returns true, page indices are mirrored
 * as count-1-index in getCurrentItem, both setCurrentItem overloads, setSelectPos and the
 * positions handed to page listeners. One internal listener is registered with the base class
 * once, and it fans each event out first to the single setOnPageChangeListener listener and then
 * to the set built by addOnPageChangeListener. setSelectPos chooses a fragment whose view height
 * fixes the pager's measured height, and scrollEnabled gates both touch methods.
 */
package com.fensalin.singlite.deprecate.views.rtlscrollvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.build.UrlConfig;
import app.ui.adapter2.FragmentTabAdapter;
import app.util.LogUtil;

import com.fensalin.singlite.deprecate.views.ViewPager2Container;

import java.util.HashSet;
import java.util.Set;

public class RTLSupportViewPager extends ViewPager {
    /**
     * Base (already mirrored) adapter index of the fragment that sizes the pager in onMeasure; -1
     * means none, so ViewPager measures normally.
     */
    private int selectedPos = -1;
    private boolean scrollEnabled = true;
    private boolean interceptEnabled = true;

    /**
     * Created lazily, and becoming non-null also marks that internalPageListener is registered
     * with the base class, so that happens only once. A HashSet ignores duplicate adds and has no
     * fixed call order.
     */
    private Set<OnPageChangeListener> pageListeners;
    private OnPageChangeListener userPageListener;
    private OnPageChangeListener internalPageListener;
    float lastOffset = 0.0f;

    public RTLSupportViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only built here; it is registered with the base class on the first
        // setOnPageChangeListener or addOnPageChangeListener call.
        this.initInternalListener();
    }

    // Forwards page events to the listeners, mirroring positions when the layout is reversed
    private void initInternalListener(){
        this.internalPageListener = new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state carries no position, so it is forwarded without mirroring.
                if(RTLSupportViewPager.this.userPageListener!=null){
                    RTLSupportViewPager.this.userPageListener.onPageScrollStateChanged(state);
                }

                if(RTLSupportViewPager.this.pageListeners!=null){
                    if(!pageListeners.isEmpty()){
                        for(OnPageChangeListener listener: RTLSupportViewPager.this.pageListeners){
                            listener.onPageScrollStateChanged(state);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(UrlConfig.isGrayEnabled()){
                    if(RTLSupportViewPager.this.getAdapter()!=null){
                        // Example: with 5 pages, base position 1 is reported as 3. Only the
                        // position is mirrored; the offset values pass through as the base class
                        // computed them.
                        position = RTLSupportViewPager.this.getAdapter().getCount()-1-position;
                    }
                }

                if(RTLSupportViewPager.this.userPageListener!=null){
                    RTLSupportViewPager.this.userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                if(RTLSupportViewPager.this.pageListeners!=null){
                    if(!pageListeners.isEmpty()){
                        for(OnPageChangeListener listener: RTLSupportViewPager.this.pageListeners){
                            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if(UrlConfig.isGrayEnabled()){
                    if(RTLSupportViewPager.this.getAdapter()!=null){
                        // Mirrored the same way, so listeners see the numbering that
                        // getCurrentItem returns.
                        position = RTLSupportViewPager.this.getAdapter().getCount()-1-position;
                    }
                }

                if(RTLSupportViewPager.this.userPageListener!=null){
                    RTLSupportViewPager.this.userPageListener.onPageSelected(position);
                }

                if(RTLSupportViewPager.this.pageListeners!=null){
                    if(!pageListeners.isEmpty()){
                        for(OnPageChangeListener listener: RTLSupportViewPager.this.pageListeners){
                            listener.onPageSelected(position);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener){
        // Replaces rather than adds: only the latest listener is kept, apart from the set, and
        // null clears it.
        this.userPageListener = listener;
        if(pageListeners==null){
            pageListeners = new HashSet<>();
            super.addOnPageChangeListener(this.internalPageListener);
        }
    }


    public interface MinHeightCallback{
    }

    public interface OverScrollCallback{
    }



    // 添加滚动监听
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener){
        if(pageListeners==null){
            pageListeners = new HashSet<>();
            super.addOnPageChangeListener(this.internalPageListener);
        }

        pageListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener){
        if(pageListeners!=null){
            // Only the set changes; the internal listener stays registered and the
            // setOnPageChangeListener listener is kept.
            pageListeners.remove(listener);
        }
    }

    // 添加高度回调
    public void setMinHeightCallback(MinHeightCallback minHeightCallback)
    {
    }

    // 添加OverscrollCallback
    public void setOverScrollListener(OverScrollCallback listener)
    {
    }

    @Override
    public int getCurrentItem()
    {
        // Example: with 4 pages, base index 2 is returned as 1; with no adapter or the flag off,
        // the base index is returned unchanged.
        int position = super.getCurrentItem();

        if(UrlConfig.isGrayEnabled()){
            if(this.getAdapter()!=null){
                position = this.getAdapter().getCount()-1-position;
            }
        }
        return position;
    }

    @Override
    public void setCurrentItem(int position)
    {
        // setCurrentItem(1) on 4 pages moves to base index 2, so getCurrentItem returns 1 again.
        if(UrlConfig.isGrayEnabled()){
            if(this.getAdapter()!=null){
                position = this.getAdapter().getCount()-1-position;
            }
        }

        super.setCurrentItem(position);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if(UrlConfig.isGrayEnabled()){
            if(this.getAdapter()!=null){
                item = this.getAdapter().getCount()-1-item;
            }
        }

        super.setCurrentItem(item, smoothScroll);
    }

    // 设置滚动事件是否可用
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    // 设置选中位置
    public void setSelectPos(int pos) {
        // With the flag on this reads the adapter's count, so an adapter is expected to be set
        // first. Example: pos 0 of 3 pages stores base index 2.
        if(UrlConfig.isGrayEnabled()){
            this.selectedPos = this.getAdapter().getCount()-1-pos;
        }
        else{
            this.selectedPos = pos;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The adapter is cast to FragmentTabAdapter. The chosen fragment's view is measured with
        // the incoming specs, and its height replaces the height spec as EXACTLY; a fragment
        // without a view leaves normal measuring.
        if (selectedPos != -1 && getAdapter() != null) {
            View view = ((FragmentTabAdapter) getAdapter()).getFragment(selectedPos).getView();
            if (view != null) {
                view.measure(widthMeasureSpec, heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view
                        .getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the overridden, mirrored getCurrentItem; with no child views the event is left
        // unconsumed.
        if ((getCurrentItem() == 0) && (getChildCount() == 0)) {
            return false;
        }
        if (scrollEnabled)
            return super.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if ((getCurrentItem() == 0) && (getChildCount() == 0)) {
            return false;
        }
        // Set on every call that passes the empty check, whether or not scrolling is enabled.
        ViewPager2Container.interceptLocked = true;
        if (scrollEnabled) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (Exception e) {
                LogUtil.error("RTLSupportViewPager", "onInterceptTouchEvent:"+e.getMessage());
                return false;
            }
        }
        return false;
    }
}
