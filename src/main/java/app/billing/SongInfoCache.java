/*
 * Supplies song details (Work) from three places: an LRU memory cache, the local work table and a
 * GetSongInfo server request. getSong returns a local copy at once when that copy already carries
 * a user, and always also requests a fresh copy. handleSongInfoResponse parses the reply, caches
 * the song and its author, and reports through the caller's SongInfoCallback. A server code of
 * 10010, or a song object that fails to parse, removes the song from both the cache and the
 * database.
 */
package app.billing;

import android.text.TextUtils;
import android.util.SparseArray;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.TipToast;

import app.build.UrlConfig;
import app.db.UserWorkDao;
import app.music.Work;

import java.util.HashMap;

import androidx.collection.LruCache;

import app.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class SongInfoCache {
    private static volatile SongInfoCache instance;
    /**
     * LruCache counts entries by default, so this holds up to 1024 works, keyed by workKey id.
     */
    private LruCache<Integer, Work> songCache = new LruCache<>(1024);

    private SongInfoCache() {
    }

    /**
     * The key is workKey.getId(); it has to match the songId callers pass for getCachedSong to
     * find the entry.
     */
    private void cacheSong(Work song) {
        this.songCache.put(song.workKey.getId(), song);
    }

    public static SongInfoCache getInstance() {
        if (instance == null) {
            synchronized(SongInfoCache.class) {
                if (instance == null) {
                    instance = new SongInfoCache();
                }
            }
        }

        return instance;
    }

    /**
     * When a callback is given it is called once per reply. success is true only for response code
     * 0 with a song object that parses. Example: code 0 with no song key gives onSongInfo(false,
     * 0, songId, a blank Work, tag).
     */
    private void handleSongInfoResponse(int songId, SongInfoCache.SongInfoCallback callback, int statusCode, String result, int requestCode, Object tag) {
        int respCode = -1;
        boolean success = false;
        Work song = null;
        if (statusCode == 200) {
            try {
                JSONObject response = new JSONObject(result);
                respCode = ResponseParser.getResponseCode(response);
                UserInfo2 user = null;
                if (respCode == 0) {
                    success = false;
                    JSONObject data = ResponseParser.getResponseData(response);
                    if (data == null) {
                        data = new JSONObject();
                    }

                    // The author is handed to UserInfoManager so it is cached alongside the song.
                    if (data.has("user")) {
                        JSONObject u = data.getJSONObject("user");
                        user = UserInfo2.parseJson(u);
                        SparseArray<UserInfo2> cached = new SparseArray<>();
                        cached.put(0, user);
                        UserInfoManager.getInstance().cacheUsers(cached);
                    }

                    // This blank placeholder is what a reply without a song key returns, together
                    // with success false and code 0.
                    song = new Work();
                    if (data.has("song")) {
                        JSONObject jSong = data.getJSONObject("song");
                        song = Work.fromJson(jSong);
                        if (song != null) {
                            this.updateSong(song);
                            song.user = user;
                            success = true;
                        } else {
                            // A song object that fails to parse is handled like a deleted song in
                            // the branch below.
                            respCode = 10010;
                        }
                    }

                    // rid goes into the extra's count and msg into its name. If either key is
                    // missing, the JSONException makes the callback report false with -1, though
                    // the song has already been cached by then.
                    if (song != null && data.has("guide")) {
                        JSONObject guide = data.getJSONObject("guide");
                        Work.Extra extra = new Work.Extra();
                        extra.setCount(guide.getInt("rid"));
                        extra.setName(guide.getString("msg"));
                        song.setExtra(extra);
                    }
                }

                // 10010: the song no longer exists on the server
                if (respCode == 10010) {
                    // Clears the song from memory and the database, shows the already-deleted
                    // message, and forces success to false.
                    this.deleteSong(songId);
                    TipToast.showMessage(App.getInstance(), App.getLocalizedString(R.string.word_already_deleted));
                    success = false;
                } else if (respCode != 0) {
                    String errStr = ResponseParser.getErrorMessage(response);
                    if (!TextUtils.isEmpty(errStr)) {
                        TipToast.showMessage(App.getInstance(), errStr);
                    }
                }

                if (callback != null) {
                    callback.onSongInfo(success, respCode, songId, song, tag);
                }
            } catch (JSONException e) {
                // Parse failures and non-200 statuses both report code -1 with a null song.
                if (callback != null) {
                    callback.onSongInfo(false, -1, songId, null, tag);
                }
            }
        } else if (callback != null) {
            callback.onSongInfo(false, -1, songId, null, tag);
        }

    }

    private void requestSongInfo(int songId, SongInfoCache.SongInfoCallback callback, Object tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "GetSongInfo");
        map.put("uid", App.getInstance().getUserId());
        map.put("token", App.getInstance().getToken());
        map.put("sid", songId);
        // The tag given to HttpsUtils comes back as requestTag and is handed to the callback
        // unchanged.
        HttpsUtils.request(UrlConfig.indexUrl, "GetSongInfo", HttpsUtils.HttpMethod.GET, map, (statusCode, result, requestCode, requestTag) -> {
            this.handleSongInfoResponse(songId, callback, statusCode, result, requestCode, requestTag);
        }, 0, tag);
    }

    private void removeFromCache(int songId) {
        this.songCache.remove(songId);
    }

    public void deleteSong(int songId) {
        this.removeFromCache(songId);
        UserWorkDao.getInstance(App.getInstance()).deleteById(songId);
    }

    public Work getCachedSong(int songId) {
        return this.songCache.get(songId);
    }

    /**
     * A local copy without a user counts as a miss. A request is sent in every case, so the
     * callback fires later even when a copy is returned now. Example: memory miss, database row
     * with a user: that row is cached and returned, then refreshed from the server.
     */
    public Work getSong(int songId, SongInfoCache.SongInfoCallback callback, Object tag) {
        Work work = this.getCachedSong(songId);
        if (work == null || work.user == null) {
            work = UserWorkDao.getInstance(App.getInstance()).getById(songId);
            if (work == null || work.user == null) {
                this.requestSongInfo(songId, callback, tag);
                return null;
            } else {
                this.cacheSong(work);
                this.requestSongInfo(songId, callback, tag);
                return work;
            }
        } else {
            this.requestSongInfo(songId, callback, tag);
            return work;
        }
    }

    /**
     * Caches first, then stamps extraTime on the same object, so the cached entry carries the
     * stamp too.
     */
    public void updateSong(Work song) {
        this.cacheSong(song);
        song.extraTime = System.currentTimeMillis();
    }

    public interface SongInfoCallback {
        void onSongInfo(boolean success, int code, int songId, Work song, Object tag);
    }
}
