/*
 * Checks the change notifications GameListAdapter sends when pages of games are appended. An
 * observer records each callback as a string, two pages of two and three items are appended, and
 * then the recorded list and the item count are compared. The server and app setup run first,
 * before the adapter is built from the application.
 */
package app.party.adapter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import home.ConfigGame;

import static org.junit.Assert.assertEquals;

/** The game search list: a page of games appended to it is reported to the list as rows inserted after the rows it had. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GameListAdapterTest {

    @Test
    public void appendedPageIsInsertedAfterTheRowsHeld() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        GameListAdapter adapter = new GameListAdapter(app);
        List<String> told = new ArrayList<>();
        // Only onChanged, onItemRangeChanged and onItemRangeInserted are recorded. A whole-list
        // onChanged would add "changed" and fail the comparison, so the assertion also proves that
        // no full refresh was sent.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add("changed");
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + "+" + itemCount);
            }
        });

        // The first page has two rows. With nothing held yet, it is reported as inserted at
        // position 0 with a count of 2.
        adapter.appendItems(Arrays.asList(new ConfigGame(), new ConfigGame()), true);
        adapter.appendItems(Arrays.asList(new ConfigGame(), new ConfigGame(), new ConfigGame()), false);

        // The second page of three starts at position 2, after the two rows already held, so the
        // expected entry is 2+3 and the total is 2 + 3 = 5.
        assertEquals(Arrays.asList("inserted 0+2", "inserted 2+3"), told);
        assertEquals(5, adapter.getItemCount());
    }
}
