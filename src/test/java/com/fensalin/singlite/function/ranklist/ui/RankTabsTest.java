package com.fensalin.singlite.function.ranklist.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.game.GameStart;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.room.GameRoomActivity;
import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.MyRank;
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFilterFragment;
import com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFilterFragment;
import com.fensalin.singlite.function.ranklist.viewmodel.CoinConsumeRankSinglePageViewModel;
import com.fensalin.singlite.function.ranklist.viewmodel.HotRoomsRankSinglePageViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.navigation.AppUri;
import app.navigation.AppUriHelper;
import kotlin.Pair;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank lists count the gifts sent: after a player sends a Crown (520 coins) in a game room, the rank screen
 * (app://ranking) lists that room among the day's hot rooms and, on its wealth tab, ranks the player with 520.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RankTabsTest {

    @Test
    public void ranksCountTheGiftSent() throws Exception {
        // The pair holds the room activity and an Integer that openGiftPanel takes; the room's rid
        // comes from the "gameInfo" parcelable in that activity's launch intent.
        Pair<GameRoomActivity, Integer> inRoom = GameStart.INSTANCE.inRoomWith("line-rich", "line-crowned", 3);
        int rid = inRoom.getFirst().getIntent().<GameInfo>getParcelableExtra("gameInfo").getRid();
        Dialog panel = GameStart.INSTANCE.openGiftPanel(inRoom.getSecond());
        GameStart.INSTANCE.pickGift(panel, "Crown");
        AppStart.tap(panel.findViewById(R.id.bottom_layout_send_gift_tv));
        GameStart.INSTANCE.waitFor(() -> !panel.isShowing());
        GameStart.INSTANCE.panelClosed();

        Application app = RuntimeEnvironment.getApplication();
        // Clearing the recorded starts makes getNextStartedActivity return the intent opened by
        // the deep link, not one left over from the room setup.
        shadowOf(app).clearNextStartedActivities();
        AppUriHelper.INSTANCE.open(new AppUri("app://ranking"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent, so it gets exactly the extras that the
        // link produced.
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        Fragment rank = activity.getSupportFragmentManager().findFragmentById(R.id.flRank);
        // The hot rooms tab opens on the day's rooms: the game room with the crown's 520.
        TalriLixResultBean.TalriLixItem[] room = new TalriLixResultBean.TalriLixItem[1];
        // room[0] keeps the item found inside the lambda; the wait repeats until the hot rooms
        // page is resumed and its state lists this rid.
        GameStart.INSTANCE.waitFor(() -> (room[0] = hotRoom(rank, rid)) != null);
        assertNotNull("room " + rid + " not among the hot rooms " + server.AppServer.log(), room[0]);
        // 520 is the Crown's price, so the room's score must hold exactly that single gift.
        assertEquals(520, room[0].getScore());
        TabLayout tabs = rank.requireView().findViewById(R.id.tab_layout);
        // Each tab's label is the TextView set as its custom view, read through AppStart.read and
        // compared with the localized string.
        assertEquals(activity.getString(R.string.hot_room_rank), AppStart.read((TextView) tabs.getTabAt(0).getCustomView()));
        assertEquals(activity.getString(R.string.rich_rank), AppStart.read((TextView) tabs.getTabAt(1).getCustomView()));

        // The tab's own view is tapped so the switch goes through the TabLayout; the pager check
        // below confirms it moved to page 1.
        AppStart.tap(tabs.getTabAt(1).view);
        ViewPager pager = rank.requireView().findViewById(R.id.vp);
        MyRank[] mine = new MyRank[1];
        GameStart.INSTANCE.waitFor(() -> (mine[0] = myWealth(rank)) != null);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull("my wealth rank not loaded", mine[0]);
        // The score is a boxed Long, so the expected value is boxed to the same type.
        assertEquals(Long.valueOf(520), mine[0].getScore());
        // getRank can be null, so it is checked before it is unboxed for the comparison.
        assertTrue("ranked " + mine[0].getRank(), mine[0].getRank() != null && mine[0].getRank() > 0);
    }

    private static TalriLixResultBean.TalriLixItem hotRoom(Fragment rank, int rid) {
        HotRoomsFilterFragment page = find(rank, HotRoomsFilterFragment.class);
        if (page == null) {
            return null;
        }
        // ViewModelProvider scoped to the page returns the view model the page already holds, so
        // this reads the page's current state; top items are searched before the rest.
        for (TalriLixResultBean.TalriLixItem item : new ViewModelProvider(page).get(HotRoomsRankSinglePageViewModel.class).getState().getTopItems()) {
            if (item.getRid() == rid) {
                return item;
            }
        }
        for (TalriLixResultBean.TalriLixItem item : new ViewModelProvider(page).get(HotRoomsRankSinglePageViewModel.class).getState().getRestItems()) {
            if (item.getRid() == rid) {
                return item;
            }
        }
        return null;
    }

    private static MyRank myWealth(Fragment rank) {
        CoinConsumerFilterFragment page = find(rank, CoinConsumerFilterFragment.class);
        // Yields null when the wealth page is not resumed, or when its state has no rank yet, and
        // either case keeps the wait going.
        return page == null ? null : new ViewModelProvider(page).get(CoinConsumeRankSinglePageViewModel.class).getState().getMyRank();
    }

    /** The resumed page of that kind among the fragment's children. */
    private static <F extends Fragment> F find(Fragment parent, Class<F> kind) {
        // Searches depth-first through the child fragment managers; a fragment that doesn't match,
        // or isn't resumed, is still searched for nested pages, and the first resumed match in
        // that order wins.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.isResumed()) {
                return kind.cast(f);
            }
            F found = find(f, kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
