/*
 * Keeps the signed-in user's four sets of related user ids in memory: followed, fans, friends and
 * blocked. It mirrors them to per-user JSON cache files and keeps them in step with the server.
 * Each request is built here and sent through HttpsUtils with this object as the callback, tagged
 * with an integer request code; onResult switches on that code to parse the reply, update the
 * lists and post EventDispatcher events. refreshAsync loads the cache files on a worker thread and
 * then asks the server for all four lists, whose replies replace both memory and file. Each list
 * is guarded by locking on its own Vector, and getters hand out copies.
 */
package app.billing;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import app.build.UrlConfig;
import app.diagnostics.AdjustReportUtil;
import app.diagnostics.FAUtil;
import app.eventbus.EventDispatcher;
import app.lucky.CounterHolder;
import app.lucky.SharedIntHolder;
import app.util.ActivityStack;
import app.util.DateUtil;
import app.util.LoginPrefs;
import app.util.ResourceProvider;
import app.util.ResponseParser;
import app.util.ThreadPools;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserBase;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;

import dialog.RcDialog;
import dialog.TextTipDialog;

import download2.HttpsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.callback.ItemChangeListener;

/**
 * Process-wide singleton that is also the HttpsUtils callback for every request it sends, so all
 * replies arrive in onResult and are told apart by request code.
 */
public class RelationManager implements HttpsUtils.Callback {
    /**
     * Ids the current user follows; local adds insert at index 0 so the newest follow comes first.
     * Check-then-act steps lock on this Vector.
     */
    private Vector<Integer> focusList;
    /**
     * Fan ids; only replaced wholesale from a server reply or appended from the cache file, never
     * edited one id at a time.
     */
    private Vector<Integer> fansList;
    /**
     * Friend ids; removeFocus also removes the id here, and addFocus adds it when the server
     * reports a mutual follow.
     */
    private Vector<Integer> friendList;
    /**
     * Blocked ids; addBlack removes the id from the focus and friend lists before inserting it
     * here.
     */
    private Vector<Integer> blackList;

    /**
     * Volatile so that the double-checked getInstance never hands another thread a partly built
     * object.
     */
    private static volatile RelationManager instance;

    /**
     * Confirmation dialog built lazily on the first blocked-follow failure and reused while its
     * activity is alive.
     */
    private TextTipDialog dialog;

    /**
     * Uid that the dialog's confirm button unblocks. The listeners are created once and read this
     * field at click time, so it must be set on every show.
     */
    private int pendingBlackUid;

    private RelationManager() {
        focusList = new Vector<>();
        fansList = new Vector<>();
        friendList = new Vector<>();
        blackList = new Vector<>();
    }
    /**
     * Adds the current user id so each account has its own cache file, e.g. "focus_uid_list_json"
     * for user 123 becomes "focus_uid_list_json_123"; another account reads a different file.
     */
    private String userFileName(String base) {
        return base + "_" + App.getInstance().getUserId();
    }

    /**
     * Returns the raw server reply that saveFocusJson last stored, to be run back through
     * parseUidList.
     */
    private String readFocusJson() {
        File file = new File(FileUtil.downloadPath(), userFileName("focus_uid_list_json"));
        return FileUtil.readFile(file, false);
    }

    private String readFriendsJson() {
        File file = new File(FileUtil.downloadPath(), userFileName("friends_uid_list_json"));
        return FileUtil.readFile(file, false);
    }

