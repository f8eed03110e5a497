/*
 * Searches the user's collected songs by keyword through SongCollectManager. Paging uses a
 * timestamp cursor that moves to the createTime of the last song returned. refresh and setKeyword
 * reset the cursor to now, and loadMore does nothing.
 */
package app.download;

import java.util.ArrayList;
import java.util.List;

import app.accompany.SongCollectManager;
import app.image3.ViewUtils;
import app.music.Song;

import ui.callback.ValueListener;

import ui.list.AbstractListController;

public class SearchResultPager extends AbstractListController {
    private String keyword;
    private long lastTimestamp;

    public SearchResultPager(String keyword) {
        super();
        this.keyword = keyword;
        this.lastTimestamp = System.currentTimeMillis();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        lastTimestamp = System.currentTimeMillis();
    }

    @Override
    public void loadPage(final int page) {
        SongCollectManager.getInstance().searchCollected(lastTimestamp, keyword, new ValueListener() {
            @Override
            public void onValueChanged(Object v) {
                // A null result is treated as an empty final page.
                if (v == null) {
                    listener.onResult(200, page, new ArrayList<>(), false, null);
                    return;
                }
                List<Song> list = (List<Song>) v;
                boolean hasMore = false;
                if (!ViewUtils.isListEmpty(list)) {
                    int size = list.size();
                    // Twenty or more results signal more pages; the cursor then takes the last
                    // song's createTime for the next call.
                    if (size >= 20) {
                        hasMore = true;
                    }
                    Song song = list.get(size - 1);
                    lastTimestamp = song.createTime;
                }
                listener.onResult(200, page, list, hasMore, null);
            }
        });
    }

    @Override
    public void onLoadFailed() {

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.lastTimestamp = System.currentTimeMillis();
    }
}
