/*
 * Sends purchase and permission-check requests through HttpsUtils, with this singleton as the
 * callback, and turns the replies into calls on every registered listener. Each request carries a
 * request code and an extra object, and both come back unchanged in onResult. The code picks the
 * parsing branch, and the extra restores the caller's context, such as which song and which caller
 * asked. onResult also parses codes 1, 2 and 5. Their extra must be a Long, a Bundle holding
 * lastReqTime and songId, and an Integer respectively. A listener has to be added before the reply
 * arrives to receive it.
 */
package app.billing;

import com.fensalin.singlite.deprecate.bean.user.ListenRecord;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import dialog.LoadingDialogManager;

import download2.HttpsUtils;
import download2.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐购买数据管理器
 * buyMusic - 购买音乐
 * checkPermission - 检查歌曲权限
 * 并把听众列表、未读数等请求结果分发给监听者
 */
public class MusicPurchaseManager implements HttpsUtils.Callback {

    /**
     * Created lazily by getInstance; the private constructor leaves it as the only instance.
     */
    private static MusicPurchaseManager instance;
    /**
     * Every parsed result is delivered to each entry in insertion order; addListener keeps out
     * duplicates.
     */
    private ArrayList<MusicPurchaseListener> listeners = new ArrayList<>();

    /**
     * One callback per request code: 4 buy, 3 permission, 2 song listeners, 1 own listeners, 5
     * unread count.
     */
    public interface MusicPurchaseListener {
        /**
         * isNetSuccess is the parsed response status, and isBuySuccess is true only when
         * response_data.msg equals "success".
         */
        void onBuyResult(boolean isNetSuccess, boolean isBuySuccess, int accompanyId, int from);

        /**
         * hasPermission is true only when response_data.permission equals 1; a missing field
         * counts as no permission.
         */
        void onPermissionChecked(boolean isSuccess, boolean hasPermission, int accompanyId, int from);

        /**
         * lastId is the listen time of the last record in listen_his, or the requested lastReqTime
         * when nothing was read.
         */
        void onSongListenersLoaded(int songId, int unreadListenIntro,
                                   int totalListenNumIntro, boolean isSuccess,
                                   long lastId, ArrayList<ListenRecord> listenRecordList);

        void onMyListenersLoaded(int unreadListenIntro,
                                 int totalListenNumIntro, boolean isSuccess,
                                 long lastId, ArrayList<ListenRecord> listenRecordList);

        /**
         * from is the Integer extra that travelled with the request.
         */
        void onUnreadCountLoaded(boolean isSuccess, int unreadCount, int from);
    }

    private MusicPurchaseManager() {
    }