    /**
     * The first null check skips the lock on the common path; the second, inside the lock, stops
     * two racing threads from each creating an instance.
     */
    public static RelationManager getInstance() {
        if (instance == null) {
            synchronized (RelationManager.class) {
                if (instance == null) {
                    instance = new RelationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Appends the cached ids with addAll instead of replacing, so whatever is already in a list
     * stays. A missing, empty or unparsable file is skipped because parseUidList then gives null
     * or an empty list.
     */
    private void loadLocalLists() {
        ArrayList<Integer> local = parseUidList(readFocusJson());
        if (local != null && !local.isEmpty()) {
            synchronized (focusList) {
                focusList.addAll(local);
            }
        }

        ArrayList<Integer> fans = parseUidList(readFansJson());
        if (fans != null && !fans.isEmpty()) {
            synchronized (fansList) {
                fansList.addAll(fans);
            }
        }

        ArrayList<Integer> friends = parseUidList(readFriendsJson());
        if (friends != null && !friends.isEmpty()) {
            synchronized (friendList) {
                friendList.addAll(friends);
            }
        }

        ArrayList<Integer> black = parseUidList(readBlackJson());
        if (black != null && !black.isEmpty()) {
            synchronized (blackList) {
                blackList.addAll(black);
            }
        }
    }

    /**
     * Runs on the short-task pool through refreshAsync. The cached lists go in first so lookups
     * work before the network answers; the four requests are then queued, and their replies in
     * onResult cases 1 to 4 replace the cached data.
     */
    private void loadAndRefresh() {
        loadLocalLists();
        // Each call only schedules the request on the long-task pool, so this method returns
        // without waiting for the network.
        getInstance().requestListType(1);
        getInstance().requestListType(2);
        getInstance().requestListType(3);
        getInstance().requestListType(4);
    }

    /**
     * 解析关注列表数据
     * @param jsonData 关注列表JSON数据
     */
    private void applyFocusList(String jsonData) {
        // Parsing and replacing happen under the list lock, so a reader never sees the cleared
        // list before the new ids are in.
        synchronized (focusList) {
            ArrayList<Integer> list = parseUidList(jsonData);
            if (list != null && list.size() > 0) {
                focusList.clear();
                focusList.addAll(list);
                // Stores the raw reply rather than the parsed ids, so loadLocalLists can parse it
                // the same way on the next start.
                saveFocusJson(jsonData);
            } else {
                // An empty or unparsable reply empties both the list and the cache file, i.e. it
                // is treated as following nobody.
                focusList.clear();
                saveFocusJson("");
            }
        }
    }

    /**
     * 解析粉丝列表数据
     * @param jsonData 粉丝列表JSON数据
     * @param returnEvent 返回事件对象
     */
    private void applyFansList(String jsonData, EventDispatcher.Event returnEvent) {
        synchronized (fansList) {
            ArrayList<Integer> list = parseUidList(jsonData);
            if (list != null && list.size() > 0) {
                fansList.clear();
                fansList.addAll(list);
                saveFansJson(jsonData);
            } else {
                fansList.clear();
                saveFansJson("");
            }

            // 发送事件通知
            returnEvent.ignoreResult = true;
            EventDispatcher.getInstance().post(returnEvent);
        }
    }

    /**
     * 解析好友列表数据
     * @param jsonData 好友列表JSON数据
     * @param returnEvent 返回事件对象
     */
    private void applyFriendList(String jsonData, EventDispatcher.Event returnEvent) {
        synchronized (friendList) {
            ArrayList<Integer> friendUids = parseUidList(jsonData);
            if (friendUids != null && friendUids.size() > 0) {
                friendList.clear();
                friendList.addAll(friendUids);
                saveFriendsJson(jsonData);
            } else {
                friendList.clear();
                saveFriendsJson("");
            }
            // Same pattern as the fans list; onResult's non-200 branch posts this event with
            // ignoreResult false.
            returnEvent.ignoreResult = true;
            EventDispatcher.getInstance().post(returnEvent);
        }
    }

    /**
     * 解析黑名单数据
     * @param jsonData 黑名单JSON数据
     */
    private void applyBlackList(String jsonData) {
        synchronized (blackList) {
            ArrayList<Integer> list = parseUidList(jsonData);
            if (list != null && list.size() > 0) {
                blackList.clear();
                blackList.addAll(list);
                saveBlackJson(jsonData);
            } else {
                blackList.clear();
                saveBlackJson("");
            }
        }
    }

    /**
     * 发送黑名单事件通知
     * @param jsonData 黑名单JSON数据
     */
    private void postBlackListEvent(String jsonData) {
        // Unlike applyBlackList, search results are only forwarded: event 309 carries the parsed
        // ids in payloadG, and blackList and its cache file stay unchanged. payloadG is null when
        // the reply is empty.
        synchronized (blackList) {
            ArrayList<Integer> list = parseUidList(jsonData);
            EventDispatcher.Event event = new EventDispatcher.Event(309);
            event.payloadG = list;
            EventDispatcher.getInstance().post(event);
        }
    }

    /**
     * Expects {"response_data": [...]} whose elements read as decimal id strings, and keeps the
     * first occurrence of each id in order: ["5","7","5"] gives [5,7]. Null or empty input returns
     * null. Any exception ends parsing and returns the ids gathered so far, which may be an empty
     * list.
     */
    private ArrayList<Integer> parseUidList(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(jsonData);
            JSONArray array = root.getJSONArray("response_data");
            for (int i = 0; i < array.length(); i++) {
                String uidStr = array.getString(i);
                int uid = Integer.parseInt(uidStr);
                if (!list.contains(uid)) {
                    list.add(uid);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * 从黑名单列表中移除用户
     * @param userId 用户ID
     */
    private void removeBlack(int userId) {
        synchronized(blackList) {
            if (blackList.contains(userId)) {
                // The Object cast selects Vector.remove(Object) rather than remove(int index);
                // without it uid 3 would remove the element at position 3.
                blackList.remove((Object) userId);
            }
        }
    }

    /**
     * 从关注列表中移除用户
     * @param userId 用户ID
     */
    private void removeFocus(int userId) {
        synchronized(focusList) {
            if (focusList.contains(userId)) {
                focusList.remove((Object) userId);
            }
        }
        // 同时从好友列表中移除
        removeFriend(userId);
    }

    private void removeFriend(int userId) {
        synchronized(friendList) {
            if (friendList.contains(userId)) {
                friendList.remove((Object) userId);
            }
        }
    }

    /**
     * Keeps a per-day record of followed uids in LoginPrefs as a space-padded string such as " 12
     * 34 ". today only acts as a flag, nonzero when the stored day is today. Otherwise the record
     * and "key_liked_sid" are emptied and the day stamp is moved to now before the uid is added.
     */
    private void recordFocusedToday(int userId) {
        long today = DateUtil.isSameDay(LoginPrefs.getInstance().getLong("key_last_day", 0L)) ? System.currentTimeMillis() : 0L;
        String focused = "";

        if (today == 0L) {
            LoginPrefs.getInstance().putString("key_focused_uid", "");
            LoginPrefs.getInstance().putString("key_liked_sid", "");
            LoginPrefs.getInstance().putLong("key_last_day", System.currentTimeMillis());
        } else {
            focused = LoginPrefs.getInstance().getString("key_focused_uid", "");
        }

        // Spaces on both sides make indexOf match whole ids only: " 12 " is not found inside " 112
        // ", so uid 12 is still recorded after 112.
        String formattedUid = " " + userId + " ";
        // A uid already recorded today is not appended a second time.
        if (focused.indexOf(formattedUid) < 0) {
            LoginPrefs.getInstance().putString("key_focused_uid", focused + formattedUid);
        }
    }

    private void saveFansJson(String json) {
        File file = new File(FileUtil.downloadPath(), userFileName("fans_uid_list_json"));
        FileUtil.saveStringToFile(file, json, false);
    }

    private void saveFocusJson(String json) {
        File file = new File(FileUtil.downloadPath(), userFileName("focus_uid_list_json"));
        FileUtil.saveStringToFile(file, json, false);
    }

    private void saveFriendsJson(String json) {
        File file = new File(FileUtil.downloadPath(), userFileName("friends_uid_list_json"));
        FileUtil.saveStringToFile(file, json, false);
    }

    private void saveBlackJson(String json) {
        File file = new File(FileUtil.downloadPath(), userFileName("black_uid_list_json"));
        FileUtil.saveStringToFile(file, json, false);
    }

    /**
     * 显示移除黑名单确认对话框
     * @param message 提示信息
     * @param userId 要移除的用户ID
     */
    private void showRemoveBlackDialog(String message, int userId) {
        if (dialog == null) {
            Activity activity = ActivityStack.getTopActivity();
            if (activity == null) {
                // With no foreground activity nothing is shown, and pendingBlackUid keeps its old
                // value.
                return;
            }

            dialog = new TextTipDialog(activity);
            dialog.setGravity(Gravity.CENTER);

            // Both listeners are built once with the dialog, so later calls only change the
            // message and pendingBlackUid.
            ItemChangeListener cancelListener = new ItemChangeListener() {
                @Override
                public void onItemChanged(RcDialog dialog, int position) {
                    dialog.cancel();
                }
            };
            dialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel), cancelListener);
            ItemChangeListener confirmListener = new ItemChangeListener() {
                @Override
                public void onItemChanged(RcDialog dialog, int position) {
                    dialog.cancel();
                    // 发送移除黑名单请求
                    sendDelBlack(pendingBlackUid);
                }
            };
            dialog.setOkButton(ResourceProvider.getInstance().getString(R.string.remove_black), confirmListener);
        } else if (dialog.getActivity().isFinishing()) {
            // 如果之前的Activity已经销毁，重新创建对话框
            dialog = null;
            showRemoveBlackDialog(message, userId);
            return;
        }

        // Set before show so the confirm listener sends DelBlackList for this uid and not for an
        // earlier one.
        pendingBlackUid = userId;
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Builds a follow request; action defaults to "FocusExt". The scene value is read once, sent
     * in params and copied into event.result, then reset to 0 so it applies to this request only.
     * The prepared event travels as extra data and case 7 of onResult completes and posts it;
     * payloadH must hold the target uid as an Integer because case 7 casts it back.
     */
    private void sendFocusRequest(int targetUid, int eventId, int arg1, Object extraData, String action, int flag) {
        String actionName = (action == null) ? "FocusExt" : action;

        HashMap<String, Object> params = new HashMap<>();
        params.put("action", actionName);
        params.put("uid", "" + App.getInstance().getUserId());
        params.put("token", "" + App.getInstance().getToken());
        params.put("singerUid", targetUid);
        // Both callers in this class pass 0 for flag.
        params.put("poke", flag);

        SharedIntHolder.Accessor sceneHolder = SharedIntHolder.accessor;
        params.put("scene", sceneHolder.getValue());

        EventDispatcher.Event event = new EventDispatcher.Event(eventId);
        event.payloadG = arg1;
        event.payloadH = targetUid;
        event.payloadK = extraData;
        event.result = sceneHolder.getValue();
        sceneHolder.setValue(0); // 重置场景值

        // Request code 7 routes the reply to the follow branch of onResult.
        HttpsUtils.request(UrlConfig.indexUrl, actionName, HttpsUtils.HttpMethod.GET, params, this, 7, event);
    }

    /**
     * 添加用户到黑名单列表
     * @param userId 用户ID
     * @return 是否成功添加
     */
    private boolean addBlack(int userId) {
        // Unfollows first, which also unfriends, so a blocked id leaves the other outgoing lists.
        // Returns true only if the id was newly inserted at index 0.
        removeFocus(userId);
        synchronized(blackList) {
            if (!blackList.contains(userId)) {
                blackList.add(0, userId);
                return true;
            }
            return false;
        }
    }

    /**
     * 添加关注
     */
    private boolean addFocus(int userId, boolean focusFriend) {
        // The friend add happens even when the id is already followed; the return value reflects
        // only the focus list. For example, an id already followed but not yet a friend becomes a
        // friend and the method returns false.
        if (focusFriend) {
            addFriend(userId);
        }
        synchronized (focusList) {
            if (!focusList.contains(userId)) {
                focusList.add(0, userId);
                return true;
            }
            return false;
        }
    }

    private boolean addFriend(int userId) {
        synchronized (friendList) {
            if (!friendList.contains(userId)) {
                friendList.add(0, userId);
                return true;
            }
            return false;
        }
    }

    private String readBlackJson() {
        File file = new File(FileUtil.downloadPath(), this.userFileName("black_uid_list_json"));
        return FileUtil.readFile(file, false);
    }

    private String readFansJson() {
        File file = new File(FileUtil.downloadPath(), userFileName("fans_uid_list_json"));
        return FileUtil.readFile(file, false);
    }


    /**
     * Copies under the lock and returns the copy; later changes on either side do not reach the
     * other.
     */
    public ArrayList<Integer> getFans() {
        ArrayList<Integer> fansCopy = new ArrayList<>();
        synchronized (fansList) {
            fansCopy.addAll(fansList);
        }
        return fansCopy;
    }



    /**
     * Asks the server how the current user and targetUid are related. Case 12 of onResult posts
     * event 312 with the reply's status in payloadG, and posts nothing if the reply does not
     * parse.
     */
    public void queryFocusRelation(int targetUid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "userExt.getFocusRelationship");
        params.put("uid", App.getInstance().getUserId());
        params.put("fans", targetUid);
        params.put("token", App.getInstance().getToken());

        HttpsUtils.request(UrlConfig.indexUrl,
                "userExt.getFocusRelationship",
                HttpsUtils.HttpMethod.GET,
                params,
                this,
                12,
                null);
    }

    /**
     * 获取关注列表副本
     */
    public ArrayList<Integer> getFocusList() {
        ArrayList<Integer> focusCopy = new ArrayList<>();
        synchronized (focusList) {
            focusCopy.addAll(focusList);
        }
        return focusCopy;
    }

    public ArrayList<Integer> getFriendList() {
        ArrayList<Integer> friendCopy = new ArrayList<>();
        synchronized (friendList) {
            friendCopy.addAll(friendList);
        }
        return friendCopy;
    }

    /**
     * Rebuilds all four lists, first from cache and then from the server, on pool threads; returns
     * at once.
     */
    public void refreshAsync() {
        ThreadPools.getInstance().executeShort(this::loadAndRefresh);
    }


    /**
     * Full blocked-list fetch; case 4 of onResult replaces blackList and its cache file on a 200
     * reply.
     */
    protected void requestBlackList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetBlackList");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());

        HttpsUtils.request(UrlConfig.indexUrl,
                "GetBlackList",
                HttpsUtils.HttpMethod.GET,
                params,
                this,
                4,
                null);
    }
    /**
     * Paged search of blocked users. Case 10 only posts the ids as event 309, so search results
     * never overwrite the stored list. query is left out when empty, asking for an unfiltered
     * page.
     */
    public void searchBlackList(String query, int start, int limit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetBlackList");
        if (!TextUtils.isEmpty(query)) {
            params.put("query", query);
        }
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("start", start);
        params.put("qty", limit);

        HttpsUtils.request(UrlConfig.indexUrl,
                "GetBlackList",
                HttpsUtils.HttpMethod.GET,
                params,
                this,
                10,
                null);
    }

    /**
     * 请求粉丝列表数据
     */
    protected void requestFansList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetFanList");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.indexUrl, "GetFanList", HttpsUtils.HttpMethod.GET, params, this, 2, null);
    }

    /**
     * 请求关注列表数据
     */
    protected void requestFocusList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetFocusList");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.indexUrl, "GetFocusList", HttpsUtils.HttpMethod.GET, params, this, 1, null);
    }

    /**
     * 请求好友列表数据
     */
    protected void requestFriendList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetFriendList");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.indexUrl, "GetFriendList", HttpsUtils.HttpMethod.GET, params, this, 3, null);
    }


    /**
     * keyword is sent again as the request's extra data; case 11 copies it into event.result so a
     * listener can match results to the search that produced them.
     */
    public void searchFriends(String keyword, int page, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "friend.searchFriend");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("keyword", keyword);
        params.put("start", page);
        params.put("limit", pageSize);

        HttpsUtils.request(UrlConfig.indexUrl,
 "friend.searchFriend",
                HttpsUtils.HttpMethod.GET,
                params,
                this,
                11,
                keyword);
    }

