/*
 * Gathers the app's reporting paths in one place: server calls for clicks, songs, pushes, rockets
 * and uploaded files; analytics SDK events, timers and profile properties; a JSON log envelope
 * posted to a log URL; and the remote configuration that steers them. Every analytics call is sent
 * only when the signed-in uid is nonzero and equals the SDK's login id. Most of them put a sencli_
 * prefix on event names and property keys unless the text starts with $ or already contains
 * sencli_. HTTP request outcomes are appended as JSON lines to a monitor file, which flushLogFile
 * sends as one http_monitor log when a count or a timer fires; the writer and the flush share the
 * class lock. fetchConfig has to run first, because it creates that file and loads the shared
 * ReportConfig, which parse updates in place before event 5002 is posted.
 */
package app.diagnostics;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.billing.UserInfoManager;

import app.dordazo.PayPanelConfig;

import app.guide.MiroNexManager;

import app.eventbus.EventDispatcher;

import app.build.UrlConfig;

import app.model.MusicImportSwitch;

import app.util.AppInfo;
import app.util.DateUtil;
import app.util.DeviceInfo2;
import app.util.LoginPrefs;
import app.util.LogUtil;
import app.util.Md5Util;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ResponseParser;
import app.util.ThreadPools;

import app.util2.HashUtil;

import kotlin.Pair;

import com.facebook.appevents.AppEventsLogger;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.function.global.model.PartyMiroNexConfig;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import analytics.GridCell;
import analytics.RocketPrizeManager;
import analytics.WordFilter;

import download2.HttpsUtils;
import download2.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.Base642;

public class ReportUtil {
    /**
     * Monitor log file. It stays null until the first fetchConfig, and while it is null
     * logHttpRequest records nothing and flushLogFile returns at once.
     */
    private static File logFile;
    /**
     * Number of lines appended since the last flush, changed only under the class lock.
     * flushLogFile sets it back to 0, and each append copies it to LoginPrefs under httplogcount.
     */
    private static int logCount;

    /**
     * Screen names from the adjust config that could not be loaded as classes. trackScreen drops
     * $AppViewScreen events whose $screen_name is in this set. The set is rebuilt on each adjust
     * config response that contains ignore_acts.
     */
    private static HashSet<String> ignoredScreens = new HashSet<>();
    /**
     * Starts true and is replaced from is_audit on each successful parse. onConfigResponse hands
     * it to the guide manager even when parsing failed, so a failed first fetch passes true.
     */
    private static boolean isAudit = true;
    public static ArrayList<String> allowedActions = new ArrayList<>();
    /** Page URLs (prefixes) whose load timings and failures the web view reports as h5_warning. */
    public static ArrayList<String> h5TrackUrls = new ArrayList<>();
    public static JSONArray pendingEvents;
    /**
     * The only ReportConfig that getConfig hands out. parse writes into this instance instead of
     * making a new one, so callers can keep the reference.
     */
    private static final ReportConfig config = new ReportConfig();

