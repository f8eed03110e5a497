package com.fensalin.singlite.function.ranklist.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.accompany.ui.SongsStart;
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFilterFragment;
import com.fensalin.singlite.function.ranklist.viewmodel.CoinConsumeRankSinglePageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rank lists open on the hot rooms tab; moving to the wealth tab loads its list and the signed-in user's own rank. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RankTabsTest {

    @Test
    public void wealthTabLoadsMyRank() throws Exception {
        SongsStart.startSignedIn();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SongsStart.until(() -> false, 1_000);
        String shown = SongsStart.texts(root);
        assertTrue(shown, shown.contains(activity.getString(R.string.hot_room_rank)));
        assertTrue(shown, shown.contains(activity.getString(R.string.rich_rank)));

        Fragment rank = activity.getSupportFragmentManager().findFragmentById(R.id.flRank);
        ViewPager pager = rank.requireView().findViewById(R.id.vp);
        pager.setCurrentItem(1);
        CoinConsumerFilterFragment[] page = new CoinConsumerFilterFragment[1];
        SongsStart.until(() -> (page[0] = find(rank)) != null
                && new ViewModelProvider(page[0]).get(CoinConsumeRankSinglePageViewModel.class).getState().getMyRank() != null, 10_000);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull("no wealth list page", page[0]);
        assertNotNull("my rank not loaded", new ViewModelProvider(page[0]).get(CoinConsumeRankSinglePageViewModel.class).getState().getMyRank());
    }

    private static CoinConsumerFilterFragment find(Fragment parent) {
        List<Fragment> children = parent.getChildFragmentManager().getFragments();
        for (Fragment f : children) {
            if (f instanceof CoinConsumerFilterFragment && f.isResumed()) {
                return (CoinConsumerFilterFragment) f;
            }
            CoinConsumerFilterFragment found = find(f);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
