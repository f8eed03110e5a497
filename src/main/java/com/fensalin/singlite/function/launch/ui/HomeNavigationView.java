/*
 * Bottom tab bar of four NavigationIcon views that keeps its checked icon in step with a
 * ViewPager2. Clicks arrive in onClick, where fast repeat clicks are ignored. The profile and more
 * icons select at once, while the chat and home icons first set a login scene and select only from
 * runAfterLogin's callback. setCheckedView checks the tapped icon, calls refreshCall when it was
 * already checked, reports an analytics event and moves the pager. Pager page changes come back
 * through setCheckedPosition, which only updates checked states. Pager moves happen only after
 * bindViewPager.
 */
package com.fensalin.singlite.function.launch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common.LoginKt;
import app.databinding.BottomNavigationBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.util.ClickThrottle;
import app.util.LogUtil;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NavigationIcon;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.LoginScene;

public final class HomeNavigationView extends LinearLayout implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Inflated layout attached to this view; it holds the four icons and has this view as its
     * click listener.
     */
    private final BottomNavigationBinding binding;

    /**
     * List order fixes the tab index used everywhere here: 0 profile, 1 more, 2 chat, 3 home.
     */
    private final ArrayList<NavigationIcon> icons;

    /**
     * Null until bindViewPager is called; every pager call is skipped while it is null.
     */
    private ViewPager2 viewPager;

    /**
     * Receives the tab index when an already-checked icon is tapped again; may be null.
     */
    private Function1<? super Integer, Unit> refreshCall;

    public final void bindViewPager(final ViewPager2 viewPager) {
        // The callback is registered before the pager is stored, so swipes also update the checked
        // icon; each call to this method adds another callback.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                setCheckedFromPage(HomeNavigationView.this, position);
            }
        });
        this.viewPager = viewPager;
    }

    /**
     * Maps the list index to the reported tab code. For example, index 1 (more) reports 4 and
     * index 2 (chat) reports 2; an index outside 0–3 reports 0. ifReturn tells whether the tab was
     * already checked.
     */
    private final void trackTabClick(int index, boolean ifReturn) {
        Map<String, Object> map = new HashMap();
        int type = 0;
        switch (index) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 4;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
        }
        map.put("tab", type);
        map.put("if_return", ifReturn);
        ReportUtil.track2("app_tab_click", map);
    }

    public final void setCurrentPosition(int position) {
        ViewPager2 viewPager = this.viewPager;
        if (viewPager != null) {
            // Jumps without animation. Changing the page fires onPageSelected, which then updates
            // the checked icon.
            viewPager.setCurrentItem(position, false);
        }
    }

    public final void setUnreadAt(int index, boolean unread) {
        // index follows the icons list order; a value outside 0–3 throws
        // IndexOutOfBoundsException.
        icons.get(index).setUnreadVisible(unread);
    }

    public final void showScrollLimitHint(boolean show) {
        LogUtil.debug("回到顶部", "setOnHomeScrollLimit:" + show);
        if (show) {
            // The hint is drawn on the profile icon; the else branch clears it by passing 0 and
            // null.
            binding.profileIcon.loadSvgaIcon(R.drawable.comm_bottom_bar_community_top, CommonExtensionsKt.getStringRes(R.string.click_me_to_top));
        } else {
            binding.profileIcon.loadSvgaIcon(0, null);
        }
    }

    public final void setRefreshCall(Function1<? super Integer, Unit> function1) {
        refreshCall = function1;
    }

    public final Function1<Integer, Unit> getRefreshCall() {
        return (Function1<Integer, Unit>) refreshCall;
    }

    /**
     * Checks only the icon whose list index equals position; a position outside 0–3 leaves all
     * four unchecked. It never touches the pager, so calling it from onPageSelected cannot start
     * another page change.
     */
    private void setCheckedPosition(int position) {
        Iterator<NavigationIcon> it = icons.iterator();
        int index = 0;
        while (it.hasNext()) {
            NavigationIcon icon = it.next();
            int position2 = index + 1;
            icon.setChecked(index == position);
            index = position2;
        }
    }

    /**
     * Walks every icon, comparing each with the tapped view. For the match, refreshCall first gets
     * its index if it was already checked (tapping the checked chat icon passes 2). The click is
     * then tracked with that earlier state, the icon is checked, and the pager jumps there. All
     * other icons are unchecked.
     */
    private void setCheckedView(View view) {
        Iterator<NavigationIcon> it = icons.iterator();
        int i = 0;
        while (it.hasNext()) {
            NavigationIcon icon = it.next();
            int i2 = i + 1;
            NavigationIcon navigationIcon = icon;
            boolean isSameIcon = Intrinsics.areEqual(navigationIcon, view);
            // Read before setChecked(true) below, because afterwards every tapped icon would look
            // already checked.
            boolean checkedBefore = navigationIcon.isChecked();
            if (isSameIcon) {
                if (checkedBefore) {
                    Function1<? super Integer, Unit> function1 = this.refreshCall;
                    if (function1 != null) {
                        function1.invoke(Integer.valueOf(i));
                    }
                }
                trackTabClick(i, checkedBefore);
                navigationIcon.setChecked(true);
                ViewPager2 viewPager2 = this.viewPager;
                if (viewPager2 != null) {
                    // If this changes the page, onPageSelected also runs setCheckedPosition with
                    // the same index, which leaves the same checked state.
                    viewPager2.setCurrentItem(i, false);
                }
            } else {
                navigationIcon.setChecked(false);
            }
            i = i2;
        }
    }

    /**
     * Static bridges let the page-change callback and the login callbacks reach the private
     * selection methods.
     */
    public static final void setCheckedFromPage(HomeNavigationView homeNavigationView, int position) {
        homeNavigationView.setCheckedPosition(position);
    }

    public static final void setCheckedFromView(HomeNavigationView homeNavigationView, View view) {
        homeNavigationView.setCheckedView(view);
    }

    public static final class Companion {
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        private Companion() {
            super();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        // A throttled click is still passed to the analytics auto-tracker before returning, so
        // every path through onClick ends in trackViewOnClick.
        if (ClickThrottle.instance.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (Intrinsics.areEqual(view, binding.profileIcon)) {
            setCheckedView(view);
        } else if (Intrinsics.areEqual(view, binding.moreIcon)) {
            setCheckedView(view);
        } else if (Intrinsics.areEqual(view, binding.chatIcon)) {
            // Scene 4 is set before the login gate; the deferred action replaces it with 7 when it
            // runs.
            LoginScene.setScene(4);
            // mask 1: the boolean argument takes its default value
            LoginKt.runAfterLogin(false, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Selection of the chat tab waits until runAfterLogin invokes this callback;
                    // until then the checked icon and pager stay unchanged.
                    invokeDeferred();
                    return Unit.INSTANCE;
                }

                public final void invokeDeferred() {
                    LoginScene.setScene(7);
                    setCheckedFromView(HomeNavigationView.this, view);
                }
            });
        } else if (Intrinsics.areEqual(view, binding.homeIcon)) {
            LoginScene.setScene(5);
            LoginKt.runAfterLogin(false, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Same deferral as the chat icon, with scene 5 set beforehand.
                    invokeDeferred();
                    return Unit.INSTANCE;
                }

                public final void invokeDeferred() {
                    LoginScene.setScene(7);
                    setCheckedFromView(HomeNavigationView.this, view);
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public HomeNavigationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach set to true adds the layout as this view's child before the icons
        // are collected.
        BottomNavigationBinding inflate = BottomNavigationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
        icons = CollectionsKt.arrayListOf(new NavigationIcon[]{inflate.profileIcon, inflate.moreIcon, inflate.chatIcon, inflate.homeIcon});
        setOrientation(LinearLayout.VERTICAL);
        inflate.setClickListener(this);
        // Extra 10dp bottom padding is added only when ScreenUtil reports no navigation bar.
        if (!ScreenUtil.hasNavigationBar()) {
            setPadding(0, 0, 0, CommonExtensionsKt.dpToPx(10));
        }
    }

    /**
     * Same setup as the two-argument constructor, also passing defStyleAttr to LinearLayout.
     */
    public HomeNavigationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BottomNavigationBinding inflate = BottomNavigationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
        icons = CollectionsKt.arrayListOf(new NavigationIcon[]{inflate.profileIcon, inflate.moreIcon, inflate.chatIcon, inflate.homeIcon});
        setOrientation(LinearLayout.VERTICAL);
        inflate.setClickListener(this);
        if (!ScreenUtil.hasNavigationBar()) {
            this.setPadding(0, 0, 0, CommonExtensionsKt.dpToPx(10));
        }
    }
}