    /**
     * Main-thread timer for the monitor log. Message 1 flushes the file and re-arms itself after
     * httpReportFreq milliseconds. A value of 0, which parse stores when http_reportFeq is absent,
     * stops the re-arming after that flush. The default of 86400000 ms is 24 hours. logHttpRequest
     * restarts the cycle whenever the count threshold is reached.
     */
    private static Handler flushHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ReportUtil.flushLogFile();
                if (ReportUtil.config.httpReportFreq != 0) {
                    ReportUtil.flushHandler.sendEmptyMessageDelayed(1, (long) ReportUtil.config.httpReportFreq);
                }
            }
        }
    };

    /**
     * Posts adjust.getUserChargeInfo to the index endpoint with the current uid and token.
     */
    public static void requestUserChargeInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("action", "adjust.getUserChargeInfo");

        HttpsUtils.request(UrlConfig.indexUrl, "adjust.getUserChargeInfo", HttpsUtils.HttpMethod.POST, params, new HttpsUtils.Callback() {
            @Override
            public void onResult(int reqCode, String response, int leafCount, Object arg) {
                if (reqCode == 200) {
                    try {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.has("response_data")) {
                            jobj.getJSONObject("response_data");
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }, 0, null);
    }

    /**
     * Sends logTitle as the data field of a standard envelope, named logType, through postLog and
     * sendLog to the single-log URL.
     */
    public static void reportLog(String logType, String logTitle) {
        postLog(logType, logTitle);
    }

    public static void reportStat(String type, String body, HashMap<String, String> extraParams) {
        // type is appended to the query string exactly as given, with no URL encoding, so it must
        // already be safe for a query string.
        String url = "http://room.stats.example/index.php?a=rapp&m=stat&type=" + type;
        HttpsUtils.postFormAsync(url, body, extraParams, null, 0, null);
    }

    public static void reportActivityClick(int aid) {
        reportActivityClickFrom(aid, null);
    }

    /**
     * Sends two reports for one click: the server call activity.clickActivity, and an analytics
     * event. For example, aid 7 from referer "home" tracks sencli_click_banner with
     * sencli_click_banner_from=home, sencli_banner_id=7 and $is_first_time=true. A null referer is
     * still sent as a key with a null value.
     */
    public static void reportActivityClickFrom(int aid, String referer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("aid", aid);
        map.put("uid", App.getInstance().getUserId());
        map.put("token", App.getInstance().getToken());
        map.put("action", "activity.clickActivity");

        HttpsUtils.request(UrlConfig.indexUrl, "activity.clickActivity", HttpsUtils.HttpMethod.POST, map, null, 0, null);

        Map<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("click_banner_from", referer);
        eventMap.put("banner_id", aid);
        track2("click_banner", eventMap);
    }

    /**
     * Uploads the file under the content parameter, together with the business name. The File is
     * also passed as the request's extra argument, so the callback gets it back as arg. It is
     * deleted only after a 200 response whose response_data is true; any other outcome leaves the
     * file on disk.
     */
    public static void reportFile(String logName, File file) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("appname", App.getResString(R.string.report_app_name));
        map.put("uid", App.getInstance().getUserId());
        map.put("token", App.getInstance().getToken());
        map.put("business", logName);
        map.put("content", file);

        HttpsUtils.request(UrlConfig.applogUploadUrl, "reportFile", HttpsUtils.HttpMethod.POST, map, new HttpsUtils.Callback() {
            @Override
            public void onResult(int reqCode, String response, int leafCount, Object arg) {
                try {
                    if (reqCode == 200) {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.optBoolean("response_data")) {
                            File fileToDelete = (File) arg;
                            fileToDelete.delete();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 0, file);
    }

    /**
     * Starts a new push report: passing null as the file name makes reportPushLog create and store
     * a push log file. ruleId is sent as push_task_type unless it is -1.
     */
    public static void reportPush(int uid, String seq, int type, String businessId, String logName, String suffix, int ruleId) {
        reportPushLog(null, uid, seq, type, businessId, logName, suffix, ruleId);
    }

    /**
     * Reports a push event to the URL chosen by type. Each new report is first saved as a file in
     * the push log directory, and that file is deleted once the server answers 200. Callers that
     * pass an existing file name re-send a report whose file is already on disk.
     */
    public static void reportPushLog(final String logFileName, int uid, String seq, int type, String businessId, String logName, String suffix, int pushType) {
        // A push without seq is neither written to a file nor sent.
        if (TextUtils.isEmpty(seq)) {
            return;
        }

        if (TextUtils.isEmpty(suffix)) {
            suffix = "";
        }

        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("push_id", seq);
        params.put("page_redirect", businessId);
        params.put("push_category", logName);
        String logFileNameToUse;

        // Types 1, 2 and 3 pick the receive, click and locate report URLs. Any other type gives an
        // empty URL string.
        if (type == 1) {
            logFileNameToUse = UrlConfig.pushRevReportUrl;
        } else if (type == 2) {
            logFileNameToUse = UrlConfig.pushClickReportUrl;
        } else if (type == 3) {
            logFileNameToUse = UrlConfig.pushLocateReportUrl;
        } else {
            logFileNameToUse = "";
        }

        params.put("uid", Integer.valueOf(uid));
        params.put("seq", seq);
        params.put("typeReceive", Integer.valueOf(type));
        params.put("sf_data", suffix);

        // -1 means no task type, and the key is left out of the request entirely.
        if (pushType != -1) {
            params.put("push_task_type", Integer.valueOf(pushType));
        }

        // A null name marks a new report. The name becomes pushlog_<seq>_<epoch millis>, for
        // example pushlog_a1_ followed by the current time for seq "a1". The params are then
        // written to that file on a background thread. A non-null name points to an existing file,
        // so nothing is written again.
        String targetLogFile = logFileName;
        if (targetLogFile == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("pushlog_");
            sb.append(seq);
            sb.append("_");
            sb.append(System.currentTimeMillis());
            targetLogFile = sb.toString();
            writePushLogAsync(params, targetLogFile);
        }

        final String finalLogFileName = targetLogFile;
        // The file is deleted only on a 200, on the short-task pool. For any other code the file
        // stays in the push log directory.
        HttpsUtils.request(logFileNameToUse, "pushlog", HttpsUtils.HttpMethod.GET, params, new HttpsUtils.Callback() {
            @Override
            public void onResult(int code, String result, int i, Object obj) {
                if (code == 200) {
                    ThreadPools.getInstance().executeShort(() -> ReportUtil.deletePushLog(finalLogFileName));
                }
            }
        }, 0, null);
    }

    /**
     * Resolves the name inside FileUtil.pushLogPath(), the same directory that writePushLogFile
     * writes to.
     */
    private static void deletePushLog(String str) {
        FileUtil.deleteFile(new File(FileUtil.pushLogPath(), str).getPath());
    }

    /**
     * Static synchronized, so it holds the same class lock as the writer block in logHttpRequest.
     * The count is reset and the file emptied before the content is parsed, so lines appended
     * afterwards go into the next batch.
     */
    public synchronized static void flushLogFile() {
        if (logFile == null) {
            return;
        }

        logCount = 0;
        String fileContent = FileUtil.readFile(logFile, false).trim();
        // Entries leave the disk here, whatever happens to the upload that follows.
        FileUtil.saveStringToFile(logFile, "", false);

        if (TextUtils.isEmpty(fileContent)) {
            return;
        }

        // Lines are separated by CRLF, which is the separator logHttpRequest appends. A line that
        // is not valid JSON is skipped silently. For example, two valid lines and one broken line
        // send an array of two objects.
        String[] entries = fileContent.split("\r\n");
        JSONArray jArray = new JSONArray();
        for (int count = 0; count < entries.length; count++) {
            try {
                jArray.put(new JSONObject(entries[count]));
            } catch (JSONException e) {
            }
        }
        reportLog("http_monitor", jArray.toString());
    }

    /**
     * online_time carries timeReportSpace. It starts at 60, and parse keeps it at 60 or more; for
     * example, time_report_space 30 still reports 60.
     */
    public static void reportOnlineTime() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("uid", App.getInstance().getUserId());
        map.put("token", App.getInstance().getToken());
        map.put("action", "Raffle.timeReport");
        map.put("online_time", Integer.valueOf(getConfig().timeReportSpace));
        HttpsUtils.doRequest(UrlConfig.indexUrl, "Raffle.timeReport", HttpsUtils.HttpMethod.POST, map, null, 0, null, null, 0, false, true, true);
    }

    /**
     * Puts uid into the caller's own map, and privilege (isPayUser) too when the self user is
     * known, then tracks the event. useSensorsPrefix decides whether the name and keys, including
     * those two, get sencli_.
     */
    public static void trackWithUser(String eventName, HashMap<String, Object> properties, boolean useSensorsPrefix) {
        properties.put("uid", App.getInstance().getUserId());
        UserInfo2 selfUser = UserInfoManager.getInstance().getSelfUser();

        if (selfUser != null) {
            properties.put("privilege", selfUser.isPayUser);
        }
        trackInternal(eventName, properties, useSensorsPrefix);
    }

    /**
     * objArr alternates key and value. For example, ("target", "x", "n", 2) becomes {target=x,
     * n=2}, and uid and privilege are then added before prefixing.
     */
    public static void trackEventPairs(String eventName, Object... objArr) {
        trackWithUser(eventName, varargsToMap(objArr), true);
    }

    /**
     * The time is taken in epoch seconds on the calling thread, before the task moves to the
     * long-task pool, so a delay in the queue does not shift it.
     */
    public static void reportRocket(int rocketType, String arg) {
        long receivedMsgTime = System.currentTimeMillis() / 1000L;
        ThreadPools.getInstance().executeLong(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> reqParams = new HashMap<String, Object>();
                reqParams.put("uid", App.getInstance().getUserId());
                reqParams.put("token", App.getInstance().getToken());
                reqParams.put("action", "rocket.appReport");

                // rid is sent only when the prize manager is enabled and ObleRexJni currently
                // returns a room.
                if (RocketPrizeManager.getInstance().isEnabled()) {
                    RoomInfo roomInfo = ObleRexJni.getRoomInfo();
                    if (roomInfo != null) {
                        reqParams.put("rid", roomInfo.getRoomId());
                    }
                } else {
                    RocketPrizeManager.getInstance().shouldSkipPopup();
                }

                reqParams.put("platform", "2");
                reqParams.put("rocket_type", Integer.valueOf(rocketType));
                reqParams.put("received_msg_time", Long.valueOf(receivedMsgTime));

                // arg is wrapped as {"callback": arg}, and that object's text is sent in
                // extra_data.
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put("callback", arg);
                } catch (JSONException e) {
                }

                reqParams.put("extra_data", jObj.toString());
                // The host is the rocket. subdomain of UrlConfig.realDomain, not indexUrl.
                String reportUrl = "https://rocket." + UrlConfig.realDomain + "/index.php";
                HttpsUtils.request(reportUrl, "rocket.appReport", HttpsUtils.HttpMethod.POST, reqParams, null, 0, null);
            }
        });
    }

    @Deprecated
    public static void trackClick(HashMap<String, String> properties) {
        // The event name comes from getClickEventName, which walks the same map. HashMap order is
        // unspecified, so "first key" there means the first in hash order, not insertion order.
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            Iterator<Map.Entry<String, String>> entryIterator = properties.entrySet().iterator();
            JSONObject jsonObject = new JSONObject(toSensorsMap(properties));
            SensorsDataAPI.sharedInstance().track(getClickEventName(entryIterator), jsonObject);
        }
    }

    /**
     * Sends an event with no properties. It still carries $is_first_time, because trackInternal
     * puts an empty map in place of null.
     */
    public static void trackName(String eventName) {
        trackInternal(eventName, null, true);
    }

    public static void track2(String eventName, Map<String, Object> properties) {
        trackInternal(eventName, properties, true);
    }

    /**
     * Shared path for most events. An empty name sends nothing, and null properties become an
     * empty map. When usePrefixForNonSensors is false, both the name and the keys are left exactly
     * as given.
     */
    public static void trackInternal(String eventName, Map<String, Object> properties, boolean usePrefixForNonSensors) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        if (properties == null) {
            properties = new HashMap<>();
        }

        // The event goes out only when a user is signed in (uid nonzero) and the SDK's login id is
        // that uid as text. Otherwise it is dropped, not queued.
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            JSONObject jsonObject = new JSONObject(buildProperties(properties, usePrefixForNonSensors));
            String finalEventName = eventName;
            // For example, click_banner becomes sencli_click_banner, while $AppClick and
            // sencli_open are left unchanged.
            if (eventName.charAt(0) != '$' && !eventName.contains("sencli_") && usePrefixForNonSensors) {
                finalEventName = "sencli_" + eventName;
            }
            SensorsDataAPI.sharedInstance().track(finalEventName, jsonObject);
        }
    }

    public static void trackEventWithPairs(String eventName, Pair<String, Object>... properties) {
        // Collects the pairs into a map in order, so a repeated key keeps its last value, and then
        // prefixes them like track2.
        track2(eventName, pairsToMap(properties));
    }

    /** Events named by the share and profile screens. */
    public static void logEvent(String eventName) {
        trackName(eventName);
    }

    /** The share channel picked, by its display name. */
    public static void logShareTarget(int targetNameRes) {
        // The resource is turned into text first, so the event carries the display string, not the
        // id. It goes out as sencli_share_target with sencli_target, sencli_uid and, when known,
        // sencli_privilege.
        trackEventPairs("share_target", "target", ResourceProvider.getInstance().getString(targetNameRes));
    }

    public static void track(String eventName, Map<String, Object> properties) {
        track2(eventName, properties);
    }

    @SafeVarargs
    public static void reportEvent(String eventName, Pair<String, ?>... properties) {
        HashMap<String, Object> map = new HashMap<>();
        // A repeated key keeps the value of its last pair.
        for (Pair<String, ?> pair : properties) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        track2(eventName, map);
    }

    public static void startDurationEvent(String eventName) {
        // The name goes through the same prefix rule as in trackTimerEnd2, so a start and end with
        // the same name refer to the same SDK timer name.
        trackTimerStart2(eventName);
    }

    public static void endDurationEvent(String eventName, Map<String, String> properties) {
        // Copies the String map into an Object map for trackTimerEnd2. properties must not be
        // null, because the HashMap copy constructor throws on null.
        trackTimerEnd2(eventName, new HashMap<String, Object>(properties));
    }

    @Deprecated
    public static void trackEventArgs(String eventName, Object... args) {
        // Same key/value pairing as trackEventPairs, but without adding uid and privilege.
        track2(eventName, varargsToMap(args));
    }

    public static void trackRechargeClick(String rechargeEntrance) {
        // Uses a fixed name that already has its prefix. The key goes through toSensorsMap and
        // becomes sencli_recharge_entrance.
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            Map<String, String> props = new HashMap<>();
            props.put("recharge_entrance", rechargeEntrance);
            JSONObject jsonObject = new JSONObject(toSensorsMap(props));
            SensorsDataAPI.sharedInstance().track("sencli_RechargeClick", jsonObject);
        }
    }

    public static void trackScreen(HashMap<String, String> properties) {
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            // Screens listed from the adjust config as names that could not be loaded are not
            // reported. The check only applies when $screen_name is present.
            if (properties.get("$screen_name") != null && ignoredScreens.contains(properties.get("$screen_name"))) {
                return;
            }
            JSONObject jsonObject = new JSONObject(toSensorsMap(properties));
            SensorsDataAPI.sharedInstance().track("$AppViewScreen", jsonObject);
        }
    }

    public static void postLog(String param1, String param2) {
        sendLog(UrlConfig.reportSingleUrl, param1, param2);
    }

    /**
     * Builds one log envelope from app name, platform, uid, time, OS and app version, device ids,
     * login state, account, network and device text, with param2 as data, and posts its text as
     * the form body. A JSON error is swallowed, and the object built up to that point is still
     * sent.
     */
    public static void sendLog(String urlDef, String param1, String param2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appname", ResourceProvider.getInstance().getString(R.string.report_app_name));
            jsonObject.put("platform", "android");
            jsonObject.put("uid", String.valueOf(App.getInstance().getUserId()));
            jsonObject.put("ctime", DateUtil.formatDateTimeSec(System.currentTimeMillis()));
            String currentVersion = Build.VERSION.RELEASE;
            jsonObject.put("oversion", currentVersion);
            jsonObject.put("pversion", AppInfo.getVersionName(App.getInstance()));
            jsonObject.put("deviceid", DeviceInfo2.getDeviceId(App.getInstance()));
            jsonObject.put("logname", param1);
            jsonObject.put("logintype", String.valueOf(App.getInstance().state));
            jsonObject.put("account", App.getInstance().account);
            jsonObject.put("guid", DeviceInfo2.getUuid());

            GridCell networkInfo = NetworkUtils.getNetworkInfo();
            String networkType = "";
            if (networkInfo != null) {
                // row 2 means mobile and any other row means wifi. When no network info is
                // available, net is sent as an empty string.
                networkType = (networkInfo.row == 2) ? "mobile" : "wifi";
            }
            jsonObject.put("net", networkType);
            jsonObject.put("info", "system:Android " + currentVersion + ",brand:" + Build.BRAND + ",model:" + Build.MODEL);
            jsonObject.put("data", param2);
        } catch (JSONException e) {
        }
        HttpsUtils.postFormAsync(urlDef, jsonObject.toString(), null, null, 0, null);
    }

    public static void reportSongPlay(int songId, int userId, int playCount, int replayCount, int recommendCount, long duration, long totalDuration, int from) {
        HashMap<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("uid", App.getInstance().getUserId());
        reqParams.put("token", App.getInstance().getToken());
        reqParams.put("action", "song.playSongReport");
        reqParams.put("sid", songId);
        reqParams.put("mid", userId);
        reqParams.put("drags", playCount);
        reqParams.put("pause", replayCount);
        reqParams.put("recFlag", recommendCount);
        // Milliseconds become whole seconds by integer division; for example, 95500 gives 95, and
        // songTime is converted the same way.
        reqParams.put("playTime", duration / 1000);
        reqParams.put("songTime", totalDuration / 1000);
        reqParams.put("from", from);
        HttpsUtils.request(UrlConfig.indexUrl, "song.playSongReport", HttpsUtils.HttpMethod.POST, reqParams, null, 0, null);
    }

    private static void writePushLogAsync(final HashMap<String, Object> params, final String logName) {
        // Writes the file on the short-task pool, so reportPushLog does not wait for the disk
        // before sending the request.
        ThreadPools.getInstance().executeShort(() -> writePushLogFile(params, logName));
    }

    /**
     * Each param becomes a field of one JSON object, and that object's text replaces any content
     * already in pushLogPath()/logName, because the append flag is false.
     */
    private static void writePushLogFile(HashMap<String, Object> params, String logName) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
        }
        FileUtil.saveStringToFile(new File(FileUtil.pushLogPath(), logName), jsonObject.toString(), false);
    }

    private static HashMap<String, Object> toSensorsMap(Map<String, ?> properties) {
        return buildProperties(properties, true);
    }

    /**
     * Always adds $is_first_time=true first, so a caller key with the same name overwrites it.
     * Keys that start with $ or contain sencli_ are kept as they are; other keys get sencli_ only
     * when the flag is true. For example, {banner_id=7} becomes {$is_first_time=true,
     * sencli_banner_id=7}.
     */
    private static HashMap<String, Object> buildProperties(Map<String, ?> properties, boolean usePrefixForNonSensors) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("$is_first_time", true);

        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (entry.getKey().charAt(0) == '$' || entry.getKey().contains("sencli_") || !usePrefixForNonSensors) {
                map.put(key, value);
            } else {
                map.put("sencli_" + key, value);
            }
        }
        return map;
    }

    /**
     * A first key that contains click_ is used at once, with sencli_ added if missing. Otherwise
     * the remaining keys are searched for one. For example, iteration order [a, click_x] gives
     * sencli_click_x, and [a, b] gives a. A null iterator or an empty map gives $AppClick.
     */
    private static String getClickEventName(Iterator<Map.Entry<String, String>> entryIterator) {
        String str = "$AppClick";
        if (entryIterator != null && entryIterator.hasNext()) {
            String eventName = entryIterator.next().getKey().toString();
            if (!TextUtils.isEmpty(eventName) && eventName.contains("click_")) {
                str = !eventName.contains("sencli_") ? "sencli_" + eventName : eventName;
                return str;
            }

            // Falls back to the first key when no later key is a click key.
            while (entryIterator.hasNext()) {
                String key = entryIterator.next().getKey().toString();
                if (!TextUtils.isEmpty(key) && key.contains("click_")) {
                    eventName = key.contains("sencli_") ? key : "sencli_" + key;
                    break;
                }
            }

            if (TextUtils.isEmpty(eventName)) {
                return str;
            } else {
                return eventName;
            }
        }
        return str;
    }

    /**
     * A null array gives an empty map, and a later pair overwrites an earlier one with the same
     * key.
     */
    private static HashMap<String, Object> pairsToMap(Pair<String, Object>[] pairs) {
        HashMap<String, Object> map = new HashMap<>();
        if (pairs != null) {
            for (Pair<String, Object> pair : pairs) {
                map.put(pair.getFirst(), pair.getSecond());
            }
        }
        return map;
    }

    /**
     * Only even indices are read as keys, each paired with the element after it. A key that is not
     * a String fails the cast and is stored by its toString() instead; for example, (5, "v")
     * yields {"5"="v"}.
     */
    private static HashMap<String, Object> varargsToMap(Object[] objArr) {
        HashMap<String, Object> map = new HashMap<>();
        if (objArr != null) {
            for (int i = 0; i < objArr.length; i++) {
                if (i % 2 == 0) {
                    try {
                        map.put((String) objArr[i], objArr[i + 1]);
                    } catch (Exception e) {
                        LogUtil.warn("ReportUtil", "getMapFromPairs--->e:" + e.getMessage());
                        String str = objArr[i].toString();
                        map.put(str, objArr[i + 1]);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Maps a fixed set of source labels to their codes as strings, and passes "101" and "102"
     * through unchanged. A null or unlisted label gives "0", because each comparison calls equals
     * on the constant.
     */
    public static String getGiftTypeCode(String giftTypeName) {
        if ("其他".equals(giftTypeName)) {
            return "0";
        } else if ("钱包".equals(giftTypeName)) {
            return "1";
        } else if ("礼物面板".equals(giftTypeName)) {
            return "3";
        } else if ("余额不足弹窗".equals(giftTypeName)) {
            return "4";
        } else if ("\u9996\u5132".equals(giftTypeName)) {
            return "5";
        } else if ("特惠".equals(giftTypeName)) {
            return "6";
        } else if ("k\u623f\u9001\u79ae".equals(giftTypeName)) {
            return "31";
        } else if ("\u4f5c\u54c1\u9001\u79ae".equals(giftTypeName)) {
            return "32";
        } else if ("101".equals(giftTypeName)) {
            return "101";
        } else if ("102".equals(giftTypeName)) {
            return "102";
        } else {
            return "0";
        }
    }

    /**
     * Always the same instance, so values read from it reflect the latest successful parse.
     */
    public static ReportConfig getConfig() {
        return config;
    }

    /**
     * Always applies the prefix, with no flag: the name changes unless it starts with $ or
     * contains sencli_, and the keys go through toSensorsMap. trackTimerStart2 uses the same rule,
     * so start("song") and end("song") both refer to sencli_song.
     */
    public static void trackTimerEnd2(String eventName, Map<String, Object> properties) {
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            JSONObject jsonObject = new JSONObject(toSensorsMap(properties));
            String finalEventName = eventName;
            if (eventName.charAt(0) != '$' && !eventName.contains("sencli_")) {
                finalEventName = "sencli_" + eventName;
            }
            SensorsDataAPI.sharedInstance().trackTimerEnd(finalEventName, jsonObject);
        }
    }

    /**
     * The first call seeds defaults and sets the monitor log file. httpHost is null only before
     * applyDefaultConfig has run, because both it and parse only ever set a non-empty host.
     */
    public static void fetchConfig() {
        if (config.httpHost == null) {
            applyDefaultConfig();
            logFile = new File(FileUtil.logPath(), "http_monitor.log");
        }
        // Whether the user is a guest (uid 0) is read at call time and passed along with the
        // request.
        boolean isGuest = App.getInstance().getUserId() == 0;

        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "configure.get");
        params.put("uid", App.getInstance().getUserId());
        params.put("platform", "android");
        params.put("version", AppInfo.getVersionName(App.getInstance()));
        params.put("newUI", 2);
        params.put("bundleid", App.getInstance().getPackageName());

        HttpsUtils.requestWithHeaders(UrlConfig.indexUrl, "configure.get", HttpsUtils.HttpMethod.POST,
                params, (code, body, extra, tag) -> onConfigResponse(code, body, extra, tag),
                0, isGuest, null, 5, false);
    }

    public static void trackViewClick(View view, String content) {
        trackViewClickWithProps(view, content, null);
    }

    /**
     * Attaches properties to the view for the SDK's automatic click tracking instead of sending an
     * event now. A jsonObject passed in is changed in place, gaining sencli_click_content and
     * $is_first_time.
     */
    public static void trackViewClickWithProps(View view, String content, JSONObject jsonObject) {
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            try {
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                jsonObject.put("sencli_click_content", content);
                jsonObject.put("$is_first_time", true);
                SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Any failure leaves configData empty: a non-200 status, an unsuccessful response, bad Base64
     * or a decryption or parse error. applyConfig then skips parse, and the language pack, word
     * lists, guide flag and event 5002 still run on whatever config is already there.
     */
    private static void onConfigResponse(int statusCode, String responseData, int someNumber, Object isAuditObj) {
        String configData = "";
        if (statusCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (ResponseParser.isSuccess(jsonObject)) {
                    // response_data is Base64 text, decrypted with the MD5 of the package name
                    String encryptedData = jsonObject.optString("response_data");
                    byte[] decodedBytes = Base642.decode(encryptedData);
                    String utf8String = new String(decodedBytes, "utf-8");
                    String packageMd5 = Md5Util.md5(App.getInstance().getPackageName(), "utf-8");
                    configData = HashUtil.xorCipher(utf8String, packageMd5);
                }
            } catch (Exception e) {
            }
        }

        applyConfig(configData, (Boolean) isAuditObj);
        MiroNexManager.getInstance().setGuideVisible(isAudit);
        // Event 5002 is posted after every response, successful or not, so listeners can read the
        // config from this point on.
        EventDispatcher.getInstance().post(new EventDispatcher.Event(5002));
    }

    public static void profileSet2(Map<String, Object> properties) {
        profileSetInternal(properties, true);
    }

    /**
     * Uses the same key prefixing as buildProperties but adds no $is_first_time. Null properties,
     * or a failed login check, send nothing.
     */
    public static void profileSetInternal(Map<String, Object> properties, boolean usePrefixForNonSensors) {
        if (properties != null && App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            JSONObject jsonObject = new JSONObject();
            try {
                for (Map.Entry<String, Object> entry : properties.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (entry.getKey().charAt(0) == '$' || entry.getKey().contains("sencli_") || !usePrefixForNonSensors) {
                        jsonObject.put(key, value);
                    } else {
                        jsonObject.put("sencli_" + key, value);
                    }
                }
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            } catch (Exception e) {
            }
        }
    }

    public static void fetchAdjustConfig() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "adjust.getAdjustConfig");
        HttpsUtils.request(UrlConfig.indexPhpUrl, "adjust.getAdjustConfig", HttpsUtils.HttpMethod.POST,
                params, (code, body, extra, tag) -> onAdjustConfigResponse(code, body, extra, tag),
                0, null);
    }

    /**
     * Each ignore_acts entry names a screen for the SDK's auto-tracking to skip. In a name with |,
     * the last segment is loaded as a fragment class; for example, a|b|com.x.F ignores com.x.F as
     * a fragment. A plain name is loaded as an activity class. An entry whose class cannot be
     * loaded is kept as text in ignoredScreens.
     */
    private static void onAdjustConfigResponse(int statusCode, String responseData, int someNumber, Object obj) {
        if (statusCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (ResponseParser.isSuccess(jsonObject)) {
                    JSONArray ignoredActs = ResponseParser.getResponseData(jsonObject).getJSONArray("ignore_acts");
                    // Cleared only after ignore_acts has been read, so a response without it keeps
                    // the previous set.
                    ignoredScreens.clear();
                    for (int index = 0; index < ignoredActs.length(); index++) {
                        String klass = ignoredActs.getString(index);
                        try {
                            if (klass.contains("|")) {
                                String[] splitKlass = klass.split("\\|");
                                Class<?> fragmentClass = Class.forName(splitKlass[splitKlass.length - 1]);
                                SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(fragmentClass);
                            } else {
                                Class<?> activityClass = Class.forName(klass);
                                SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activityClass);
                            }
                        } catch (Exception exception) {
                            ignoredScreens.add(klass);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs once, on the first fetchConfig. It sets httpHost, the value fetchConfig checks, and
     * takes isWhiteUser from the value parse last stored under rm_white_user. httpReportCount is
     * not set here and stays 0 until a parse. With 0, every logHttpRequest entry triggers a flush.
     */
    private static void applyDefaultConfig() {
        try {
            config.isWhiteUser = PreferenceStore.getInstance().getBoolean("rm_white_user", false);
        } catch (Exception e) {
        }

        config.httpReportFreq = 86400000;
        config.downloadSpeed = 50;
        config.downloadAgentTime = 86400000;
        config.mvUploadType = 1;
        config.songUploadType = 0;
        config.radioQa = 0;
        config.radioVideoQa = 0;
        config.clickReportEnabled = true;
        config.clickReportFreq = 300000;
        config.clickReportCount = 30;
        config.hotFamilyMonthly = true;
        config.hotFamilyWeekly = true;
        config.newFamily = true;
        config.httpHost = UrlConfig.realDomain;
        config.singingRecEnabled = 0;
        config.reportFileAgora = false;
        config.canCloseLiveVideo = false;
        config.chorusPrecacheFrames = 12;
    }

    /**
     * If configString does not parse as JSON, or parse throws partway, the exception is swallowed
     * and the fields not yet set keep their values. The language pack from config.langPkg and the
     * word lists are refreshed in every case.
     */
    private static void applyConfig(String configString, boolean isAudit) {
        try {
            JSONObject jsonObject = new JSONObject(configString);
            ReportConfig.parse(jsonObject, isAudit);
        } catch (Exception exception) {
        }
        ResourceProvider.getInstance().loadLanguagePack(config.langPkg);
        WordFilter.Companion.getInstance().refreshWordLists();
    }

    /**
     * True when updateSwitchBackup has stored a nonzero backupTime.
     */
    public static boolean isBackup() {
        boolean result = PreferenceStore.getInstance().getLong("backupTime", 0L) != 0;
        LogUtil.info("TEST", "isBackup " + result);
        return result;
    }

    public static synchronized void updateSwitchBackup(boolean property) {
        // switchCount is stored in preferences, so it carries across app runs. For example, calls
        // one and two store 1 and 2, and the third stores 0 and toggles backupTime.
        int switchCount = PreferenceStore.getInstance().getInt("switchCount", 0);
        switchCount++;
        LogUtil.info("TEST", "switchBackup switchCount " + switchCount);
        if (switchCount >= 3) {
            PreferenceStore.getInstance().putInt("switchCount", 0);
            // Every third switch sets the backup time when unset and clears it when set.
            long currentTime = 0L;
            if (PreferenceStore.getInstance().getLong("backupTime", 0L) == 0L) {
                currentTime = System.currentTimeMillis();
            }
            PreferenceStore.getInstance().putLong("backupTime", currentTime);
            String formattedDate = DateUtil.formatDate(currentTime);
            LogUtil.info("TEST", "switchBackup set backupTime " + formattedDate);
        } else {
            PreferenceStore.getInstance().putInt("switchCount", switchCount);
        }
    }

    public static void trackTimerStart2(String eventName) {
        if (App.getInstance().getUserId() != 0 && String.valueOf(App.getInstance().getUserId()).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
            String finalEventName = eventName;
            if (eventName.charAt(0) != '$' && !eventName.contains("sencli_")) {
                finalEventName = "sencli_" + eventName;
            }
            SensorsDataAPI.sharedInstance().trackTimerStart(finalEventName);
        }
    }

    public static void logHttpRequest(String action, int httpcode, String httpmsg, int rescode, String errmsg, String remote_addr, long dns_lookup, long duration, String local_time) {
        ReportConfig config2 = config;
        // Records only after fetchConfig has set logFile, and only when the action list is null or
        // empty or contains action. An empty http_reportAction list therefore records every
        // action.
        if ((config2.httpReportActions == null || config2.httpReportActions.isEmpty() || config2.httpReportActions.contains(action)) && logFile != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action", action);
                obj.put("httpcode", httpcode);
                obj.put("httpmsg", httpmsg);
                obj.put("rescode", rescode);
                obj.put("errmsg", errmsg);
                obj.put("duration", duration);
                obj.put("remote_addr", remote_addr);
                obj.put("dns_lookup", dns_lookup);
                obj.put("local_time", local_time);
            } catch (JSONException unused) {
            }
            // Each entry is one JSON object followed by CRLF, the separator flushLogFile splits
            // on.
            StringBuilder rs = new StringBuilder();
            rs.append(obj.toString());
            rs.append("\r\n");

            String line = rs.toString();
            ThreadPools.getInstance().executeShort(new Runnable() {
                public void run() {
                    // Holds the class lock, the same lock flushLogFile's static synchronized uses.
                    // A flush therefore never reads the file in the middle of an append, and
                    // logCount matches the lines on disk.
                    synchronized (ReportUtil.class) {
                        FileUtil.saveStringToFile(ReportUtil.logFile, line, true);
                        ReportUtil.logCount++;
                        // When the count reaches httpReportCount, any pending timer message is
                        // removed, the file is flushed on this pool thread, and the timer restarts
                        // from now. For example, with 20 the twentieth line sends all 20; with 0
                        // or 1, every line is sent at once.
                        if (ReportUtil.config != null && ReportUtil.logCount >= ReportUtil.config.httpReportCount) {
                            ReportUtil.flushHandler.removeMessages(1);
                            ReportUtil.flushLogFile();
                            ReportUtil.flushHandler.sendEmptyMessageDelayed(1, (long) ReportUtil.config.httpReportFreq);
                        }
                        LoginPrefs.getInstance().putInt("httplogcount", ReportUtil.logCount);
                    }
                }

            });
        }
    }

    /**
     * Creates a new AppEventsLogger on each call, for the application context, and logs only the
     * event name, with no parameters.
     */
    public static void reportToFacebook(String event) {
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getInstance());
        logger.logEvent(event);
        Log.i("TEST", "report2FB " + event);
    }

    /**
     * Holds the server-driven switches. One instance lives in ReportUtil.config, and parse fills
     * it in place. Keys that parse reads with optInt, optString or optBoolean fall back to 0, an
     * empty string or false when missing, overwriting the applyDefaultConfig values. Only a few
     * fields get a floor or a fallback: timeReportSpace, homeRoomUpdateInterval, ktvScoreRepFreq,
     * chorusPrecacheFrames, httpHost and shareDomain.
     */
    public static class ReportConfig {
        public int ktvScoreRepFreq;
        /**
         * Evaluated when ReportConfig is initialized, which ReportUtil's static config field
         * triggers, so ResourceProvider must already be usable by then.
         */
        public static final String defaultConfigLayout = ResourceProvider.getInstance().getString(R.string.default_config_layout);
        public int payType;
        public int liveConnType;
        public int roomConnType;
        public int chorusPrecacheFrames;
        public int timeReportSpace;
        public int timeReportSwitch;
        public int redMarkUpdateInterval;
        /**
         * In milliseconds: parse multiplies http_reportFeq by 1000. ReportUtil reads this private
         * field directly as the enclosing class.
         */
        private int httpReportFreq;
        /**
         * Monitor lines per flush, taken from http_reportCnt. It is 0 until the first parse.
         */
        private int httpReportCount;
        /**
         * null before the first parse, and a new list after each one. Null or empty means
         * logHttpRequest records every action.
         */
        public ArrayList<String> httpReportActions;
        public int downloadSpeed;
        public int downloadAgentTime;
        public String chatSkinPrefix;
        /** Host the web view's pages are rewritten to when set. */
        public String webHost = "";
        public boolean showTicket;
        /**
         * Read from obleRexSendRecGift with Gson. If that key is missing or fails to map, the
         * previous value stays.
         */
        private PartyMiroNexConfig miroNexConfig;
        private JSONObject webConfig;
        public int mvUploadType;
        public int songUploadType;
        private String avatarImgResource;
        private String avatarConfig;
        private String avatarPatch;
        private String avatarBackupImgResource;
        private String avatarBackupConfig;
        private String avatarBackupPatch;
        public String medalUrlPrefix;
        public int radioQa;
        public int radioVideoQa;
        public boolean clickReportEnabled;
        public int clickReportFreq;
        public int clickReportCount;
        public boolean coinsMerchant;
        public int singingRecEnabled;
        public boolean roomPkEnabled;
        public String roomPkSid;
        public String roomPkMsg;
        public boolean reportArc;
        public String httpHost;
        public String imResourceHost;
        public boolean liveFeatureOn;
        public String sensitivePath;
        public String riskWordPath;
        public int recordType;
        public boolean familyTab;
        public boolean hotFamilyWeekly;
        public boolean hotFamilyMonthly;
        public boolean newFamily;
        public boolean reportFileAgora;
        public int inviteCodeSwitch;
        public boolean canCloseLiveVideo;
        public boolean inCommunityWhitelist;
        /**
         * Read from preferences at startup, and replaced only when parse is called with a false
         * flag.
         */
        private boolean isWhiteUser;
        private String langPkg;
        public int ktvRate;
        public int videoKtvRate;
        public int ktvRateMin;
        public int videoKtvRateMin;
        public String harmonyGuideVideo;
        public final ArrayList<Integer> musicImpLabels = new ArrayList<>();
        /**
         * Milliseconds between home room updates, never below 5000 once parse has run.
         */
        public long homeRoomUpdateInterval = 5000;
        public MusicImportSwitch musicImportSwitch = new MusicImportSwitch();
        public String vvs;
        public int appId;
        public String domain;
        public boolean statsReportEnabled;
        public boolean agoraLogUploadEnabled;
        public int networkQualityEnabled;
        public int audioQualityEnabled;
        public int inviteSwitch;
        public int openBoxSwitch;
        public int walletType;
        public boolean linkEnabled;
        public String shareDomain = UrlConfig.realDomain;
        /**
         * Uses postValue, so parse can run on any thread. Observers get the value on the main
         * thread, and only the latest value if several are posted before delivery.
         */
        public final androidx.lifecycle.MutableLiveData<Boolean> musicUpload = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);

        /**
         * Values held before any config call. applyDefaultConfig and parse overwrite most of them.
         */
        public ReportConfig() {
            this.payType = 0;
            this.liveConnType = 0;
            this.roomConnType = 0;
            this.recordType = 0;
            this.chorusPrecacheFrames = 12;
            this.timeReportSpace = 60;
            this.timeReportSwitch = 0;
            this.redMarkUpdateInterval = 300;
        }

        /**
         * Each flag is true only when its key is 1; for example, familyTab 2 turns the tab off.
         * Returns false only for a null object.
         */
        private static boolean parseFamilyConfig(ReportConfig reportConfig, JSONObject jSONObject) {
            if (jSONObject != null) {
                int familyTab = jSONObject.optInt("familyTab");
                int hotFamilyWeekly = jSONObject.optInt("hotFamilyWeekly");
                int hotFamilyMonthly = jSONObject.optInt("hotFamilyMonthly");
                int newFamily = jSONObject.optInt("newFamily");
                reportConfig.familyTab = familyTab == 1;
                reportConfig.hotFamilyWeekly = hotFamilyWeekly == 1;
                reportConfig.hotFamilyMonthly = hotFamilyMonthly == 1;
                reportConfig.newFamily = newFamily == 1;
                return true;
            }
            return false;
        }

        // Fills the shared config from the server's configure.get response.
        public static ReportConfig parse(JSONObject jSONObject, boolean z) {
            ReportConfig config = ReportUtil.config;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            JSONObject optJSONObject = jSONObject.optJSONObject("obleRexSendRecGift");
            if (optJSONObject != null) {
                try {
                    config.miroNexConfig = gson.fromJson(optJSONObject.toString(), PartyMiroNexConfig.class);
                } catch (Exception unused) {
                }
            }
            config.webConfig = jSONObject.optJSONObject("web");
            // An absent web_host sets webHost to an empty string.
            config.webHost = jSONObject.optString("web_host");
            JSONArray trackUrls = jSONObject.optJSONArray("h5_track_urls");
            // Each parse replaces h5TrackUrls with a new list, so code still holding the old list
            // keeps the old entries.
            ReportUtil.h5TrackUrls = new ArrayList<>();
            if (trackUrls != null) {
                for (int i = 0; i < trackUrls.length(); i++) {
                    ReportUtil.h5TrackUrls.add(trackUrls.optString(i));
                }
            }
            config.redMarkUpdateInterval = jSONObject.optInt("redMarkUpdateIntervalSecond");
            // The config gives seconds and the field stores milliseconds; for example, 300 becomes
            // 300000. A missing key gives 0, which stops the timer from re-arming.
            config.httpReportFreq = jSONObject.optInt("http_reportFeq") * 1000;
            config.httpReportCount = jSONObject.optInt("http_reportCnt");
            config.imResourceHost = jSONObject.optString("im_resource_host");
            // For example, 30 becomes 60 and 120 stays 120; a missing key also gives 60.
            config.timeReportSpace = Math.max(jSONObject.optInt("time_report_space"), 60);
            config.timeReportSwitch = jSONObject.optInt("time_report_switch");
            config.inviteCodeSwitch = jSONObject.optInt("invite_code_switch");
            JSONArray optJSONArray2 = jSONObject.optJSONArray("http_reportAction");
            ReportUtil.isAudit = jSONObject.optInt("is_audit", 0) == 1;
            // The action list is rebuilt on every parse; entries that are not strings are skipped.
            config.httpReportActions = new ArrayList<>();
            if (optJSONArray2 != null) {
                int length2 = optJSONArray2.length();
                for (int i = 0; i < length2; i++) {
                    try {
                        String string = optJSONArray2.getString(i);
                        config.httpReportActions.add(string);
                    } catch (JSONException unused2) {
                    }
                }
            }
            JSONArray optJSONArray3 = jSONObject.optJSONArray("musicImpLabel");
            // The labels are replaced only when musicImpLabel is present; otherwise the previous
            // labels remain.
            if (optJSONArray3 != null) {
                config.musicImpLabels.clear();
                for (int i2 = 0; i2 < optJSONArray3.length(); i2++) {
                    config.musicImpLabels.add(Integer.valueOf(optJSONArray3.optInt(i2)));
                }
            }
            config.payType = jSONObject.optInt("pay_type");
            config.ktvScoreRepFreq = jSONObject.optInt("ktv_item_score_rep_freq");
            // A missing or zero ktv_item_score_rep_freq becomes 2.
            if (config.ktvScoreRepFreq == 0) {
                config.ktvScoreRepFreq = 2;
            }
            config.ktvRate = jSONObject.optInt("KtvRate");
            config.ktvRateMin = jSONObject.optInt("KtvRate_min");
            config.videoKtvRate = jSONObject.optInt("videoKtvRate");
            config.videoKtvRateMin = jSONObject.optInt("videoKtvRate_min");
            config.langPkg = jSONObject.optString("lang_pkg");
            config.downloadSpeed = jSONObject.optInt("downloadSpeed");
            config.downloadAgentTime = jSONObject.optInt("downloadAgentTime") * 1000;
            // Seconds become milliseconds with a floor of 5000. For example, 3 gives 5000, 10
            // gives 10000, and a missing key gives 5000.
            config.homeRoomUpdateInterval = Math.max(((long) jSONObject.optInt("homeRoomUpdateIntervalSecond")) * 1000, 5000);
            config.showTicket = jSONObject.optInt("show_ticket") == 1;
            JSONArray optJSONArray4 = jSONObject.optJSONArray("office_uids");
            // Each entry is added to WordFilter's line index list. It is cast to Integer, so an
            // entry of another type throws and stops the rest of parse.
            if (optJSONArray4 != null) {
                for (int i3 = 0; i3 < optJSONArray4.length(); i3++) {
                    WordFilter.obtain().getLineIndexes().add((Integer) optJSONArray4.opt(i3));
                }
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("family");
            // The raw family object is stored under key_clan_config_layout only when it is
            // present.
            if (optJSONObject2 != null && parseFamilyConfig(config, optJSONObject2)) {
                PreferenceStore.getInstance().putString("key_clan_config_layout", optJSONObject2.toString());
            }
            config.mvUploadType = jSONObject.optInt("mv_upload_type");
            config.songUploadType = jSONObject.optInt("song_upload_type");
            // has() is checked before getJSONObject. A value that is not an object throws, which
            // is caught here and leaves the three avatar fields unchanged.
            if (jSONObject.has("avatar_resource")) {
                try {
                    JSONObject optJSONObject3 = jSONObject.getJSONObject("avatar_resource");
                    if (optJSONObject3 != null) {
                        config.avatarImgResource = optJSONObject3.optString("imgResource");
                        config.avatarConfig = optJSONObject3.optString("config");
                        config.avatarPatch = optJSONObject3.optString("patch");
                    }
                } catch (JSONException unused3) {
                }
            }
            JSONObject optJSONObject4 = jSONObject.optJSONObject("medal");
            if (optJSONObject4 != null) {
                config.medalUrlPrefix = optJSONObject4.optString("urlPrefix");
            }
            JSONObject optJSONObject5 = jSONObject.optJSONObject("chat_skin");
            if (optJSONObject5 != null) {
                config.chatSkinPrefix = optJSONObject5.optString("resource_prefix");
            }
            if (jSONObject.has("avatar_resource_backup")) {
                try {
                    JSONObject optJSONObject6 = jSONObject.getJSONObject("avatar_resource_backup");
                    if (optJSONObject6 != null) {
                        config.avatarBackupImgResource = optJSONObject6.optString("imgResource");
                        config.avatarBackupConfig = optJSONObject6.optString("config");
                        config.avatarBackupPatch = optJSONObject6.optString("patch");
                    }
                } catch (JSONException unused4) {
                }
            }
            try {
                // Both reads share one try. If live_conn_type is read but room_conn_type is
                // missing, only liveConnType changes.
                config.liveConnType = jSONObject.getJSONObject("conn_config").getInt("live_conn_type");
                config.roomConnType = jSONObject.getJSONObject("conn_config").getInt("room_conn_type");
            } catch (Exception unused5) {
            }
            if (jSONObject.has("radio_report")) {
                try {
                    JSONObject optJSONObject7 = jSONObject.getJSONObject("radio_report");
                    if (optJSONObject7 != null) {
                        config.radioVideoQa = optJSONObject7.optInt("radio_v_qa");
                        config.radioQa = optJSONObject7.optInt("radio_qa");
                    }
                } catch (JSONException unused6) {
                }
            }
            JSONObject optJSONObject8 = jSONObject.optJSONObject("click_report");
            if (optJSONObject8 != null) {
                // The flag is true only for 1. reportFeq seconds become milliseconds; for example,
                // 300 gives 300000.
                config.clickReportEnabled = optJSONObject8.optInt("flag") == 1;
                config.clickReportFreq = optJSONObject8.optInt("reportFeq") * 1000;
                config.clickReportCount = optJSONObject8.optInt("reportCnt");
            }
            config.roomPkMsg = jSONObject.optString("room_pk_msg");
            config.roomPkEnabled = jSONObject.optInt("roompk") == 1;
            config.roomPkSid = jSONObject.optString("room_pk_sid");
            String optString = jSONObject.optString("http_host");
            // Only a non-empty http_host replaces the host, so httpHost stays non-null once
            // applyDefaultConfig has run.
            if (!TextUtils.isEmpty(optString)) {
                config.httpHost = optString;
            }
            config.liveFeatureOn = jSONObject.optBoolean("live_feature_on");
            config.sensitivePath = jSONObject.optString("sensitive_path");
            config.riskWordPath = jSONObject.optString("risk_word_path");
            config.vvs = jSONObject.optString("vvs");
            config.appId = jSONObject.optInt("app_id");
            config.domain = jSONObject.optString("domain");
            config.statsReportEnabled = jSONObject.optInt("stats_report") == 1;
            config.agoraLogUploadEnabled = jSONObject.optInt("agora_log_upload") == 1;
            config.networkQualityEnabled = jSONObject.optInt("network_quality");
            config.audioQualityEnabled = jSONObject.optInt("audio_quality");
            config.inviteSwitch = jSONObject.optInt("invite_switch");
            config.openBoxSwitch = jSONObject.optInt("open_box_switch");
            config.walletType = jSONObject.optInt("wallet_type");
            config.linkEnabled = jSONObject.optInt("link_enabled") == 1;
            // An empty share_domain keeps the links on the app's own domain.
            config.shareDomain = jSONObject.optString("share_domain", UrlConfig.realDomain);
            if (TextUtils.isEmpty(config.shareDomain)) {
                config.shareDomain = UrlConfig.realDomain;
            }
            config.musicUpload.postValue(jSONObject.optInt("music_upload") == 1);
            config.coinsMerchant = jSONObject.optBoolean("is_coins_merchant");
            config.reportArc = jSONObject.optInt("report_arc") == 1;
            config.singingRecEnabled = jSONObject.optInt("enable_singingrec");
            config.recordType = jSONObject.optInt("recordType");
            config.harmonyGuideVideo = jSONObject.optString("harmonyGuideVideo");
            config.reportFileAgora = jSONObject.optBoolean("enable_report_file_agora");
            config.canCloseLiveVideo = jSONObject.optBoolean("can_close_live_video");
            // A missing chorus_precache_frames keeps 12, the same value the constructor and the
            // defaults use.
            config.chorusPrecacheFrames = jSONObject.optInt("chorus_precache_frames", 12);
            JSONObject optJSONObject9 = jSONObject.optJSONObject("community");
            if (optJSONObject9 != null) {
                config.inCommunityWhitelist = optJSONObject9.optInt("in_whitelist") == 1;
            }
            // With a false flag, is_white_user is read from homepage_recommend_module and stored
            // under rm_white_user for applyDefaultConfig to read at the next startup. With a true
            // flag, the current value stays.
            if (!z && (optJSONObject = jSONObject.optJSONObject("homepage_recommend_module")) != null) {
                config.isWhiteUser = optJSONObject.optBoolean("is_white_user");
                PreferenceStore.getInstance().putBoolean("rm_white_user", config.isWhiteUser);
            }
            // The key must hold an object; each entry flag is read from it in turn, and a missing
            // flag gives false.
            if (jSONObject.has("musicImportSwitch")) {
                config.musicImportSwitch.setUserMusicEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("userMusicEntry"));
                config.musicImportSwitch.setUserFunctionEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("userFunctionEntry"));
                config.musicImportSwitch.setSearchEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("searchEntry"));
                config.musicImportSwitch.setMusicHomeEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("musicHomeEntry"));
                config.musicImportSwitch.setImportLinkEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("importLinkEntry"));
                config.musicImportSwitch.setRoomEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("roomEntry"));
                config.musicImportSwitch.setSingEntry(jSONObject.optJSONObject("musicImportSwitch").optBoolean("singEntry"));
            }
            applyPayConfig(jSONObject);
            return config;
        }

        /**
         * pay_conf is passed as raw text to PayPanelConfig's cache only when it is non-empty, so a
         * missing key keeps the cached value.
         */
        private static void applyPayConfig(JSONObject jSONObject) {
            String optString = jSONObject.optString("pay_conf");
            if (!TextUtils.isEmpty(optString)) {
                PayPanelConfig.companion.updateCache(optString);
            }
        }

        public PartyMiroNexConfig getMiroNexConfig() {
            return this.miroNexConfig;
        }

        /**
         * null when the last parse had no web object.
         */
        public JSONObject getWebConfig() {
            return this.webConfig;
        }
    }

    public static void placeholderReport(String errorCode, String time, String type) {
    }

    public static void placeholderEvent(int code) {
    }
}
