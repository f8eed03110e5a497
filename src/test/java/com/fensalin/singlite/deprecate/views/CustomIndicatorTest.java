/*
 * Builds a bare activity holding a ViewPager2 with three empty full-size pages, then binds a
 * CustomIndicator to it. One list records what the indicator's navigator and its page-change
 * callback receive. Only onPageSelected of each listener writes to the list, tagged with its
 * source, so the order of the list shows which listener heard the selection first. A jump to page
 * 2 without smooth scrolling must yield exactly the indicator entry followed by the callback
 * entry.
 */
package com.fensalin.singlite.deprecate.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** An indicator bound to a pager follows its page selection, and then hands the selection to the page callback. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@LazyApplication(LazyLoad.OFF)
public class CustomIndicatorTest {

    @Test
    public void pagerSelectionReachesTheIndicatorThenTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        // Three items make item 2 a valid target. The holders carry plain views, so
        // onBindViewHolder has nothing to do.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(pager);
        List<String> events = new ArrayList<>();
        CustomIndicator indicator = new CustomIndicator(activity, null);
        // The navigator's other methods are left empty, so the list receives selection events
        // only.
        indicator.setNavigator(new IPagerNavigator() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                events.add("indicator " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onAttachToMagicIndicator() {
            }

            @Override
            public void onDetachFromMagicIndicator() {
            }

            @Override
            public void notifyDataSetChanged() {
            }
        });
        indicator.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                events.add("callback " + position);
            }
        });
        // Both listeners are set before binding, so each is in place when the pager first reports
        // a selection.
        indicator.bindViewPager(pager);

        // The assertion runs right after, with no looper idling. The non-smooth selection must
        // therefore reach both listeners synchronously.
        pager.setCurrentItem(2, false);
        assertEquals(List.of("indicator 2", "callback 2"), events);
    }
}