    /**
     * Checks twice, once outside and once inside the class lock, so that concurrent first calls
     * create only one instance.
     */
    public static MusicPurchaseManager getInstance() {
        if (instance == null) {
            synchronized (MusicPurchaseManager.class) {
                if (instance == null) {
                    instance = new MusicPurchaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * 购买音乐
     *
     * @param type 1:乐币  2:点播券
     */
    public void buyMusic(int id, int type, int from) {
        // Offline: closes the loading dialog and shows a tip, but sends nothing, so no listener
        // callback follows.
        if (!NetworkUtils.isNetworkConnected()) {
            LoadingDialogManager.dismissCurrent();
            com.fensalin.singlite.deprecate.views.TipToast.showText(com.fensalin.singlite.App.getInstance(), com.fensalin.joyparty.R.string.net_is_invalid_tip);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "MyMusic.buyMusic");
        params.put("musicid", id);
        params.put("type", type);
        params.put("uid", com.fensalin.singlite.App.getInstance().getUserId());
        params.put("token", com.fensalin.singlite.App.getInstance().getToken());

        // Returned as extra in onResult; type later decides whether remain updates the wallet or
        // the ticket count.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("from", from);
        bundle.putInt("accompanyId", id);
        bundle.putInt("type",type);

        // Request code 4 routes the reply to the buy branch of onResult.
        HttpsUtils.request(app.build.UrlConfig.indexUrl, "MyMusic.buyMusic",
                HttpsUtils.HttpMethod.GET, params,
                this, 4, bundle);
    }

    /**
     * 检查歌曲权限
     */
    public void checkPermission(int accompanyId, int callerType) {
        // Same offline handling as buyMusic: no request and no callback.
        if (!NetworkUtils.isNetworkConnected()) {
            LoadingDialogManager.dismissCurrent();
            com.fensalin.singlite.deprecate.views.TipToast.showText(com.fensalin.singlite.App.getInstance(), com.fensalin.joyparty.R.string.net_is_invalid_tip);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "MyMusic.checkPermission");
        params.put("musicid", accompanyId);
        params.put("uid", com.fensalin.singlite.App.getInstance().getUserId());
        params.put("token", com.fensalin.singlite.App.getInstance().getToken());

        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("from", callerType);
        bundle.putInt("accompanyId", accompanyId);

        // Request code 3 routes the reply to the permission branch.
        HttpsUtils.request(app.build.UrlConfig.indexUrl, "MyMusic.checkPermission",
                HttpsUtils.HttpMethod.GET, params,
                this, 3, bundle);
    }

    /**
     * contains uses equals, so registering the same listener twice still yields one callback per
     * result.
     */
    public void addListener(MusicPurchaseListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MusicPurchaseListener listener) {
        listeners.remove(listener);
    }

    /**
     * A status other than 200 gets a toast for codes 4 and 3 only, and never reaches the
     * listeners. A JSONException anywhere in parsing is swallowed, which also skips every
     * callback.
     */
    @Override
    public void onResult(int success, String message, int requestCode, Object extra) {
        if (success != 200) {
            LoadingDialogManager.dismissCurrent();
            if (requestCode == 4) {
                com.fensalin.singlite.deprecate.views.TipToast.showText(com.fensalin.singlite.App.getInstance(), com.fensalin.joyparty.R.string.buy_in_failure_retry);
            } else if (requestCode == 3) {
                com.fensalin.singlite.deprecate.views.TipToast.showText(com.fensalin.singlite.App.getInstance(), com.fensalin.joyparty.R.string.net_time_out_retry);
            }
            return;
        }

        try {
            JSONObject response = new JSONObject(message);
            // Stays null when response_data is absent; the branches read it only when isSuccess is
            // true.
            JSONObject responseData = null;
            if (response.has("response_data")) {
                responseData = response.getJSONObject("response_data");
            }
            boolean isSuccess = app.util.ResponseParser.isResponseWithoutCode(response);

            switch (requestCode) {
                case 4:
                    // 购买音乐
                    android.os.Bundle bundle = (android.os.Bundle) extra;
                    int buyFrom = bundle.getInt("from");
                    int buyAccompanyId = bundle.getInt("accompanyId");
                    int type = bundle.getInt("type");
                    boolean isBuySuccess = false;
                    if (isSuccess) {
                        // optString yields an empty string for a missing msg, so a missing msg
                        // counts as a failed purchase.
                        isBuySuccess = responseData.optString("msg").equals("success");
                        // Writes the server's remaining amount into the cached self user. For
                        // example, type 2 with remain 5 sets musicTicketTotal to 5.
                        if(isBuySuccess && responseData.has("remain")){
                            int remain = responseData.getInt("remain");
                            com.fensalin.singlite.deprecate.bean.user.UserInfo2 user = UserInfoManager.getInstance().getSelfUser();
                            if(type==1){
                                user.walletBalance = remain;
                            }else{
                                user.musicTicketTotal = remain;
                            }
                            // Wraps the updated user under key 0 so it can go through cacheUsers.
                            android.util.SparseArray<com.fensalin.singlite.deprecate.bean.user.UserInfo2> users = new android.util.SparseArray<com.fensalin.singlite.deprecate.bean.user.UserInfo2>();
                            users.put(0,user);
                            UserInfoManager.getInstance().cacheUsers(users);
                        }
                    } else {
                        // If response_status or its code is missing, this throws, and the catch
                        // drops the listener callbacks for this reply.
                        int code = response.getJSONObject("response_status").getInt("code");
                        com.fensalin.singlite.deprecate.views.TipToast.showMessage(com.fensalin.singlite.App.getInstance(), app.util.ResourceProvider.getInstance().getString(com.fensalin.joyparty.R.string.buy_in_failure) + "(" + code + ")");
                    }
                    // Listeners are told on both status outcomes, so they can close their own
                    // loading state.
                    for (MusicPurchaseListener listener : listeners) {
                        listener.onBuyResult(isSuccess, isBuySuccess, buyAccompanyId, buyFrom);
                    }
                    break;

                case 3:
                    android.os.Bundle bundle2 = (android.os.Bundle) extra;
                    int checkFrom = bundle2.getInt("from");
                    int checkAccompanyId = bundle2.getInt("accompanyId");
                    int permission = 0;
                    // permission defaults to 0, so failure or a missing field both report no
                    // permission.
                    if (isSuccess && responseData.has("permission")) {
                        permission = responseData.getInt("permission");
                    }
                    for (MusicPurchaseListener listener : listeners) {
                        listener.onPermissionChecked(isSuccess, permission == 1, checkAccompanyId, checkFrom);
                    }
                    break;

                case 2:
                    android.os.Bundle bundle3 = (android.os.Bundle) extra;
                    // A lastReqTime of 0 marks the first page, the only page written to the cache
                    // file.
                    long lastTime2 = bundle3.getLong("lastReqTime");
                    int songId = bundle3.getInt("songId");
                    // Counts are kept as strings until the listeners are notified, where
                    // Integer.valueOf converts them; absent fields stay "0".
                    String totalListenNumIntro3 = "0";
                    String unreadListenIntro3 = "0";
                    ArrayList<ListenRecord> listenRecordList3 = new ArrayList<>();
                    if (isSuccess) {
                        if (responseData.has("today_num")) {
                            unreadListenIntro3 = responseData.getString("today_num");
                        }
                        if (responseData.has("total_num")) {
                            totalListenNumIntro3 = responseData.getString("total_num");
                        }
                        // getJSONArray throws when listen_his is missing, which skips the
                        // callbacks through the catch.
                        JSONArray arr3 = responseData.getJSONArray("listen_his");
                        arr3.toString();
                        // Only a non-empty first page overwrites this_song_listener_list with the
                        // whole response_data.
                        if (lastTime2 == 0 && arr3.length() > 0) {
                            FileUtil.saveStringToFile(new File(FileUtil.downloadPath(), "this_song_listener_list"),
                                    responseData.toString(), false);
                        }
                        int len = arr3.length();
                        for (int i = 0; i < len; i++) {
                            ListenRecord lr = ListenRecord.fromJson(arr3.getJSONObject(i));
                            // Advanced for every record, so it ends at the last element's time.
                            // For example, times 300, 200 and 100 give lastId 100, the cursor for
                            // the next page.
                            lastTime2 = Long.valueOf(lr.getListenTime());
                            // Records without user info still move the cursor but are left out of
                            // the delivered list.
                            if (lr.getUserInfo() != null) {
                                listenRecordList3.add(lr);
                            }
                        }
                    }
                    for (MusicPurchaseListener listener : listeners) {
                        listener.onSongListenersLoaded(songId, Integer.valueOf(unreadListenIntro3),
                                Integer.valueOf(totalListenNumIntro3), isSuccess,
                                lastTime2, listenRecordList3);
                    }
                    break;

                case 1:

                    // The extra for code 1 is the boxed request cursor; 0 means first page.
                    long lastTime = (Long) extra;
                    String totalListenNumIntro = "0";
                    String unreadListenIntro = "0";
                    ArrayList<ListenRecord> listenRecordList = new ArrayList<>();
                    if (isSuccess) {
                        if (responseData.has("today_num")) {
                            unreadListenIntro = responseData.getString("today_num");
                        }
                        if (responseData.has("total_num")) {
                            totalListenNumIntro = responseData.getString("total_num");
                        }
                        JSONArray arr = responseData.getJSONArray("listen_his");
                        arr.toString();
                        // Same first-page rule as code 2, cached to my_song_listener_list.
                        if (lastTime == 0 && arr.length() > 0) {
                            FileUtil.saveStringToFile(new File(FileUtil.downloadPath(), "my_song_listener_list"),
                                    responseData.toString(), false);
                        }
                        int len = arr.length();
                        for (int i = 0; i < len; i++) {
                            ListenRecord lr = ListenRecord.fromJson(arr.getJSONObject(i));
                            // Same cursor rule as code 2: it ends at the last record's listen
                            // time.
                            lastTime = Long.valueOf(lr.getListenTime());
                            if (lr.getUserInfo() != null) {
                                listenRecordList.add(lr);
                            }
                        }
                    }
                    for (MusicPurchaseListener listener : listeners) {
                        listener.onMyListenersLoaded(Integer.valueOf(unreadListenIntro),
                                Integer.valueOf(totalListenNumIntro), isSuccess,
                                lastTime, listenRecordList);
                    }
                    break;

                case 5:
                    // unread_num arrives as a string and is parsed. Failure or absence reports 0.
                    int recordCount = 0;
                    if (isSuccess) {
                        if (responseData.has("unread_num")) {
                            recordCount = Integer.valueOf(responseData.getString("unread_num"));
                        }
                    }
                    for (MusicPurchaseListener listener : listeners) {
                        // The Integer extra is passed back as the caller tag.
                        listener.onUnreadCountLoaded(isSuccess, recordCount, (Integer) extra);
                    }
                    break;
            }
        } catch (JSONException e) {
            // ignore
        }
    }
}
