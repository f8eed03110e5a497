package ui.list;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.function.accompany.ui.AccompaniesActivity;
import com.fensalin.singlite.function.accompany.ui.SongsStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list page (a songbook block's full list, shown by RefreshListPresenter) loads its page from the server; pulling
 * the list down past its header starts a refresh that asks the server again, fills the list with the answer and
 * closes the header.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RefreshListTest {

    @Test
    public void pullDownLoadsTheListAgain() throws Exception {
        Application app = SongsStart.startSignedIn();
        // the songbook's "New" block opens its full list (KaraStationFragment.startAccompaniesActivity)
        Intent intent = new Intent(app, AccompaniesActivity.class).putExtra("name", "New").putExtra("type", 1);
        AccompaniesActivity activity = Robolectric.buildActivity(AccompaniesActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = find(root, RecyclerView.class);
        SongsStart.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
        int rows = list.getAdapter().getItemCount();
        assertTrue("the first page is not listed", rows > 0);
        long loaded = loads();

        HSingSwipeRefreshLayout refresh = find(root, HSingSwipeRefreshLayout.class);
        SongsStart.until(() -> false, 300);
        pull(start.AppStart.shown(refresh));
        assertTrue("the pull did not start a refresh", refresh.isRefreshActive());
        SongsStart.until(() -> loads() == loaded + 1 && !refresh.isRefreshActive(), 10_000);
        assertEquals(loaded + 1, loads());
        assertFalse(refresh.isRefreshActive());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** How many times the list's page was asked of the server. */
    private static long loads() {
        return server.AppServer.log().stream().filter(line -> line.contains("action=MyMusic.getMoreMusic")).count();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger pulls the list down well past the header and lets go. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 605; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
            // a frame passes between two moves of the finger (the header is laid out in it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 605, 0));
    }
}
