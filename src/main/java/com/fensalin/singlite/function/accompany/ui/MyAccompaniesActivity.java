/*
 * Shows a screen with two tabs, downloaded and collected accompaniments, in a ViewPager2 with a
 * MagicIndicator tab strip and a shared search box. onCreate finds the views, then wires search,
 * builds the fragment list, and finally sets up the pager and navigator. The pager takes its size
 * from titles and its pages from fragments, so both lists must hold the same count in the same
 * order. Confirmed search text becomes both fragments' keyword, and clearing the box resets both
 * to null. The static getters let the anonymous adapters reach private fields.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;
import com.fensalin.singlite.function.accompany.view.TabNormalView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.ext.CommonExtensionsKt;
import app.ext.ViewPagerExtKt;

import app.util.ScreenUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import kotlin.jvm.internal.Intrinsics;

public final class MyAccompaniesActivity extends BasicActivity {
    /**
     * Tab labels. Their count sets both the page count and the tab count, so it must match
     * fragments.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Pages in tab order, index-aligned with titles: index 0 is the downloaded fragment and index
     * 1 the collected one.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager2 viewPager;
    private MagicIndicator indicator;
    /**
     * May be null if the layout has no editText view. Every use in initSearch checks for that.
     */
    private SpecialEditTextLayout editLayout;
    /**
     * These two fields are kept separately so the search callbacks can reach each fragment
     * directly instead of indexing fragments.
     */
    private DownloadedAccompaniesFragment downloadedFragment;
    private CollectedAccompaniesFragment collectedFragment;

    public static final ArrayList getFragments(MyAccompaniesActivity activity) {
        return activity.fragments;
    }

    public static final ArrayList getTitles(MyAccompaniesActivity activity) {
        return activity.titles;
    }

    public static final ViewPager2 getViewPager(MyAccompaniesActivity activity) {
        return activity.viewPager;
    }

    /**
     * Returns the first fragment of the given type that the fragment manager already holds, such
     * as one restored with saved state, and otherwise the fallback. The caller builds the fallback
     * even when a restored instance is found and it goes unused.
     */
    private <T extends Fragment> T restoredOr(Class<T> type, T fallback) {
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(restored)) {
                return type.cast(restored);
            }
        }
        return fallback;
    }

    private final void initFragments() {
        // Clearing first means repeated calls rebuild both lists instead of appending duplicates.
        this.titles.clear();
        this.titles.add(CommonExtensionsKt.getStringRes(R.string.downloaded_accompany));
        this.titles.add(CommonExtensionsKt.getStringRes(R.string.collected_accompany));
        this.fragments.clear();
        // Reusing a held instance means this field, the pages list and the fragment manager all
        // point at the same fragment object.
        this.downloadedFragment = restoredOr(DownloadedAccompaniesFragment.class, new DownloadedAccompaniesFragment());
        ArrayList<Fragment> arrayList = this.fragments;
        DownloadedAccompaniesFragment downloaded = this.downloadedFragment;
        Intrinsics.checkNotNull(downloaded);
        arrayList.add(downloaded);
        this.collectedFragment = restoredOr(CollectedAccompaniesFragment.class, new CollectedAccompaniesFragment());
        ArrayList<Fragment> arrayList2 = this.fragments;
        CollectedAccompaniesFragment collected = this.collectedFragment;
        Intrinsics.checkNotNull(collected);
        arrayList2.add(collected);
    }

    private final void initSearch() {
        SpecialEditTextLayout searchLayout = this.editLayout;
        if (searchLayout != null) {
            searchLayout.setVisibility(View.VISIBLE);
        }
        searchLayout = this.editLayout;
        if (searchLayout != null) {
            searchLayout.setHint(CommonExtensionsKt.getStringRes(R.string.input_singer_song));
        }

        SpecialEditTextLayout specialEditTextLayout = this.editLayout;
        if (specialEditTextLayout != null) {
            MyAccompaniesActivity activity = this;
            // On confirm, the typed text becomes the keyword of both fragments. A fragment field
            // that is still null is skipped.
            specialEditTextLayout.setConfirmCallback(text -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String it = (String) text;

                DownloadedAccompaniesFragment downloaded = activity.downloadedFragment;
                if (downloaded != null) {
                    downloaded.setKeyword(it);
                }
                CollectedAccompaniesFragment collected = activity.collectedFragment;
                if (collected != null) {
                    collected.setKeyword(it);
                    return;
                }
                return;
            });
        }
        SpecialEditTextLayout specialEditTextLayout2 = this.editLayout;
        if (specialEditTextLayout2 != null) {
            MyAccompaniesActivity activity = this;
            // Only an emptied box acts: it resets both keywords to null, while non-empty edits
            // wait for confirm. Example: deleting the last character sends null to both fragments.
            specialEditTextLayout2.setOnChangeCallback(it -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CharSequence sequence = (String) it;
                if (sequence == null || sequence.length() == 0) {
                    DownloadedAccompaniesFragment downloaded = activity.downloadedFragment;
                    if (downloaded != null) {
                        downloaded.setKeyword((String) null);
                    }
                    CollectedAccompaniesFragment collected = activity.collectedFragment;
                    if (collected != null) {
                        collected.setKeyword((String) null);
                        return;
                    }
                    return;
                }
            });
        }
    }

    private final void initViewPager() {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int currentPosition) {
                    // Returns the stored instance rather than creating a new one, so the pages
                    // shown are the same objects the search box updates.
                    Object obj = getFragments(MyAccompaniesActivity.this).get(currentPosition);
                    Intrinsics.checkNotNullExpressionValue(obj, "fragments[position]");
                    return (Fragment) obj;
                }

                @Override
                public int getItemCount() {
                    return getTitles(MyAccompaniesActivity.this).size();
                }
            });
        }
        // The navigator builds one tab per title, each with a rounded line indicator drawn under
        // the selected tab.
        CommonNavigator navigator = new CommonNavigator(this);
        final MyAccompaniesActivity activity = this;
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return getTitles(MyAccompaniesActivity.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Mode 2 is paired with an explicit line width, height, corner radius and vertical
                // offset, each converted from dp to pixels.
                indicator.setMode(2);
                indicator.setLineHeight(ScreenUtil.dpToPx(4.0f));
                indicator.setLineWidth(ScreenUtil.dpToPx(15.5f));
                indicator.setRoundRadius(ScreenUtil.dpToPx(3.0f));
                indicator.setYOffset(ScreenUtil.dpToPx(5.0f));
                indicator.setColors(
                        App.resolveColor(R.color.primary_color)
                );
                return indicator;
            }

            // Switches the pager to the clicked tab's page, then reports the click to the
            // analytics helper. A missing pager skips the switch but still reports the click.
            @SensorsDataInstrumented
            private static final void onTabClicked(
                    MyAccompaniesActivity owner, int position, View view
            ) {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewPager2 pager = getViewPager(owner);
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab wraps a TabNormalView showing its title. The listener attached below
                // flips that view's selected state as the tab gains or loses selection.
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                TabNormalView tabNormalView = new TabNormalView(context);
                tabNormalView.setText((String) getTitles(activity).get(index));
                titleView.setContentView(tabNormalView);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index captured for this tab is passed through, so tapping tab 1
                        // moves the pager to page 1.
                        onTabClicked(activity, index, view);
                    }
                });
                titleView.setOnPagerTitleChangeListener(new MyAccompaniesActivity$TabSelectionListener(tabNormalView));
                return titleView;
            }
        });
        MagicIndicator magicIndicator = this.indicator;
        if (magicIndicator != null) {
            // The navigator is attached to the indicator before the indicator is bound to the
            // pager.
            magicIndicator.setNavigator(navigator);
        }
        MagicIndicator boundIndicator = this.indicator;
        if (boundIndicator != null) {
            ViewPager2 viewPager22 = this.viewPager;
            // Throws if the pager view was not found, rather than binding the indicator to null.
            Intrinsics.checkNotNull(viewPager22);
            ViewPagerExtKt.bindViewPager2(boundIndicator, viewPager22);
        }
        ViewPager2 viewPager23 = this.viewPager;
        if (viewPager23 != null) {
            viewPager23.registerOnPageChangeCallback(new MyAccompaniesActivity$PageChangeListener());
        }
    }

    /**
     * Closes the screen, then reports the click to analytics.
     */
    @SensorsDataInstrumented
    private static final void onBackClicked(MyAccompaniesActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide viewPager, indicator, editText and ivBack views of the cast
        // types, or the casts and setOnClickListener fail.
        setContentView(R.layout.activity_tablayout_viewpager);
        View viewById = findViewById(R.id.viewPager);
        this.viewPager = (ViewPager2) viewById;
        View viewById2 = findViewById(R.id.indicator);
        this.indicator = (MagicIndicator) viewById2;
        View viewById3 = findViewById(R.id.editText);
        this.editLayout = (SpecialEditTextLayout) viewById3;
        MyAccompaniesActivity activity = this;
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(view -> {
            onBackClicked(activity, view);
        });
        // initSearch can run before initFragments because its callbacks only read the fragment
        // fields once text is entered. initViewPager must follow initFragments because its adapter
        // reads the fragments list.
        initSearch();
        initFragments();
        initViewPager();
    }
}