    /**
     * 发送取消关注请求
     * @param targetUid 目标用户ID
     * @param eventId 事件ID
     * @param arg1 参数
     * @param action 操作类型
     */
    public void sendUnfocus(int targetUid, int eventId, int arg1, String action) {
        String actionName = (action == null) ? "UnFocus" : action;

        HashMap<String, Object> params = new HashMap<>();
        params.put("action", actionName);
        params.put("uid", "" + App.getInstance().getUserId());
        params.put("token", "" + App.getInstance().getToken());
        params.put("singerUid", targetUid);

        // Same one-shot scene handling as sendFocusRequest but using CounterHolder. The values go
        // in a Bundle, and case 8 rebuilds the event from the "eventId", "arg1" and "arg2" keys,
        // so those keys must match there.
        CounterHolder.CounterAccessor counterHolder = CounterHolder.accessor;
        params.put("scene", counterHolder.getValue());

        Bundle bundle = new Bundle();
        bundle.putInt("eventId", eventId);
        bundle.putInt("arg1", arg1);
        bundle.putInt("arg2", targetUid);
        counterHolder.setValue(0); // 重置场景值

        // Request code 8 routes the reply to the unfollow branch of onResult.
        HttpsUtils.request(UrlConfig.indexUrl, action, HttpsUtils.HttpMethod.GET, params, this, 8, bundle);
    }

