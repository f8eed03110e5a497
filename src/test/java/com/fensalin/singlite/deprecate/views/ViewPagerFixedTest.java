package com.fensalin.singlite.deprecate.views;

import android.app.Activity;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** A pager whose scroll duration is set: the scroll the pager starts for a page turn lasts that long. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@LazyApplication(LazyLoad.OFF)
public class ViewPagerFixedTest {

    @Test
    public void pageTurnTakesTheSetDuration() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerFixed pager = new ViewPagerFixed(activity, null);

        pager.setScrollDuration(1000);

        // The scroller the pager turns its pages with, started as the pager starts it for a smooth page turn.
        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(pager);
        scroller.startScroll(0, 0, 400, 0, 250);
        assertEquals(1000, scroller.getDuration());
    }
}
