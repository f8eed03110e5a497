/*
 * Keeps user profiles available through three tiers: an in-memory LRU cache of up to 1024 entries,
 * the local user table, and GetUserInfo requests to the server. Lookups go cache, then database,
 * then network. Fetched profiles are stamped, cached and written back on a background pool, and
 * stale entries trigger refreshes throttled per uid. The class also holds session state set at
 * login, such as the token, the region in raw and encoded form, and a vip flag, and it runs
 * post-login setup.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserInfoConvertKt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.build.UrlConfig;
import app.common.SongBeanMapperKt;
import app.datacenter.dao.BaseDaoKt;
import app.datacenter.dao.SongDao;
import app.datacenter.dao.SongDaoKt;
import app.datacenter.dao.UserDao;
import app.datacenter.dao.UserDaoKt;
import app.eventbus.EventDispatcher;
import app.eventbus.EventDispatcher.Event;
import app.login.dto.LoginDTO;
import app.music.Song;
import app.user.repo.UserDataCenter;

import app.ktx.Crypto;

import androidx.collection.LruCache;

import app.util.LoginPrefs;
import app.util.PreferenceStore;
import app.util.ThreadPools;

import ui.callback.ItemsListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class UserInfoManager {
    private static volatile UserInfoManager instance;
    /**
     * Bound to the main looper, so notifyCallback can hand listener calls to the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the newUser field of the profile that fetchMyself returns; false until that
     * succeeds.
     */
    public boolean vip = false;

    /**
     * sizeOf keeps the default of one unit per entry, so the cache holds at most 1024 users and
     * evicts the least recently used beyond that.
     */
    private LruCache<Integer, UserInfo2> userCache = new LruCache<Integer, UserInfo2>(1024) {
        @Override
        protected int sizeOf(Integer key, UserInfo2 value) {
            return super.sizeOf(key, value);
        }
    };
    /**
     * Holds, per uid, the time of the last refresh started. shouldRefresh writes it and it is
     * cleared after a fetch is issued; it is guarded by this object's lock.
     */
    private SparseArray<Long> lastFetchTimes = new SparseArray<Long>();

    public interface UserInfoListener {
        void onUserInfo(boolean flag, UserInfo2 info, Object callerExtra);
    }

    public interface UserInfoCallback {
        void onSuccess(UserInfo2 info);

        default void onFailure() {
        }
    }

    private UserInfoManager() {
    }

    /**
     * Issues a single-user GetUserInfo POST. On success the profile is cached through cacheUsers
     * and handed to the listener.
     */
    private void fetchUserInfo(int uid, UserInfoListener listener, Object extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetUserInfo");
        params.put("uid", uid);
        params.put("selfUid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.indexUrl, "GetUserInfo",
                HttpsUtils.HttpMethod.POST, params, new HttpsUtils.Callback() {
                    @Override
                    public void onResult(int status, String str, int reqId, Object ext) {
                        // A non-200 status reports failure. A null body or malformed JSON returns
                        // without calling the listener at all.
                        if (status != HttpURLConnection.HTTP_OK) {
                            notifyCallback(false, null, listener, extra);
                            return;
                        }
                        if (str != null) {
                            String response = new String(str);
                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject status2 = json.getJSONObject("response_status");
                                // Any code key inside response_status counts as a server error,
                                // whatever its value.
                                if (status2.has("code")) {
                                    notifyCallback(false, null, listener, extra);
                                } else {
                                    JSONObject body = json.getJSONObject("response_data");
                                    UserInfo2 info = UserInfo2.parseJson(body);
                                    SparseArray<UserInfo2> list = new SparseArray<UserInfo2>();
                                    list.put(0, info);
                                    UserInfoManager.getInstance().cacheUsers(list);
                                    notifyCallback(true, info, listener, extra);
                                }
                            } catch (JSONException e) {

                            }
                        }
                    }
                }, 0, null);
        // Clears the throttle stamp once the request call returns, so a later shouldRefresh for
        // this uid is not held back by the 2-minute window.
        synchronized (this) {
            lastFetchTimes.remove(uid);
        }
    }

    // Requests the users in batches of 100 uids.
    private ArrayList<UserInfo2> fetchUsersBatch(List<Integer> uids) {
        int batchSize = 100;
        final ArrayList<UserInfo2> result = new ArrayList<UserInfo2>();
        for (int i = 0; i < uids.size(); ) {
            // Example: 250 uids give the batches [0,100), [100,200) and [200,250).
            int endIndex = i + batchSize > uids.size() ? uids.size() : i + batchSize;
            List<Integer> batch = uids.subList(i, endIndex);
            final StringBuffer batchUids = new StringBuffer();
            for (int j = 0; j < batch.size(); j++) {
                int uid = batch.get(j);
                // Zero uids are skipped along with their comma, so [5, 0, 7] becomes "5,7".
                if (uid != 0) {
                    batchUids.append(uid);
                    if (j < batch.size() - 1) {
                        batchUids.append(",");
                    }
                }
            }
            String uidsParam = batchUids.toString();
            // A batch made only of zero uids ends the whole loop, so no batch after it is
            // requested.
            if (TextUtils.isEmpty(uidsParam)) {
                break;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("action", "GetUserInfo");
            params.put("multi", "1");
            params.put("uid", uidsParam);
            params.put("selfUid", App.getInstance().getUserId());
            params.put("token", App.getInstance().getToken());
            // Each reply's users are appended to the shared result list that this method returns,
            // and are also sent through cacheUserList to the cache and database.
            HttpsUtils.doRequest(UrlConfig.indexUrl, "GetUserInfo", HttpsUtils.HttpMethod.POST,
                    params, new HttpsUtils.Callback() {
                        @Override
                        public void onResult(int status, String str, int reqId, Object ext) {
                            if (str != null) {
                                String response = new String(str);
                                try {
                                    JSONObject json = new JSONObject(response);
                                    JSONArray array = json.getJSONArray("response_data");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject body = array.optJSONObject(i);
                                        if (body != null) {
                                            UserInfo2 user = UserInfo2.parseJson(body);
                                            result.add(user);
                                        }
                                    }
                                    UserInfoManager.this.cacheUserList(result);
                                } catch (JSONException e) {

                                }
                            }
                        }
                    }, 0, null, null, 0, false, true, true);
            // Uses the same lock as the synchronized shouldRefresh, so this batch's stamps are not
            // removed in the middle of a check.
            synchronized (this) {
                for (int j = 0; j < batch.size(); j++) {
                    int uid = batch.get(j);
                    lastFetchTimes.remove(uid);
                }
            }
            i = endIndex;
        }
        return result;
    }

    private void fetchUserAsync(final int uid, final UserInfoListener listener, final Object extra) {
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                fetchUserInfo(uid, listener, extra);
            }
        });
    }

    // Entries older than 100 minutes are refetched, at most once per 2 minutes per user.
    private synchronized boolean shouldRefresh(UserInfo2 info) {
        long now = System.currentTimeMillis();
        // An updateTime in the future also counts as stale. Example: updated 101 minutes ago and
        // last fetched 3 minutes ago gives true and records now; a second call within 2 minutes
        // then gives false.
        if (info.updateTime > now || now - info.updateTime > 100 * 60 * 1000) {
            Long lastFetchTime = lastFetchTimes.get(info.uid);
            long fetchTime = lastFetchTime != null ? lastFetchTime.longValue() : 0;
            if (fetchTime > now || now - fetchTime > 2 * 60 * 1000) {
                // Recording the time here means a true result commits the caller to fetching, and
                // getUserInternal starts the fetch at once.
                lastFetchTimes.put(info.uid, now);
                return true;
            }
        }
        return false;
    }


    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Parses a GetMyselfInfo reply. onSuccess runs only after parsing, caching and the preference
     * updates all complete, and any exception along the way becomes onFailure instead.
     */
    private void handleMyselfResponse(UserInfoCallback callback, int status,
                                      String response, int flag, Object ext) {
        UserInfo2 info = null;
        try {
            if (status == HttpURLConnection.HTTP_OK) {
                JSONObject json = new JSONObject(response);
                JSONObject status2 = json.getJSONObject("response_status");
                if (status2.has("code")) {
                    if (callback != null) callback.onFailure();
                    return;
                } else {
                    JSONObject body = json.getJSONObject("response_data");
                    info = UserInfo2.parseJson(body);
                    vip = info.newUser;
                    SparseArray<UserInfo2> list = new SparseArray<UserInfo2>();
                    list.put(0, info);
                    UserInfoManager.getInstance().cacheUsers(list);
                    LoginPrefs.getInstance().setMusicAmount(Math.max(info.musicAmount, 0));
                    LoginPrefs.getInstance().setUserLabels(body.optString("musicImpLabel"));
                    UserDataCenter.getInstance().setLoginState(info.pwdNeedSet == 1);
                }
            } else {
                if (callback != null) callback.onFailure();
                return;
            }
        } catch (Exception e) {
            if (callback != null) callback.onFailure();
            return;
        }
        if (callback != null) callback.onSuccess(info);
    }

    private static void notifyList(ItemsListener<UserInfo2> listener, List<UserInfo2> list) {
        listener.onItemsChanged(list);
    }
    /**
     * Runs on the long-task pool through loadUsers. The listener is posted to the ThreadPools
     * handler only when it is non-null and at least one user was found, so an empty result
     * produces no callback.
     */
    private void notifyUsers(final List<Integer> uids, final ItemsListener<UserInfo2> listener) {
        final List<UserInfo2> list = new ArrayList<UserInfo2>();
        SparseArray<UserInfo2> users = loadUsersSparse(uids);
        if (users != null) {
            for (int i = 0, size = users.size(); i < size; i++) {
                list.add(users.valueAt(i));
            }
        }
        if (listener != null && list.size() > 0) {
            ThreadPools.getInstance().getHandler().post(() -> notifyList(listener, list));
        }
    }

    /**
     * Set from the login reply's user signature, and kept apart from the token that App holds.
     */
    private String token;
    /**
     * rawRegion keeps the registration region as given; region holds its encoded form, which is
     * also persisted.
     */
    private String rawRegion, region;

    public void setRegion(String regRegion) {
        // Null or empty input is ignored, which leaves both region fields as they were.
        if (TextUtils.isEmpty(regRegion)) return;
        this.rawRegion = regRegion;
        this.region = Crypto.encodeSignature(rawRegion, "YOUR_REGION_KEY");
        // Persisting the encoded value lets getRegion restore it when the field is still null.
        PreferenceStore.getInstance().putString("last_region", this.region);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The work runs on the long-task pool, so the cache and database change after this method
     * returns. A null array is ignored.
     */
    public void cacheUsers(final SparseArray<UserInfo2> users) {
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                if (users != null) {
                    int size = users.size();
                    for (int i = 0; i < size; i++) {
                        UserInfo2 user = users.valueAt(i);
                        cacheUser(user);
                    }
                }
            }
        });
    }

    public void cacheUser(UserInfo2 info) {
        if (info == null) return;
        // For the logged-in user, region is re-encoded from regRegion, while rawRegion and the
        // stored preference are left as they were.
        if (info.uid == App.getInstance().getUserId()) {
            if (info.regRegion != null) {
                this.region = Crypto.encodeSignature(info.regRegion, "YOUR_REGION_KEY");
            }
        }
        info.updateTime = System.currentTimeMillis();
        putCache(info);
        // insertSync runs on the current thread; cacheUsers calls this from a pool thread.
        BaseDaoKt.insertSync(App.getInstance().getDatabase().userDao(), UserInfoConvertKt.toUserBean(info));
    }

    public void cacheUserList(ArrayList<UserInfo2> users) {
        if (users == null) return;
        SparseArray<UserInfo2> list = new SparseArray<UserInfo2>();
        for (int i = 0; i < users.size(); i++) {
            UserInfo2 user = users.get(i);
            list.put(i, user);
        }
        cacheUsers(list);
    }

    /**
     * Moves fansNum by one in memory and in the database, using the cached copy first and the
     * database row as a fallback. Returns the new count, or 0 when the user is in neither.
     */
    public int updateFollowCount(int uid, boolean addFollow) {
        int followCount = 0;
        UserDao dao = App.getInstance().getDatabase().userDao();
        UserInfo2 info = getCachedUser(uid);
        if (info != null) {
            if (addFollow) {
                info.fansNum++;
            } else {
                info.fansNum--;
            }
            putCache(info);
            BaseDaoKt.updateSync(dao, UserInfoConvertKt.toUserBean(info));
            followCount = info.fansNum;
        } else {
            info = UserDaoKt.queryUserInfo(dao, uid);
            if (info != null) {
                if (addFollow) {
                    info.fansNum++;
                } else {
                    info.fansNum--;
                }
                BaseDaoKt.updateSync(dao, UserInfoConvertKt.toUserBean(info));
                putCache(info);
                followCount = info.fansNum;
            }
        }
        return followCount;
    }

    public void putCache(UserInfo2 info) {
        if (info != null && info.uid > 0) {
            // Stores the result of clone() rather than the caller's object. Uids of 0 or below are
            // never cached.
            userCache.put(info.uid, (UserInfo2) info.clone());
        }
    }

    /**
     * Post-login setup: records the login, marks the link connected, starts a relation refresh and
     * identifies the user to the Sensors Data SDK.
     */
    public void onLogin() {
        LoginPrefs.getInstance().recordLogin();
        App.getInstance().counter = 1;
        App.getInstance().setLinkConnected(true);
        RelationManager.getInstance().refreshAsync();

        // A one-time step guarded by a preference flag. Every stored song gets the current user id
        // through setRank, then the flag is set so later logins skip it.
        if (!PreferenceStore.getInstance().isAddBelongUid()) {
            SongDao songDao = App.getInstance().getDatabase().songDao();
            List<Song> list = SongDaoKt.queryAll2(songDao);
            if (list != null && !list.isEmpty()) {
                for (Song song : list) {
                    song.setRank(App.getInstance().getUserId());
                    BaseDaoKt.updateSync(songDao, SongBeanMapperKt.toSongBean(song));
                }
            }
            PreferenceStore.getInstance().setAddBelongUid(true);
        }
        SensorsDataAPI.sharedInstance().login(App.getInstance().getUserId() + "");
    }

    /**
     * Drops the logged-in user from memory only. The database row stays, so the next
     * getUserInternal call reloads it from there.
     */
    public void evictSelf() {
        int id = App.getInstance().getUserId();
        userCache.remove(id);
    }

    public UserInfo2 getCachedUser(int uid) {
        if (uid > 0) {
            UserInfo2 info = userCache.get(uid);
            if (info != null) {
                // Callers get a clone rather than the cached instance; their changes reach the
                // cache only through putCache, as updateFollowCount does.
                return (UserInfo2) info.clone();
            }
        }
        return null;
    }

    public UserInfo2 getCurrentUser() {
        // Null when the logged-in user is not cached.
        return getCachedUser(App.getInstance().getUserId());
    }

    /**
     * Never returns null. Without a cached entry it builds a bare, uncached profile with the
     * current uid and setGuess(1).
     */
    public UserInfo2 getSelfUser() {
        UserInfo2 info = getCachedUser(App.getInstance().getUserId());
        if (info != null) return info;
        info = new UserInfo2();
        info.uid = App.getInstance().getUserId();
        info.setGuess(1);
        return info;
    }

    public void fetchMyself(UserInfoCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetMyselfInfo");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.indexUrl, "GetMyselfInfo",
                HttpsUtils.HttpMethod.GET, params, (status, str, flag, ext) -> {
                    handleMyselfResponse(callback, status, str, flag, ext);
                }, 0, null);
    }

    public String getRegion() {
        // Loads lazily from the persisted value, with an empty string as the default; once set,
        // the field is not read again.
        if (region == null) {
            region = PreferenceStore.getInstance().getString("last_region", "");
        }
        return region;
    }

    public String getRawRegion() {
        if (rawRegion == null) return "";
        return rawRegion;
    }

    public void loadUsers(List<Integer> uids, ItemsListener<UserInfo2> listener) {
        ThreadPools.getInstance().executeLong(() -> notifyUsers(uids, listener));
    }

    /**
     * A blocking lookup whose result is keyed by uid. It checks the cache first, then the
     * database, then calls fetchUsersBatch for whatever remains.
     */
    public SparseArray<UserInfo2> loadUsersSparse(List<Integer> uids) {
        SparseArray<UserInfo2> list = new SparseArray<UserInfo2>();
        // Event 306 carries the same live array each time it is posted, so listeners may see it
        // grow.
        Event message = new Event(306);
        message.payloadI = list;
        ArrayList<Integer> uncachedUids = new ArrayList<Integer>();
        ArrayList<Integer> unknowedUids = new ArrayList<Integer>();
        for (Integer uid : uids) {
            UserInfo2 info = getCachedUser(uid);
            if (info != null) {
                list.put(info.uid, info);
            } else {
                uncachedUids.add(uid);
            }
        }
        // The first post follows the cache pass and the second follows the database pass. Users
        // fetched over the network are added after both posts, so these events never include them.
        EventDispatcher.getInstance().post(message);
        if (uncachedUids.size() > 0) {
            UserDao dao = App.getInstance().getDatabase().userDao();
            for (Integer uid : uncachedUids) {
                UserInfo2 info = UserDaoKt.queryUserInfo(dao, uid);
                if (info != null) {
                    putCache(info);
                    list.put(info.uid, info);
                } else {
                    unknowedUids.add(uid);
                }
            }
        }
        EventDispatcher.getInstance().post(message);
        if (unknowedUids.size() > 0) {
            ArrayList<UserInfo2> unknownUserList = fetchUsersBatch(unknowedUids);
            for (UserInfo2 user : unknownUserList) {
                list.put(user.uid, user);
            }
        }
        return list;
    }

    public UserInfo2 getUser(int uid, final UserInfoListener listener, final Object extra) {
        return getUserWithCache(uid, listener, extra, false, true);
    }

    public UserInfo2 getUserWithCache(int uid, final UserInfoListener listener, final Object extra,
            boolean forceNew, boolean isCache) {
        return getUserInternal(uid, listener, extra, forceNew, isCache, false);
    }

    /**
     * Returns what is known now and may start a background fetch whose result goes to the
     * listener. Example: a fresh cached entry is returned with no fetch and no listener call; with
     * force true the entry is returned and fetched anyway.
     */
    public UserInfo2 getUserInternal(int uid, final UserInfoListener listener,
                                     final Object extra, boolean forceNew, boolean isCache, boolean force) {
        // Uid 0 returns null with no lookup and no fetch.
        if (uid == 0) return null;
        // With forceNew, the cache and database are skipped, a fetch is always started and null is
        // returned.
        if (!forceNew) {
            UserInfo2 info = getCachedUser(uid);
            if (info != null) {
                // Parses as (isCache && shouldRefresh(info)) || force, so shouldRefresh and its
                // throttle stamp are touched only when isCache is true.
                if (isCache && shouldRefresh(info) || force) {
                    fetchUserAsync(uid, listener, extra);
                }
                return info;
            }
            info = UserDaoKt.queryUserInfo(App.getInstance().getDatabase().userDao(), uid);
            if (info != null) {
                putCache(info);
                if (isCache && shouldRefresh(info) || force) {
                    fetchUserAsync(uid, listener, extra);
                }
                return info;
            } else {
                // With isCache false, a user missing from both tiers is not fetched. With isCache
                // true the code falls through to a network fetch.
                if (isCache == false) {
                    return null;
                }
            }
        }
        fetchUserAsync(uid, listener, extra);
        return null;
    }

    public String getToken() {
        return token;
    }

    /**
     * Saves the login reply: this.token gets the user signature, while App and the preference
     * store get the session token. The user id and token are set before event 200001 is posted and
     * onLogin runs. Any exception is swallowed and skips the remaining steps.
     */
    public void onLoginSuccess(LoginDTO body) {
        try {
            int uid = body.getUid();
            String token = body.getToken();
            setToken(body.getUserSig());
            PreferenceStore.getInstance().saveUserInfo(new Gson().toJson(body.getUserInfo()));
            PreferenceStore.getInstance().putInt("latest_logined_uid", uid);
            PreferenceStore.getInstance().saveUid(App.getInstance().account, uid);
            PreferenceStore.getInstance().saveToken(App.getInstance().account, token);
            App.getInstance().setUserId(uid);
            UserDataCenter.getInstance().updateMyUid(uid);
            App.getInstance().setToken(token);
            // Guest logins leave the app restricted, and only non-guest logins clear the stored
            // session afterwards.
            App.isNotRestricted = !body.isGuess();
            putCache(body.getUserInfo());
            setRegion(body.getUserInfo().regRegion);
            EventDispatcher.getInstance().post(new Event(200001));
            onLogin();
            LoginPrefs.getInstance().destroy();
            if (!body.isGuess()) {
                LoginPrefs.getInstance().clearSession();
            }
        } catch (Exception e) {}
    }

    /**
     * Calls the listener directly when already on the main thread and otherwise posts it to the
     * main handler. A null listener is ignored.
     */
    public void notifyCallback(final boolean success, final UserInfo2 info, final UserInfoListener listener, final Object ext) {
        if (listener == null) return;
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onUserInfo(success, info, ext);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUserInfo(success, info, ext);
                    }
                });
            }
        } catch (Exception e) {
            // The catch covers only the direct call and the post. An exception from a listener
            // that the handler runs later is not caught here.
            Log.e(UserInfoManager.class.getSimpleName(), e.getLocalizedMessage());
        }
    }
}