    /**
     * The uid travels as extra data; case 6 posts event 3302 and removes it from blackList only
     * after the server confirms.
     */
    public void sendDelBlack(int userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "DelBlackList");
        params.put("peerUid", userId);
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());

        HttpsUtils.request(UrlConfig.indexUrl,
                "DelBlackList",
                HttpsUtils.HttpMethod.GET,
                params,
                this,
                6,
                userId);
    }

    /**
     * 取消关注用户
     * @param targetUid 目标用户ID
     * @param eventId 事件ID
     */
    public void unfocus(int targetUid, int eventId) {
        // Sends with arg1 0 and a null action, so the request action becomes "UnFocus"; the result
        // comes back as an event with id eventId.
        unfocusAsync(targetUid, eventId, 0, null);
    }

    /**
     * 异步取消关注用户
     * @param targetUid 目标用户ID
     * @param eventId 事件ID
     * @param arg1 参数
     * @param action 操作类型
     */
    public void unfocusAsync(int targetUid, int eventId, int arg1, String action) {
        // Moves the network call off the caller's thread onto the long-task pool.
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                sendUnfocus(targetUid, eventId, arg1, action);
            }
        });
    }

    /**
     * HTTP请求回调
     * @param statusCode HTTP状态码
     * @param responseData 响应JSON
     * @param requestCode 请求代码
     * @param extraData 额外数据
     */
    @Override
    public void onResult(int statusCode, String responseData, int requestCode, Object extraData) {
        // Codes sent from this class: 1 to 4 list fetches, 5 and 6 block add and remove, 7 and 8
        // follow and unfollow, 10 blocked search, 11 friend search, 12 relation query, 13
        // multi-follow. Full-list replies are applied on the short-task pool so JSON parsing and
        // file writes run off this callback.
        switch (requestCode) {
            case 1: // 获取关注列表
                if (statusCode == 200) {
                    ThreadPools.getInstance().executeShort(() -> applyFocusList(responseData));
                }
                break;
            case 2: // 获取粉丝列表
                // Built before the status check so each reply posts one event 305: on success from
                // applyFansList, on failure right here with netInvalid set.
                EventDispatcher.Event fansEvent = new EventDispatcher.Event(305);
                if (statusCode == 200) {
                    ThreadPools.getInstance().executeShort(() -> applyFansList(responseData, fansEvent));
                } else {
                    fansEvent.netInvalid = true;
                    EventDispatcher.getInstance().post(fansEvent);
                }
                break;
            case 3: // 获取好友列表
                // Same shape as the fans case with event 310; a failure posts with ignoreResult
                // false and the list unchanged.
                EventDispatcher.Event friendEvent = new EventDispatcher.Event(310);
                if (statusCode == 200) {
                    ThreadPools.getInstance().executeShort(() -> applyFriendList(responseData, friendEvent));
                } else {
                    friendEvent.ignoreResult = false;
                    EventDispatcher.getInstance().post(friendEvent);
                }
                break;
            case 4: // 获取黑名单列表
                // A failed follow or block fetch posts nothing and leaves the current list as it
                // is.
                if (statusCode == 200) {
                    ThreadPools.getInstance().executeShort(() -> applyBlackList(responseData));
                }
                break;
            case 5: // 添加黑名单请求
                try {
                    if (statusCode == 200) {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        // extraData is the uid boxed by sendAddBlack, and the cast unboxes it.
                        // Success posts 3301 and then updates the lists; a server error posts 3305
                        // with its message. A non-200 status or an unparsable body posts nothing.
                        if (ResponseParser.isResponseWithoutCode(jsonResponse)) {
                            // 添加成功
                            EventDispatcher.Event addBlackEvent = new EventDispatcher.Event(3301);
                            addBlackEvent.payloadG = extraData;
                            EventDispatcher.getInstance().post(addBlackEvent);
                            addBlack((int) extraData);
                        } else {
                            // 添加失败
                            EventDispatcher.Event errorEvent = new EventDispatcher.Event(3305);
                            errorEvent.message = ResponseParser.getErrorMessage(jsonResponse);
                            EventDispatcher.getInstance().post(errorEvent);
                        }
                    }
                } catch (JSONException e) {
                }
                break;
            case 6: // 移除黑名单请求
                try {
                    if (statusCode == 200 && ResponseParser.isResponseWithoutCode(new JSONObject(responseData))) {
                        // 移除黑名单成功
                        EventDispatcher.Event removeBlackEvent = new EventDispatcher.Event(3302);
                        removeBlackEvent.payloadG = extraData;
                        EventDispatcher.getInstance().post(removeBlackEvent);
                        removeBlack((int) extraData);
                    }
                } catch (JSONException ignored) {
                }
                break;
            case 7: // 关注请求
                // extraData is the event from sendFocusRequest, and every path below fills it and
                // posts it once at the end of the case.
                EventDispatcher.Event event = (EventDispatcher.Event) extraData;
                int targetUid = (int) event.payloadH;
                if (statusCode == 200) {
                    try {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        boolean isSuccess = ResponseParser.isResponseWithoutCode(jsonResponse);
                        JSONObject responseData2 = ResponseParser.getResponseData(jsonResponse);
                        if (isSuccess && responseData2.optBoolean("result")) {
                            // 关注成功
                            Object result = event.result;
                            if (result instanceof Integer) {
                                int resultCode = (int) result;
                                // Only scene values 7 or 8, as recorded when the request was sent,
                                // show the success toast.
                                if (resultCode == 7 || resultCode == 8) {
                                    TipToast.showMessage(App.getInstance(), App.getLocalizedString(R.string.focus_success));
                                }
                            }
                            event.ignoreResult = true;

                            // 检查是否为互相关注
                            boolean isMutualFollow = responseData2.optInt("type") == 1;
                            // A newly added follow is recorded for today and the count comes from
                            // UserInfoManager.updateFollowCount. An id already followed takes
                            // fansNum from the cached profile, or 0 if none is cached.
                            if (addFocus(targetUid, isMutualFollow)) {
                                recordFocusedToday(targetUid);
                                // 更新关注数量
                                event.payloadI = UserInfoManager.getInstance().updateFollowCount(targetUid, true);
                            } else {
                                // 如果用户已经在关注列表中，直接获取当前数量
                                UserInfo2 userInfo = UserInfoManager.getInstance().getCachedUser(targetUid);
                                if (userInfo == null) {
                                    event.payloadI = 0;
                                } else {
                                    event.payloadI = userInfo.fansNum;
                                }
                            }

                            event.payloadJ = targetUid;
                            FAUtil.logEventLimited("focus_success");

                            // Adjust 上报
                            AdjustReportUtil.INSTANCE.reportRetentionDays(
                                    R.string.sev_focus_success,
                                    R.string.sec_focus_success,
                                    R.string.fir_focus_success);

                            // 上报关注超过5人的用户
                            if (focusList != null && focusList.size() >= 5) {
                                AdjustReportUtil.INSTANCE.reportRetentionDays(
                                        R.string.sev_focus_success_more_than5,
                                        0,
                                        0);
                            }
                        } else {
                            // 关注失败
                            event.ignoreResult = false;
                            // Code 20001 opens the unblock confirmation for this uid with the
                            // server's message; the event is still posted with the error.
                            if (ResponseParser.getResponseCode(jsonResponse) == 20001) {
                                // 用户在黑名单中，显示移除黑名单对话框
                                showRemoveBlackDialog(ResponseParser.getErrorMessage(jsonResponse), targetUid);
                            }
                            event.message = ResponseParser.getErrorMessage(jsonResponse);
                            event.code = ResponseParser.getResponseCode(jsonResponse);
                        }
                    } catch (JSONException e) {
                        event.ignoreResult = false;
                        event.parseError = true;
                    }
                } else {
                    event.ignoreResult = false;
                    event.netInvalid = true;
                }
                EventDispatcher.getInstance().post(event);
                break;

            case 8: // 取消关注请求
                // Rebuilds the event from the Bundle written by sendUnfocus, keyed by "eventId",
                // "arg1" and "arg2".
                Bundle bundle = (Bundle) extraData;
                event = new EventDispatcher.Event(bundle.getInt("eventId"));
                event.payloadG = bundle.getInt("arg1");
                event.payloadH = bundle.getInt("arg2");
                targetUid = (int) event.payloadH;

                if (statusCode == 200) {
                    try {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        if (ResponseParser.isResponseWithoutCode(jsonResponse)) {
                            // Success needs both an error-free response and response_data true.
                            // When response_data is false the event is posted without any flag set
                            // here.
                            boolean result = jsonResponse.getBoolean("response_data");
                            if (result) {
                                event.ignoreResult = true;
                                removeFocus(targetUid);
                                // 更新关注数量
                                event.payloadI = UserInfoManager.getInstance().updateFollowCount(targetUid, false);
                                event.payloadJ = targetUid;
                            }
                        } else {
                            event.ignoreResult = false;
                            // On this path payloadI carries the error message, while on success it
                            // carries the updated count, so listeners must check its type.
                            event.payloadI = ResponseParser.getErrorMessage(jsonResponse);
                            event.message = ResponseParser.getErrorMessage(jsonResponse);
                        }
                    } catch (JSONException e) {
                        event.parseError = true;
                    }
                } else {
                    event.netInvalid = true;
                }
                EventDispatcher.getInstance().post(event);
                break;

            case 9: // 批量关注请求
                if (statusCode == 200) {
                    try {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        boolean isSuccess = ResponseParser.isResponseWithoutCode(jsonResponse);
                        JSONObject responseData2 = ResponseParser.getResponseData(jsonResponse);

                        if (isSuccess && responseData2.optBoolean("result")) {
                            // 批量关注成功
                            JSONArray starUids = new JSONArray(responseData2.optString("star_uids"));
                            if (starUids.length() > 0) {
                                for (int i = 0; i < starUids.length(); i++) {
                                    int starUid = starUids.getInt(i);
                                    addFocus(starUid, false);
                                    recordFocusedToday(starUid);
                                }
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
                break;

            case 10: // 搜索黑名单请求
                if (statusCode == 200) {
                    ThreadPools.getInstance().executeShort(() -> postBlackListEvent(responseData));
                }
                break;

            case 11: // 搜索好友请求
                event = new EventDispatcher.Event(311);
                if (statusCode == 200) {
                    // Each response_data element becomes a UserInfo2 wrapped in a UserBase. If
                    // parsing fails partway, the entries built so far are still posted with
                    // ignoreResult true.
                    ArrayList<UserBase> friendList = new ArrayList<>();
                    try {
                        JSONObject root = new JSONObject(responseData);
                        if (ResponseParser.isResponseWithoutCode(root)) {
                            JSONArray array = root.optJSONArray("response_data");
                            for (int i = 0; i < array.length(); i++) {
                                UserInfo2 userInfo = UserInfo2.parseJson(array.getJSONObject(i));
                                UserBase userBase = new UserBase();
                                userBase.userId = userInfo.uid;
                                userBase.userInfo = userInfo;
                                friendList.add(userBase);
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                    event.ignoreResult = true;
                    event.payloadI = friendList;
                } else {
                    event.ignoreResult = false;
                }
                // Echoes the keyword passed by searchFriends so listeners can drop results for an
                // older search.
                event.result = extraData;
                EventDispatcher.getInstance().post(event);
                break;

            case 12: // 获取关注关系
                try {
                    JSONObject root = new JSONObject(responseData);
                    // Read without checking the HTTP status; a body lacking response_data.status
                    // throws, and the exception means nothing is posted.
                    int status = root.getJSONObject("response_data").getInt("status");

                    EventDispatcher.Event relationEvent = new EventDispatcher.Event(312);
                    relationEvent.payloadG = status;
                    EventDispatcher.getInstance().post(relationEvent);
                } catch (Exception ignored) {
                }
                break;

            case 13: // 批量关注扩展请求
                if (statusCode == 200) {
                    try {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        // extraData is the callbackData from sendMultiFocus. It must hold a "data"
                        // object and "callback" and "method" strings, otherwise the JSONException
                        // drops the reply silently.
                        JSONObject dataObj = (JSONObject) extraData;

                        if (ResponseParser.isSuccess(jsonResponse)) {
                            // Success writes ret 0 into data; the failure branch writes the server
                            // code and message instead, so a listener tells the two apart by ret,
                            // since both post 10648 with ignoreResult true.
                            dataObj.getJSONObject("data").put("ret", 0);

                            EventDispatcher.Event multiEvent = new EventDispatcher.Event(10648);
                            multiEvent.payloadG = dataObj.getString("callback");
                            multiEvent.payloadH = dataObj.getString("method");
                            multiEvent.payloadK = dataObj.toString();
                            multiEvent.ignoreResult = true;
                            EventDispatcher.getInstance().post(multiEvent);

                            // ids is expected as a comma-separated string, the format addFocusUids
                            // parses.
                            String ids = dataObj.getJSONObject("data").getString("ids");
                            RelationManager.getInstance().addFocusUids(ids);
                        } else {
                            // 如果批量关注失败，仍然发送回调事件，但包含错误信息
                            dataObj.getJSONObject("data").put("ret", ResponseParser.getResponseCode(jsonResponse));
                            dataObj.getJSONObject("data").put("msg", ResponseParser.getErrorMessage(jsonResponse));
                            EventDispatcher.Event failEvent = new EventDispatcher.Event(10648);
                            failEvent.payloadG = dataObj.getString("callback");
                            failEvent.payloadH = dataObj.getString("method");
                            failEvent.payloadK = dataObj.toString();
                            failEvent.ignoreResult = true;
                            EventDispatcher.getInstance().post(failEvent);
                        }
                    } catch (JSONException e) {
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Types 1 to 4 map to the follow, fans, friends and blocked fetches; any other value schedules
     * a task that does nothing.
     */
    public void requestListType(int type) {
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 1: // 关注列表
                        requestFocusList();
                        break;
                    case 2: // 粉丝列表
                        requestFansList();
                        break;
                    case 3: // 好友列表
                        requestFriendList();
                        break;
                    case 4: // 黑名单列表
                        requestBlackList();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The uid travels as extra data so case 5 can put it in event 3301 and add it to blackList.
     */
    public void sendAddBlack(int userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "AddBlackList");
        params.put("peerUid", userId);
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());

        HttpsUtils.request(UrlConfig.indexUrl, "AddBlackList", HttpsUtils.HttpMethod.GET, params, this, 5, userId);
    }

    /**
     * 清空所有列表数据
     */
    public void clearLists() {
        friendList.clear();
        blackList.clear();
        focusList.clear();
        fansList.clear();
    }

    /**
     * 检查用户是否在黑名单中
     *
     * @param userId 用户ID
     * @return 是否在黑名单中
     */
    public boolean isBlack(int userId) {
        // Answers from local state without a server call, so it is only as fresh as the last
        // refresh or local change.
        synchronized(blackList) {
            return blackList.contains(userId);
        }
    }

    /**
     * 检查用户是否被关注
     *
     * @param userId 用户ID
     * @return 是否被关注
     */
    public boolean isFocused(int userId) {
        synchronized(focusList) {
            return focusList.contains(userId);
        }
    }

    /**
     * 检查用户是否是粉丝
     *
     * @param userId 用户ID
     * @return 是否是粉丝
     */
    @Deprecated
    public boolean isFan(int userId) {
        synchronized(fansList) {
            return fansList.contains(userId);
        }
    }
    public boolean isFriend(int userId) {
        synchronized(friendList) {
            return friendList.contains(userId);
        }
    }

    /**
     * 关注用户
     *
     * @param targetUid 目标用户ID
     * @param eventId 事件ID
     */
    public void focus(int targetUid, int eventId) {
        // Sends with arg1 0, no extra object and a null action, so the request action becomes
        // "FocusExt".
        focusAsync(targetUid, eventId, 0, null);
    }

    /**
     * 异步关注用户
     *
     * @param targetUid 目标用户ID
     * @param eventId 事件ID
     * @param arg1 参数
     * @param object 附加数据
     * @param action 操作类型
     */
    public void focusAsyncWithObject(int targetUid, int eventId, int arg1, Object object, String action) {
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                // object is stored in event.payloadK and comes back on the event posted by case 7.
                sendFocusRequest(targetUid, eventId, arg1, object, action, 0);
            }
        });
    }

    /**
     * 异步关注用户
     *
     * @param targetUid 目标用户ID
     * @param eventId 事件ID
     * @param arg1 参数
     * @param action 操作类型
     */
    public void focusAsync(int targetUid, int eventId, int arg1, String action) {
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                sendFocusRequest(targetUid, eventId, arg1, null, action, 0);
            }
        });
    }

    /**
     * 批量添加关注用户ID
     *
     * @param idsString 逗号分隔的ID字符串
     */
    public void addFocusUids(String idsString) {
        // Parses comma-separated ids with spaces trimmed. Each id goes to index 0, so "3, 5"
        // leaves 5 ahead of 3. A non-numeric entry ends the loop, and ids before it stay added.
        if (idsString == null || idsString.isEmpty()) {
            return;
        }
        try {
            String[] ids = idsString.split(",");
            if (ids != null) {
                for (int i = 0; i < ids.length; i++) {
                    int userId = Integer.parseInt(ids[i].trim());
                    addFocus(userId, false);
                    recordFocusedToday(userId);
                }
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * 发送批量关注请求
     *
     * @param uids 用户ID字符串
     * @param callbackData 回调数据
     */
    public void sendMultiFocus(String uids, JSONObject callbackData) {
        // uids is sent as given in singerUids. Code 13 hands callbackData back to onResult, which
        // writes the outcome into its "data" object and posts it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "MultiFocusExt");
        params.put("uid", "" + App.getInstance().getUserId());
        params.put("token", "" + App.getInstance().getToken());
        params.put("singerUids", uids);

        HttpsUtils.request(UrlConfig.indexUrl, "MultiFocusExt", HttpsUtils.HttpMethod.GET, params, this, 13, callbackData);
    }
}
