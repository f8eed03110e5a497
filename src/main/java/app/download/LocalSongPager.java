/*
 * Pages through songs stored in the local Room database for the current user, either the most
 * recent ones or those matching a keyword. It uses a timestamp cursor rather than page numbers.
 * loadPage runs the query on a short-task pool, moves lastTimestamp to the last row's timestamp,
 * and posts the result to the listener through the pool's handler. refresh and setKeyword reset
 * the cursor to the current time, while loadMore does nothing, so the next loadPage continues from
 * the stored cursor.
 */
package app.download;

import android.text.TextUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.SongBean;

import java.util.ArrayList;
import java.util.List;

import app.common.SongBeanMapperKt;
import app.datacenter.dao.SongDao;
import app.datacenter.dao.SongDaoKt;
import app.music.Song;
import app.image3.ViewUtils;
import app.util.ThreadPools;

import ui.list.AbstractListController;

public class LocalSongPager extends AbstractListController {
    private final int pageSize = 20;
    private String keyword;
    private long lastTimestamp;
    private SongDao database;
    private int userId;

    public LocalSongPager(String keyword) {
        this.keyword = keyword;
        lastTimestamp = System.currentTimeMillis();
        database = App.getInstance().getDatabase().getGiftDao();
        userId = App.getInstance().getUserId();
    }

    /**
     * Wraps the keyword in % so a LIKE query matches it anywhere; e.g. "rock" becomes "%rock%".
     */
    private String toLikePattern(String keyword) {
        return "%" + keyword + "%";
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
        ThreadPools.getInstance().executeShort(() -> {
            loadLocalSongs(page);
        });
    }

    @Override
    public void onLoadFailed() {
    }

    public void addSong(final Song song) {
        if (song == null) {
            return;
        }

        ThreadPools.getInstance().executeShort(() -> saveSong(song));
    }

    private void saveSong(Song song) {
        SongDaoKt.deleteWithSongId(database, song.getMusicId(), userId);
    }

    private void loadLocalSongs(final int page) {
        List<SongBean> localSongs;
        if (TextUtils.isEmpty(keyword)) {
            localSongs = database.findRecent(userId, pageSize, lastTimestamp);
        } else {
            localSongs = database.searchSongs(toLikePattern(keyword), userId, pageSize, lastTimestamp);
        }

        List<Song> songs = new ArrayList<>();
        // An empty or missing result posts an empty list with hasMore false and leaves the cursor
        // unchanged.
        if (ViewUtils.isListEmpty(localSongs)) {
            postResult(200, page, songs, false);
            return;
        }

        int size = localSongs.size();
        for (int i = 0; i < size; i++) {
            SongBean bean = localSongs.get(i);
            Song song = SongBeanMapperKt.toSongEntity(bean);

            // Only the last row sets the cursor, so the next query starts from that row's
            // timestamp.
            if (i == size - 1) {
                lastTimestamp = bean.getTimestamp();
            }
            songs.add(song);
        }

        // A full page of 20 rows signals that more may exist; e.g. 20 rows gives true, 19 gives
        // false.
        postResult(200, page, songs, size >= 20);
    }

    private void postResult(final int status, final int page, final List<Song> songs, final boolean hasMore) {
        // The listener is called through the handler, not on the pool thread that ran the query.
        ThreadPools.getInstance().getHandler().post(() -> notifyResult(status, page, songs, hasMore));
    }

    private void notifyResult(int status, int page, List<Song> songs, boolean hasMore) {
        listener.onResult(status, page, songs, hasMore, null);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.lastTimestamp = System.currentTimeMillis();
    }
}
