/*
 * Holds back loading of a ViewPager page until the page is really visible, and keeps its own
 * visibility state. Visibility comes in through setUserVisibleHint, which the pager calls, and
 * through onStart. The first visible moment runs startLazyLoad, later changes go through
 * dispatchVisibility, and both are pushed down into the current page of a nested viewPager. A page
 * counts as visible only when the stored hints of its BasicLazyLoadFragment ancestors are also
 * true. onDestroy resets the loaded state, so a new lifecycle loads again.
 */
package com.fensalin.singlite.deprecate.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;

import ui.callback.BooleanListener;
import app.ui.adapter2.FragmentTabAdapter;
import app.util.LogUtil;

import java.util.ArrayList;

/**
 * 基礎 BasicLazyLoadFragment 類
 */
public abstract class BasicLazyLoadFragment extends BasicFragment {
    /**
     * Nested pager set by subclasses; visibility changes are forwarded to its current page, which
     * must be a BasicLazyLoadFragment.
     */
    protected RTLSupportViewPager viewPager;
    /**
     * Set before onLazyLoad runs, so the load happens at most once per lifecycle, until onDestroy
     * resets it.
     */
    protected boolean isDataLoaded;
    /**
     * Visibility as last dispatched, separate from the hint the framework stores;
     * getUserVisibleHint returns this value.
     */
    protected boolean userVisible;
    private boolean isActivityCreated;
    private FragmentActivity hostActivity;
    private ArrayList<BooleanListener> visibilityListeners;
    /**
     * True when the last dispatch came from the lazy load and false for pager-driven changes; it
     * is set even when the visibility did not change.
     */
    protected boolean isForced;

    @Override
    public final boolean getUserVisibleHint() {
        return userVisible;
    }

    private void dispatchVisibility(boolean visible, boolean forced) {
        isForced = forced;
        // Unchanged visibility is dropped, so listeners and onVisibilityChanged see only real
        // transitions.
        if (visible == userVisible) return;
        LogUtil.debug("TEST", getClass().getCanonicalName() + "  onVisible " + visible);
        userVisible = visible;
        onVisibilityChanged(visible);
        if (visibilityListeners != null) {
            for (BooleanListener listener : visibilityListeners) {
                listener.onToggled(visible);
            }
        }
    }

    private void startLazyLoad() {
        isDataLoaded = true;
        onLazyLoad();
        dispatchVisibility(true, true);
    }

    /**
     * Finds the nested pager's current page through FragmentTabAdapter.getFragment, or else
     * through getItem of a FragmentStatePagerAdapter. It then either lazy-loads that page or
     * updates its visibility, and recurses into the page's own pager. Pages whose activity is not
     * yet created are skipped.
     */
    private void dispatchPagerVisibility(ViewPager viewPager, boolean visible) {
        if (viewPager == null) return;
        PagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) return;
        BasicLazyLoadFragment f;
        if (adapter instanceof FragmentTabAdapter) {
            f = (BasicLazyLoadFragment) ((FragmentTabAdapter) adapter).getFragment(viewPager.getCurrentItem());
        } else {
            f = (BasicLazyLoadFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter())
                    .getItem(viewPager.getCurrentItem());
        }
        if (!f.isActivityCreated) return;
        // Example: hiding the parent always dispatches false; showing it loads a page that was
        // never loaded and otherwise just dispatches true.
        if (f.isDataLoaded || !visible) {
            f.dispatchVisibility(visible, false);
            f.dispatchPagerVisibility(f.viewPager, visible);
        } else {
            f.startLazyLoad();
            f.dispatchPagerVisibility(f.viewPager, visible);
        }
    }

    /**
     * With no parent it returns this fragment's stored hint. Otherwise it ignores its own hint and
     * walks up, needing each BasicLazyLoadFragment ancestor's stored hint to be true, and ends
     * with the root's hint or a plain parent's getUserVisibleHint.
     */
    private boolean isEffectivelyVisible() {
        Fragment f = getParentFragment();
        if (f == null) return isOwnUserVisible();
        if (f instanceof BasicLazyLoadFragment) {
            if (((BasicLazyLoadFragment) f).isOwnUserVisible()) {
                return ((BasicLazyLoadFragment) f).isEffectivelyVisible();
            } else {
                return false;
            }
        }
        return f.getUserVisibleHint();
    }

    /**
     * Reads the hint stored by Fragment, bypassing the final getUserVisibleHint override.
     */
    private final boolean isOwnUserVisible() {
        return super.getUserVisibleHint();
    }

    protected void onLazyLoad() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dispatchPagerVisibility checks this flag before touching a page.
        isActivityCreated = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting both flags lets the next lifecycle of this instance load again.
        isActivityCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    /**
     * Listeners always hear false on pause, but hear true on resume only when the page is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibilityListeners != null) {
            for (BooleanListener visibilityListener : visibilityListeners) {
                visibilityListener.onToggled(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (visibilityListeners != null) {
                for (BooleanListener visibilityListener : visibilityListeners) {
                    visibilityListener.onToggled(true);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fragments outside a pager keep the framework's default true hint, so they load on their
        // first start if their ancestors are visible.
        if (!isDataLoaded && isOwnUserVisible() && isEffectivelyVisible()) {
            startLazyLoad();
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    protected void onVisibilityChanged(boolean visible) {

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored, and onStart then decides whether to
        // load.
        if (getView() == null) {
            return;
        }
        // A page made visible inside a hidden parent keeps the hint but dispatches nothing.
        if (isVisibleToUser && !isEffectivelyVisible()) {
            return;
        }
        if (!isDataLoaded && isVisibleToUser) {
            startLazyLoad();
            dispatchPagerVisibility(viewPager, isVisibleToUser);
        } else {
            dispatchVisibility(isVisibleToUser, false);
            dispatchPagerVisibility(viewPager, isVisibleToUser);
        }
    }
}
