/*
 * Hosts the rank type switch as a FrameLayout around one ComposeView whose content draws
 * RankTypeSwitchLayout. State holders carry the selected offset, the tab titles, the filter title
 * and two callbacks. Outside code fills them through the setters and getTabList(), and the content
 * reads them through the getters. bindViewPager keeps the offset in step with ViewPager scrolling.
 * Tab selections and filter clicks come back through TabSelectHandler and FilterClickHandler,
 * which look the callbacks up on this view when fired.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import d2.h_2;

import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.d3_2;
import g0.l3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.collections.immutable.ImmutableList;

public final class RankTypeSwitchView extends FrameLayout {

    /**
     * Fractional page position written by the listener bindViewPager installs, starting at 0;
     * position 1 with positionOffset 0.4 stores 1.4.
     */
    private final MutableState<Float> selectedItemOffset = d3_2.j(Float.valueOf(0.0f), null, 2, null);
    /**
     * Both callbacks start null, and both handlers check for null before invoking, so the view
     * works with neither set.
     */
    private final MutableState<Function1<? super Integer, Unit>> onSelectedTab = d3_2.j(null, null, 2, null);
    private final MutableState<Function0<Unit>> onClickFilter = d3_2.j(null, null, 2, null);
    /**
     * Mutable tab titles handed out by getTabList(); callers edit this list in place, as there is
     * no setter for it.
     */
    private final SnapshotStateList<String> tabList = d3_2.f();
    private final MutableState<String> filterTitle = d3_2.j(null, null, 2, null);

    public RankTypeSwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        final com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView tabSelectView = this;
        ComposeView view = new ComposeView(context, null, 0);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        view.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        view.setContent((Function2) n0.c_2.c(1258423501, true, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            
            public final void content(Composer composer, int changed) {
                if ((changed & 11) == 2 && composer.t()) {
                    composer.B();
                    return;
                }
                if (ComposerKt.K()) {
                    ComposerKt.V(1258423501, changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView.<anonymous>.<anonymous> (RankTypeSwitchView.kt:181)");
                }
                // remembered once: the tab list as an immutable list
                composer.e(-492369756);
                Object cachedTabList = composer.f();
                if (cachedTabList == Composer.a.a()) {
                    // The provider goes through d3_2.e only when f() returns the Composer.a.a()
                    // marker; the result is stored with H, and later passes use the stored object.
                    cachedTabList = d3_2.e(new TabListProvider(tabSelectView));
                    composer.H(cachedTabList);
                }
                composer.N();
                l3_2<ImmutableList<String>> tabListState = (l3_2) cachedTabList;
                androidx.compose.ui.e_2 modifier = j_2.m(androidx.compose.foundation.layout.m_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null), 0.0f, h_2.l(5), 0.0f, 0.0f, 13, null);
                // The tabs come from the l3_2 holder built around TabListProvider, not from
                // tabList directly.
                ImmutableList<String> tabs = tabsOf(tabListState);
                float selectedItemOffset = tabSelectView.getSelectedItemOffset();
                String filterTitle = tabSelectView.getFilterTitle();
                com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView rankTypeSwitchView = tabSelectView;
                composer.e(1157296644);
                // The handler is rebuilt when Q on this view returns true or the slot holds the
                // marker, then stored with H; FilterClickHandler is cached the same way below.
                boolean viewChanged = composer.Q(rankTypeSwitchView);
                Object cachedTabSelect = composer.f();
                if (viewChanged || cachedTabSelect == Composer.a.a()) {
                    cachedTabSelect = new TabSelectHandler(rankTypeSwitchView);
                    composer.H(cachedTabSelect);
                }
                composer.N();
                Function1 onTabSelected = (Function1) cachedTabSelect;
                com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView rankTypeSwitchView2 = tabSelectView;
                composer.e(1157296644);
                boolean viewChanged2 = composer.Q(rankTypeSwitchView2);
                Object cachedFilterClick = composer.f();
                if (viewChanged2 || cachedFilterClick == Composer.a.a()) {
                    cachedFilterClick = new FilterClickHandler(rankTypeSwitchView2);
                    composer.H(cachedFilterClick);
                }
                composer.N();
                RankTypeSwitchViewKt.RankTypeSwitchLayout(modifier, tabs, selectedItemOffset, filterTitle, onTabSelected, (Function0) cachedFilterClick, composer, 6, 0);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }

            
            private static final ImmutableList<String> tabsOf(l3_2<? extends ImmutableList<String>> state) {
                return (ImmutableList) state.getValue();
            }
        }));
        // The ComposeView is the only child this constructor adds.
        addView(view);
    }

    /**
     * Only onPageScrolled acts, so the offset follows the drag continuously while selection and
     * scroll-state events are ignored. Each call adds another listener to the given pager.
     */
    public final void bindViewPager(ViewPager viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setSelectedItemOffset(((float) position) + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    public final String getFilterTitle() {
        return (String) this.filterTitle.getValue();
    }

    public final Function0<Unit> getOnClickFilter() {
        return (Function0) this.onClickFilter.getValue();
    }

    public final Function1<Integer, Unit> getOnSelectedTab() {
        return (Function1) this.onSelectedTab.getValue();
    }

    public final float getSelectedItemOffset() {
        return ((Number) this.selectedItemOffset.getValue()).floatValue();
    }

    public final SnapshotStateList<String> getTabList() {
        return this.tabList;
    }

    /**
     * Rejects null through checkNotNullParameter before delegating; setFilterTitle is the way to
     * set a null title.
     */
    public final void setFilterName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        setFilterTitle(name);
    }

    public final void setFilterTitle(String str) {
        this.filterTitle.setValue(str);
    }

    public final void setOnClickFilter(Function0<Unit> function0) {
        this.onClickFilter.setValue(function0);
    }

    public final void setOnSelectedTab(Function1<? super Integer, Unit> function1) {
        this.onSelectedTab.setValue(function1);
    }

    public final void setSelectedItemOffset(float offset) {
        this.selectedItemOffset.setValue(Float.valueOf(offset));
    }
}
