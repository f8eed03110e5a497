/*
 * Keeps the ids of the songs the current user has collected in memory, mirrored from a database
 * table, and notifies registered listeners when a song is added or removed. The id list is loaded
 * on a background thread when the singleton is first built. Collect and cancel update both the
 * list and the database in background tasks, then post listener callbacks to the shared handler.
 * Searching collected songs reads pages of 20 rows off the calling thread and posts the mapped
 * songs back through the same handler.
 */
package app.accompany;

import android.text.TextUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.SongCollectedBean;

import app.music.Song;
import app.util.ClickThrottle;
import app.util.ThreadPools;
import app.datacenter.dao.BaseDaoKt;
import app.datacenter.dao.SongCollectedDao;
import app.common.SongCollectedMapperKt;
import app.callback2.ChangeListener;
import ui.callback.ValueListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SongCollectManager {
    private static volatile SongCollectManager instance;
    private List<Integer> collectedIds;
    private SongCollectedDao repository;
    private List<ChangeListener> listeners;

    private SongCollectManager() {
        this.repository = App.getInstance().getDatabase().songCollectedDao();
        this.listeners = new ArrayList<>();
        init();
    }

    private void postAdded(int songId) {
        ThreadPools.getInstance().getHandler().post(() -> this.notifyAdded(songId));
    }

    private void postRemoved(int songId) {
        ThreadPools.getInstance().getHandler().post(() -> this.notifyRemoved(songId));
    }

    private String toLikePattern(String keyword) {
        return "%" + keyword + "%";
    }

    /**
     * Synchronized on the instance, which is the same lock loadCollectedIds takes when it swaps in
     * the loaded list. Until that load finishes, callers work on a lazily created empty list that
     * the load then replaces.
     */
    private synchronized List<Integer> getCollectedIds() {
        if (this.collectedIds == null) {
            this.collectedIds = Collections.synchronizedList(new ArrayList<>());
        }

        return this.collectedIds;
    }

    /**
     * Double-checked locking: the volatile field makes a thread that sees a non-null instance also
     * see it fully constructed.
     */
    public static SongCollectManager getInstance() {
        if (instance == null) {
            synchronized (SongCollectManager.class) {
                if (instance == null) {
                    instance = new SongCollectManager();
                }
            }
        }

        return instance;
    }

    private void init() {
        ThreadPools.getInstance().executeShort(() -> {
            this.loadCollectedIds();
        });
    }

    private void notifyAdded(int songId) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ChangeListener listener = (ChangeListener) iterator.next();
            listener.onIndexChanged(songId);
        }

    }

    private void notifyRemoved(int songId) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ChangeListener listener = (ChangeListener) iterator.next();
            listener.onVisibilityChanged(songId);
        }

    }

    private void removeCollect(Song song) {
        // Boxing with Integer.valueOf makes this remove the matching id rather than the element at
        // that index.
        this.getCollectedIds().remove(Integer.valueOf(song.getMusicId()));
        // Rows without a key are updated by user id and music id; rows with a key are deleted by
        // that key.
        if (TextUtils.isEmpty(song.keyId)) {
            this.repository.updateStatus(App.getInstance().getUserId(), song.getMusicId());
        } else {
            this.repository.removeByKey(song.keyId);
        }

        this.postRemoved(song.getMusicId());
    }

    private void addCollect(Song song) {
        this.getCollectedIds().add(song.getMusicId());
        song.buildCacheKey();
        song.createTime = System.currentTimeMillis();
        // Stamps the creation time and stores the user id in sortIndex. The song is then mapped to
        // a bean and inserted synchronously, since this already runs on a pool thread.
        song.sortIndex = App.getInstance().getUserId();
        BaseDaoKt.insertSync(this.repository, SongCollectedMapperKt.toSongCollectedBean(song));
        this.postAdded(song.getMusicId());
    }

    private void loadCollectedIds() {
        List<Integer> ids = this.repository.queryIdsByType(App.getInstance().getUserId());
        if (ids == null) {
            ids = new ArrayList<>();
        }
        synchronized (this) {
            this.collectedIds = Collections.synchronizedList(ids);
        }

    }

    private static void fillResult(ValueListener listener, List<Song> songs) {
        listener.onValueChanged(songs);
    }

    private void queryCollectedSongs(String keyword, long lastId, ValueListener listener) {
        List result;
        if (TextUtils.isEmpty(keyword)) {
            result = this.repository.queryBefore(App.getInstance().getUserId(), lastId, 20);
        } else {
            // For keyword "ab" the DAO receives "%ab%". lastId marks where the page continues, and
            // each page holds at most 20 rows.
            result = this.repository.queryPage(App.getInstance().getUserId(), lastId, 20, this.toLikePattern(keyword));
        }

        ArrayList songs = new ArrayList();
        if (result == null) {
            result = new ArrayList();
        }

        for (int i = 0; i < result.size(); ++i) {
            songs.add(SongCollectedMapperKt.toSongEntity((SongCollectedBean) result.get(i)));
        }

        // Results are delivered through the handler rather than on the pool thread, including the
        // empty list that replaces a null query result.
        ThreadPools.getInstance().getHandler().post(() -> {
            fillResult(listener, songs);
        });
    }

    public void removeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }

    public void addListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    public void toggleCollect(Song song) {
        // Membership in the in-memory list, not the database, decides whether the song is removed
        // or added.
        if (this.getCollectedIds().contains(song.getMusicId())) {
            this.cancelCollect(song);
        } else {
            collect(song);
        }

    }

    public void cancelCollect(Song song) {
        // A null song, or a click the throttle counts as fast, is dropped without any change.
        if (song != null && !ClickThrottle.instance.isFastClick()) {
            ThreadPools.getInstance().executeShort(() -> {
                this.removeCollect(song);
            });
        }
    }

    public void collect(Song song) {
        if (ClickThrottle.instance.isFastClick()) {
            return;
        }
        ThreadPools.getInstance().executeShort(() -> {
            this.addCollect(song);
        });
    }

    public boolean isCollected(int songId) {
        return this.getCollectedIds().contains(songId);
    }

    public void searchCollected(long lastId, String keyword, ValueListener listener) {
        // The public method takes lastId first, while the private query takes keyword first.
        ThreadPools.getInstance().executeShort(() -> {
            this.queryCollectedSongs(keyword, lastId, listener);
        });
    }
}
