/*
 * Hosts two tabs, titled from R.string.gift and R.string.box_room, each backed by a
 * MyPackGiftFragment whose "type" argument is 0 or 1 in tab order. onCreate reads which tab to
 * open from the "tabName" extra and, if a "behavior" extra is given, arranges a GiftManager
 * gift-list request on every stop. It then builds the view binding, toolbar and pager. The tab
 * layout and the ViewPager keep each other in step: a tab click moves both, and a swipe updates
 * the tab highlight through onPageSelected.
 */
package com.fensalin.singlite.function.gift.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2;
import com.fensalin.singlite.deprecate.views.spacetablayout.TabTitleAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.ui.adapter2.FragmentTabAdapter;

import analytics.ToolbarHelper;

import app.databinding.MyPackGiftBinding;

import app.ext.CommonExtensionsKt;

import app.gift4.GiftManager;

import app.util.StatusBarUtils;

public final class MyPackActivity extends Hilt_MyPackActivity
        implements SpaceTabLayout2.OnTabClickListener, ViewPager.OnPageChangeListener {

    public static final Companion Companion = new Companion();

    private static final String KEY_TAB = "tabName";
    private static final String KEY_WORK_GIFT_TAB = "workGiftTab";
    private static final String KEY_PARTY_ROOM_TAB = "partyRoomTab";

    private MyPackGiftBinding binding;
    /**
     * Pager index to show first: 0 for the gift tab, 1 for the box-room tab.
     */
    private int initialTab;

    /**
     * Titles must stay in the same order as the fragments built in initTabsAndPager, since tab
     * index and pager index are used interchangeably.
     */
    private final TabTitleAdapter tabAdapter = new TabTitleAdapter(
            new String[]{App.getLocalizedString(R.string.gift), App.getLocalizedString(
                    R.string.box_room)}, new Boolean[]{false, false},
            CommonExtensionsKt.dpToPx(15));

    private void parseInitialTab() {
        String tabName = getIntent().getStringExtra(KEY_TAB);
        if (tabName == null) {
            tabName = "";
        }
        // Example: "partyRoomTab" gives 1, while "workGiftTab", a missing extra (turned into "")
        // or any other value gives 0.
        initialTab = KEY_WORK_GIFT_TAB.equals(tabName)
                ? 0
                : KEY_PARTY_ROOM_TAB.equals(tabName) ? 1 : 0;
    }

    private void initTabsAndPager() {
        binding.tabLayout.setStyle(8);
        binding.tabLayout.setBanClickScroll(true);
        binding.tabLayout.setSelectedBold(true);
        binding.tabLayout.setAdapter(tabAdapter);
        binding.tabLayout.setOnTabClickListener(this);

        ArrayList<Fragment> fragments = new ArrayList<>();

        // One Bundle is reused for both fragments. This works because
        // MyPackGiftFragment.setArguments copies it and reads "type" at once, so the first
        // fragment keeps 0 after the bundle is set to 1.
        Bundle bundle = new Bundle();
        Fragment fragment = new MyPackGiftFragment();
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = new MyPackGiftFragment();
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        binding.pager.setAdapter(new FragmentTabAdapter(
                getSupportFragmentManager(), fragments));
        binding.pager.addOnPageChangeListener(this);
        // With two fragments the limit is 2, so both pages stay alive and neither page's view is
        // destroyed when the user switches tabs.
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.pager.setCurrentItem(initialTab);
    }

    @Override
    public void onTabSelected(int index) {
        binding.pager.setCurrentItem(index);
        binding.tabLayout.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        binding.tabLayout.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseInitialTab();

        // -1 means the extra is absent. Otherwise the observer fires on every onStop, not just the
        // first, and requests the gift list for that behavior value.
        final int behavior = getIntent().getIntExtra("behavior", -1);

        if (behavior != -1) {
            getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(LifecycleOwner owner) {
                    GiftManager.getInstance()
                               .requestGiftListByType(behavior);
                }
            });
        }

        // The binding must exist before initTabsAndPager, which also relies on initialTab having
        // been parsed above.
        binding = MyPackGiftBinding.create(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTranslucent(this, true);
        ToolbarHelper.setBackButtonWithResId(getToolbar(),
                this, R.string.pack, clickListener
        );
        initTabsAndPager();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        // Records the click for analytics and reports every item as handled.
        return true;
    }

    public static final class Companion {
        private Companion() {}
    }
}
