/*
 * Issues the app's HTTP calls on background threads and hands the results to Callback
 * implementations, mostly on the main thread. The main path is doRequest. It adds common
 * parameters and signs them. It merges identical calls through pendingCallbacks, keyed by URL plus
 * the signed parameters, and can answer throttled repeats from cachedResults. It then runs the
 * call through HttpClientFactory and OkHttp, passes the result to every waiting callback and posts
 * statistics reporting. submitRequest runs POST or PUT uploads of a string or byte body with
 * progress through the Apache client, tracked by the single static currentTask, while
 * postFormAsync sends form posts and parseResponse and showError turn server error codes into
 * toasts or dialogs.
 */
package download2;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import app.billing.UserInfoManager;
import app.billing.ValidateManager;

import app.build.BuildFlavor;
import app.build.UrlConfig;
import app.language.LanguageManager;

import app.model.HttpCall;

import app.diagnostics.ReportUtil;

import app.util.ActivityStack;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ResponseParser;
import app.util.ThreadPools;

import dialogs.BrushTipsDialog;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.Response;
import okhttp3.Call;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpsUtils {
    /**
     * Most recently created upload task. executeRequest and notifyCallback check whether it is
     * cancelled, and each submitRequest call replaces it.
     */
    static FutureTask currentTask;
    /**
     * Maps a server error code to localized text; it is filled once in the static block and read
     * by getErrorMessage.
     */
    private static final HashMap<Integer, String> errorMessages = new HashMap<>();
    /**
     * Time of the last dispatched call per cache key, holding at most 16 keys. The cache also
     * serves as the lock object guarding pendingCallbacks and cachedResults in doRequest and
     * cacheAndNotify.
     */
    private static final LruCache<String, Long> lastRequestTimes = new LruCache<String, Long>(16);
    /**
     * Holds the code, body and taskId per cache key as a JSONObject. cacheAndNotify writes it and
     * notifyCachedResult replays it; past 16 keys the least recently used are evicted.
     */
    private static final LruCache<String, JSONObject> cachedResults = new LruCache<String, JSONObject>(16); //时间段内的历史结果
    /**
     * Callbacks waiting on an in-flight call with the same cache key. The whole list is removed
     * and invoked once a call for that key finishes, so duplicates share one network round trip.
     */
    private static final HashMap<String, ArrayList<Callback>> pendingCallbacks = new HashMap<>(); //存放在等待的队列
    /**
     * Used to post results, progress and error UI onto the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        errorMessages.put(1062, ResourceProvider.getInstance().getString(R.string.error_1062));
        errorMessages.put(10001, ResourceProvider.getInstance().getString(R.string.error_10001));
        errorMessages.put(10002, ResourceProvider.getInstance().getString(R.string.error_10002));
        errorMessages.put(10003, ResourceProvider.getInstance().getString(R.string.error_10003));
        errorMessages.put(10004, ResourceProvider.getInstance().getString(R.string.error_10004));
        errorMessages.put(10005, ResourceProvider.getInstance().getString(R.string.error_10005));
        errorMessages.put(10006, ResourceProvider.getInstance().getString(R.string.error_10006));
        errorMessages.put(10007, ResourceProvider.getInstance().getString(R.string.error_10007));
        errorMessages.put(10008, ResourceProvider.getInstance().getString(R.string.error_10008));
        errorMessages.put(10009, ResourceProvider.getInstance().getString(R.string.error_10009));
        errorMessages.put(10010, ResourceProvider.getInstance().getString(R.string.error_10010));
        errorMessages.put(10011, ResourceProvider.getInstance().getString(R.string.error_10011));
        errorMessages.put(10012, ResourceProvider.getInstance().getString(R.string.error_10012));
        errorMessages.put(10013, ResourceProvider.getInstance().getString(R.string.error_10013));
        errorMessages.put(10020, ResourceProvider.getInstance().getString(R.string.error_10020));
        errorMessages.put(10021, ResourceProvider.getInstance().getString(R.string.error_10021));
        errorMessages.put(10022, ResourceProvider.getInstance().getString(R.string.error_10022));

        errorMessages.put(40009, ResourceProvider.getInstance().getString(R.string.error_40009));
        errorMessages.put(400016, ResourceProvider.getInstance().getString(R.string.error_400016));
        errorMessages.put(41002, ResourceProvider.getInstance().getString(R.string.error_41002));
    }


    /**
     * Receives the outcome of a request: the HTTP or status code, the body or error text, the
     * caller's task id, and the tag or ETag headers.
     */
    public interface Callback {
        void onResult(int httpCode, String data, int dataType, Object tag);
    }

    /**
     * Callback type for uploads; in this class only onProgress is invoked, through notifyProgress.
     */
    public interface ProgressCallback extends Callback {
        void onStart();
        void onProgress(long fileLength, long downloaded);
    }

    /**
     * Called from the upload entity's listener on the upload thread, and moves to the main thread
     * before reporting.
     */
    private static void postProgress(Callback callback, long total, long current) {
        mainHandler.post(() -> notifyProgress(callback, total, current));
    }

    /**
     * Drops the result when currentTask has been cancelled, so a cancelled upload does not reach
     * its callback.
     */
    private static void notifyCallback(Callback callback, int code, String data, int taskId, Object tag) {
        if (currentTask.isCancelled()) {
            return;
        }
        if (callback != null) {
            callback.onResult(code, data, taskId, tag);
        }
    }

    /**
     * Runs inside currentTask on the upload pool. It appends lang to the URL and sends POST for
     * POST and PUT for any other method. The entity is wrapped in UploadEntity so bytes written
     * report progress against the total length. Returns 0 when the task was cancelled before or
     * after execution, otherwise 1 after posting the result.
     */
    private static Integer executeRequest(String url, HttpMethod method, String json, byte[] body,
                                             Callback callback, HashMap headers, Object tag, int taskId) throws IOException {
        String appendLang = appendParam(url, "lang=" + LanguageManager.getCurrentLanguage());
        String errorData = null;
        HttpResponse response = null;
        try {
            HttpEntityEnclosingRequestBase request;
            if (method.getValue().equals(HttpMethod.POST.getValue())) {
                request = new HttpPost(appendLang);
            } else {
                request = new HttpPut(appendLang);
            }
            HttpEntity entity = null;
            if (json != null) {
                entity = new StringEntity(json);
            }
            // When both json and body are given, the byte body wins because it is assigned last.
            if (body != null) {
                entity = new ByteArrayEntity(body);
            }
            // The total length is captured once so that every progress update reports it alongside
            // the bytes sent.
            long length = entity.getContentLength();
            UploadEntity uploadEntity = new UploadEntity(currentTask, entity, progress -> postProgress(callback, length, progress));
            request.setEntity(uploadEntity);
            HttpParams httpParameters = new BasicHttpParams();
            // Both the connect and read timeouts are 300000 ms, that is five minutes.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 300000);
            HttpConnectionParams.setSoTimeout(httpParameters, 300000);
            DefaultHttpClient baseHttpClient = new DefaultHttpClient(httpParameters);
            HttpProtocolParams.setUserAgent(baseHttpClient.getParams(), HttpClientFactory.buildUserAgent());
            if (headers != null) {
                // The header map is raw: keys and values are cast to String, and entries with null
                // values are skipped.
                for (Object o : headers.keySet()) {
                    String header = (String) o;
                    String value = (String) headers.get(header);
                    if (value != null) {
                        request.addHeader(header, value);
                    }
                }
            }
            // Checked before and after the blocking execute, so cancellation skips the network
            // call or the callback.
            if (currentTask.isCancelled()) {
                return 0;
            }
            response = FirebasePerfHttpClient.execute(baseHttpClient, request);
            if (currentTask.isCancelled()) {
                return 0;
            }
        } catch (Exception ignored) {
            errorData = ignored.getMessage();
        }
        int httpCode = response != null ? response.getStatusLine().getStatusCode() : 0;
        String data = response != null ? EntityUtils.toString(response.getEntity()) : errorData;
        Header[] headerArray = null;
        // A tag equal to "ETag" asks for the response's ETag headers, which replace the tag given
        // to the callback. For example, tag "ETag" yields a Header[], while any other tag is
        // passed through unchanged.
        if (response != null && tag != null && tag.equals("ETag")) {
            headerArray = response.getHeaders("ETag");
        }
        Object resultData = headerArray != null ? headerArray : tag;
        mainHandler.post(() -> notifyCallback(callback, httpCode, data, taskId, resultData));
        return 1;
    }

    /**
     * Shortcut with no headers, timeout 0 and useInner false.
     */
    @Deprecated
    public static void request(String path, String s, HttpMethod httpMethod, HashMap<String, Object> postParams,
                               Callback callback, int dataType, Object tag) {
        requestWithHeaders(path, s, httpMethod, postParams, callback, dataType, tag, null, 0, false);
    }

    /**
     * Always passes true as the last flag of requestAsync.
     */
    @Deprecated
    public static void requestWithHeaders(String path, String s, HttpMethod httpMethod, HashMap<String, Object> postParams,
                                          Callback callback, int dataType, Object tag, HashMap<String, String> headers,
                                          int connectTimeoutMilliSec, boolean useInner) {
        requestAsync(path, s, httpMethod, postParams, callback, dataType, tag, headers, connectTimeoutMilliSec, useInner, true);
    }

    /**
     * Async
     */
    public static void requestAsync(String path, String s, HttpMethod httpMethod, HashMap<String, Object> postParams,
                                    Callback callback, int dataType, Object tag, HashMap<String, String> headers,
                                    int connectTimeoutMilliSec, boolean useInner, boolean sync) {
        // Runs on the long-task pool. dataType becomes the taskId that callbacks receive.
        ThreadPools.getInstance().executeLong(() ->
                dispatchRequest(path, s, httpMethod, postParams, callback, dataType, tag, headers, connectTimeoutMilliSec, useInner, sync));
    }


    public static void postFormAsync(String url, String paramNames, HashMap<String, String> headers,
                                     Callback callback, int hashCode, Object object) {
        // Form post on the long-task pool; hashCode becomes the taskId reported back.
        ThreadPools.getInstance().executeLong(() -> postForm(url, paramNames, headers, callback, hashCode, object));
    }


    /**
     * all doRequest flows would end up here ...
     */
    @Deprecated
    public static void doRequest(String urlPrefix, String reqKey, HttpMethod method, HashMap<String, Object> postParams,
                                 Callback callback, int taskId, Object tag, HashMap<String, String> headers,
                                 int timeout, boolean retryFlag, boolean sync, boolean checkPayInfo) {
        // Works on a shallow copy, so the common fields, signing and token removal below leave the
        // caller's map unchanged.
        HashMap<String, Object> reqParams = postParams != null ? (HashMap) postParams.clone() : new HashMap<>();
        reqParams.put("lang", LanguageManager.getCurrentLanguage());
        reqParams.put("mver", 13);
        reqParams.put("rg", UserInfoManager.getInstance().getRegion());
        // A caller that supplies uid provides its own identity. The App uid and token are then not
        // added, and uid and token stay in the logged parameter string.
        boolean needLogin = reqParams.containsKey("uid");
        if (!needLogin) {
            reqParams.put("uid", App.getInstance().getUserId());
            reqParams.put("token", App.getInstance().getToken());
        }
        // An empty token is dropped so that it is neither signed nor sent as a header.
        if (reqParams.containsKey("token") && TextUtils.isEmpty((String) reqParams.get("token"))) {
            reqParams.remove("token");
        }
        // With no URL the method returns and no callback is ever made.
        if (TextUtils.isEmpty(urlPrefix)) {
            return;
        }
        // With checkPayInfo set and an action that ValidateManager knows, the whole request is
        // handed to ValidateManager.query as an HttpCall.Request and is not sent here.
        if (checkPayInfo && ValidateManager.getInstance().containsAction(reqKey)) {
            ValidateManager.getInstance().query(reqKey,
                    new HttpCall.Request(urlPrefix, reqKey, method, reqParams, callback, taskId, tag, headers, timeout, retryFlag, sync));
            return;
        }

        String baseUrl = urlPrefix;
        // In legacy builds that are not on the test server, http act and pay hosts become https by
        // plain string replacement.
        if (BuildFlavor.isLegacyEnabled() && !UrlConfig.isTestServer) {
            baseUrl = baseUrl.replaceAll("http://act", "https://act");
            baseUrl = baseUrl.replaceAll("http://pay", "https://pay");
        }
        // uid and action go on the query string. appendParam skips a key that is already present,
        // so a URL already carrying uid keeps its own value.
        baseUrl = appendParam(baseUrl, "uid=" + App.getInstance().getUserId());
        baseUrl = appendParam(baseUrl, "action=" + reqKey);

        // Null values become empty strings so signing and encoding see text. Replacing the value
        // of an existing key does not change the map's structure, so this is allowed during
        // iteration.
        for (Map.Entry<String, Object> entry : reqParams.entrySet()) {
            if (entry.getValue() == null) {
                reqParams.put(entry.getKey(), "");
            }
        }
        // URLs containing "avatar." are not signed and carry no authpt, authts or authsign.
        if (!baseUrl.contains("avatar.")) {
            signParams(reqParams);
        }
        // signingBuilder builds the dedup key without authts and authsign, which change on every
        // call. statsBuilder builds the logged query in map order. For example, with needLogin
        // false, {a=1, authts=99, token=t} signs as "a=1" and logs a and authts but not token.
        StringBuilder signingBuilder = new StringBuilder();
        StringBuilder statsBuilder = new StringBuilder();
        statsBuilder.append("&");
        boolean hasEntry = false;
        for (Map.Entry<String, Object> entry : reqParams.entrySet()) {
            if (needLogin || (!"uid".equals(entry.getKey()) && !"token".equals(entry.getKey()))) {
                if (hasEntry) {
                    statsBuilder.append("&");
                }
                statsBuilder.append(entry.getKey());
                statsBuilder.append("=");
                statsBuilder.append(entry.getValue());
                if (!"authts".equals(entry.getKey()) && !"authsign".equals(entry.getKey())) {
                    signingBuilder.append(entry.getKey());
                    signingBuilder.append("=");
                    signingBuilder.append(entry.getValue());
                }
                hasEntry = true;
            }
        }

        // Two calls with the same URL and the same non-timestamp parameters share this key.
        String cacheKey = baseUrl + signingBuilder;
        ArrayList<Callback> existingCallbacks;
        // Every access to pendingCallbacks, lastRequestTimes and cachedResults happens under this
        // lock, here and in cacheAndNotify.
        synchronized (lastRequestTimes) {
            existingCallbacks = pendingCallbacks.get(cacheKey);
            if (existingCallbacks == null) {
                existingCallbacks = new ArrayList<>();
            }
            // With checkFrequent present, at most one call per key per second goes to the network.
            // For example, a call 400 ms after the last one joins the waiting list if a call is
            // still in flight. Otherwise it gets the cached result, or nothing if none is cached,
            // and returns.
            if (reqParams.containsKey("checkFrequent")) {
                if (lastRequestTimes.get(cacheKey) == null
                        || (System.currentTimeMillis() - lastRequestTimes.get(cacheKey).longValue()) >= 1000.0f) {
                    lastRequestTimes.put(cacheKey, System.currentTimeMillis());
                    existingCallbacks.add(callback);
                    pendingCallbacks.put(cacheKey, existingCallbacks);
                    Log.i("TEST", "httpsutils map size " + pendingCallbacks.size() + ",  list size " + existingCallbacks.size() + ", action " + reqKey);
                } else {
                    if (existingCallbacks.isEmpty()) {
                        JSONObject historyResult = cachedResults.get(cacheKey);
                        if (historyResult != null && callback != null) {
                            Runnable direct = () -> notifyCachedResult(callback, historyResult, tag);
                            // With sync set, the cached reply runs on the current thread while the
                            // lock is still held.
                            if (sync) {
                                direct.run();
                            } else {
                                mainHandler.post(direct);
                            }
                        }
                        Log.i("TEST", "httpsutils map size " + pendingCallbacks.size() + ",  list null, resultObj " + (historyResult == null) + ", action " + reqKey);
                    } else {
                        existingCallbacks.add(callback);
                        pendingCallbacks.put(cacheKey, existingCallbacks);
                        Log.i("TEST", "httpsutils map size " + pendingCallbacks.size() + ", list size " + existingCallbacks.size() + ", action " + reqKey);
                    }
                    return;
                }
            } else {
                // Without checkFrequent every call is sent, but it still joins the list for its
                // key. The first finished call of a pair therefore notifies both callbacks with
                // its own taskId and tag, and the second finds no list left.
                lastRequestTimes.put(cacheKey, System.currentTimeMillis());
                existingCallbacks.add(callback);
                pendingCallbacks.put(cacheKey, existingCallbacks);
                Log.i("TEST", "httpsutils map size " + pendingCallbacks.size() + ",  list size " + existingCallbacks.size() + ", action " + reqKey);
            }
        }
        Log.i("HttpsUtils", baseUrl + statsBuilder);

        // 请求方法
        HttpMethod actualMethod = HttpMethod.POST;
        // The method argument is not used for this choice. POST is sent unless the URL starts with
        // the static file, update or ping host prefix, which use GET.
        if (baseUrl.startsWith(UrlConfig.staticFileUrl) || baseUrl.startsWith(NetworkUtils.updateUrl) || baseUrl.startsWith(UrlConfig.pingHostsUrl)) {
            actualMethod = HttpMethod.GET;
        }

        HttpClientFactory.RequestStats stats = new HttpClientFactory.RequestStats();
        stats.url = reqKey;
        // The token moves from the parameters into a header after it has already been signed. A
        // caller's non-null headers map receives it as well.
        if (reqParams.containsKey("token")) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put("token", (String) reqParams.get("token"));
            reqParams.remove("token");
        }
        // stats is handed over here; its remoteAddr and dnsDuration are read later by
        // reportRequestResult.
        Call httpCall = HttpClientFactory.execute(baseUrl, reqParams, headers, timeout, actualMethod, callback,
                stats, false);
        // execute
        long startTime = System.currentTimeMillis();
        Response response = null;
        int respCode = 0;
        int confirmedStatus = 0;
        long elapsed;
        String body;
        try {
            // Blocking execute on this worker thread. Any successful response maps to code 200 for
            // callbacks, while confirmedStatus keeps the real status for reporting.
            response = FirebasePerfOkHttpClient.execute(httpCall);
            elapsed = System.currentTimeMillis() - startTime;
            response.code();
            confirmedStatus = response.code();
            body = response.body().string();
            if (response.isSuccessful()) {
                respCode = 200;
            } else {
                respCode = confirmedStatus;
            }
        } catch (IOException ioException) {
            elapsed = System.currentTimeMillis() - startTime;
            body = ioException.getMessage();
            if (response != null) {
                confirmedStatus = response.code();
            }
        }

        int finalCode = respCode;
        String finalBody = body;
        Runnable callbackTask = () -> cacheAndNotify(finalCode, finalBody, taskId, cacheKey, tag);
        // cacheAndNotify stores the result and calls every waiting callback for the key. Through
        // requestAsync, sync arrives false, so this is posted to the main thread.
        if (sync) {
            callbackTask.run();
        } else {
            mainHandler.post(callbackTask);
        }

        int errorStatus = confirmedStatus;
        long elapsedTime = elapsed;
        // Reporting runs on the main thread because parseResponse may show toasts or dialogs.
        mainHandler.post(() -> reportRequestResult(finalBody, reqKey, errorStatus, stats, startTime, elapsedTime));

        LogUtil.info("HttpsUtils", reqKey + " : httpCode ? " + respCode + ", data ---> " + body);
    }

    public static Future submitRequest(String url, HttpMethod method, String json, byte[] body,
                                Callback callback, int taskId, Object tag, HashMap<String, String> headers) {
        // Stores the new task in currentTask, which executeRequest, notifyCallback and
        // UploadEntity use for cancellation; a second submit replaces it.
        currentTask = new FutureTask(() ->
                executeRequest(url, method, json, body, callback, headers, tag, taskId));
        return ThreadPools.getInstance().submitUpload(currentTask);
    }

    /**
     * Skips empty actions. When the configured action list is non-empty, it also skips any action
     * not in that list; a null or empty list lets everything through. Response data is sent only
     * for non-200 codes.
     */
    public static void reportStatistics(String action, int httpCode, String responseData,
                                        int code, String msg, String host, long dnsTime, long start, long duration) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (ReportUtil.getConfig().httpReportActions != null && !ReportUtil.getConfig().httpReportActions.isEmpty()
                && !ReportUtil.getConfig().httpReportActions.contains(action)) {
            return;
        }
        String errorData = httpCode == 200 ? "" : responseData;
        ReportUtil.logHttpRequest(action, httpCode, errorData, code, msg == null ? "" : msg, host, dnsTime, duration, DateUtil.formatIsoDateTime(start));
    }

    /**
     * Adds param only when its key is not already a query parameter, using & or ? depending on
     * whether a query exists. For example, ("h/p?a=1", "lang=en") gives "h/p?a=1&lang=en", while
     * ("h/p?lang=fr", "lang=en") comes back unchanged.
     */
    public static String appendParam(String baseUrl, String param) {
        String key = param.contains("=") ? param.substring(0, param.indexOf('=')) : param;
        if (!baseUrl.contains("?" + key + "=") && !baseUrl.contains("&" + key + "=")) {
            if (baseUrl.contains("?")) {
                baseUrl = baseUrl + "&" + param;
            } else {
                baseUrl = baseUrl + "?" + param;
            }
        }
        return baseUrl;
    }

    /**
     * Adds authpt and a seconds timestamp authts, then signs every non-file value. The sorted keys
     * are joined as key then value with no separators, so {b=2, a=1} gives
     * "a1authptadauthts<seconds>b2". The native call's return value is stored as authsign.
     */
    private static void signParams(HashMap<String, Object> params) {
        if (params == null) {
            return;
        }
        params.put("authpt", "ad");
        params.put("authts", String.valueOf(System.currentTimeMillis() / 1000));

        ArrayList<String> sortedKeys = new ArrayList<>();
        for (String key : params.keySet()) {
            if (!(params.get(key) instanceof File)) {
                // A List counts as files when its first element is a File.
                if (!(params.get(key) instanceof List) || !(((List) params.get(key)).get(0) instanceof File)) {
                    sortedKeys.add(key);
                }
            }
        }
        Collections.sort(sortedKeys);
        StringBuilder joined = new StringBuilder();
        for (String key : sortedKeys) {
            joined.append(key);
            joined.append(params.get(key));
        }
        String signature = JNILiveKitUse.getInstance().invokeProto(JNILiveKitUse.getInstance(), BuildFlavor.flavorCode(), true, joined.toString());
        try {
            params.put("authsign", signature); //insert signature
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs showErrorDialog directly on the main thread and posts it there otherwise, since it
     * creates UI.
     */
    public static void showError(int code, String msg) {
        Runnable showErrorRunnable = () -> showErrorDialog(code, msg);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showErrorRunnable.run();
        } else {
            mainHandler.post(showErrorRunnable);
        }
    }

    /**
     * Appends the code in parentheses to the mapped text; for example, 10001 gives its localized
     * message followed by "(10001)".
     */
    public static String getErrorMessage(int errorCode) {
        return errorMessages.get(errorCode) + "(" + errorCode + ")";
    }

    /**
     * Returns {code, message} from the JSON, or {0, ""} for empty or non-JSON input. For getOrder
     * it only parses. Otherwise codes 20000 and 30001 show a toast and 30000 shows a dialog on the
     * top activity, so it must run on the main thread.
     */
    public static Object[] parseResponse(String response, String action) {
        Object[] result = new Object[2];
        result[0] = 0;
        result[1] = "";
        if (response == null || response.isEmpty()) {
            return result;
        }
        try {
            JSONObject jsonObj = new JSONObject(response);
            int errorCode = ResponseParser.getResponseCode(jsonObj);
            String errorMsg = ResponseParser.getErrorMessage(jsonObj);
            result[0] = errorCode;
            result[1] = errorMsg;

            if ("getOrder".equalsIgnoreCase(action)) {
                return result;
            }

            if (errorCode == 20000 || errorCode == 30001) {
                if (errorMsg != null) {
                    TipToast.showMessage(App.getInstance(), errorMsg);
                }
            } else if (errorCode == 30000 && errorMsg != null) {
                Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null) {
                    BrushTipsDialog dialog = new BrushTipsDialog(topActivity);
                    dialog.setMessage(errorMsg);
                    dialog.show();
                }
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Same code-to-UI mapping as parseResponse, but empty messages are skipped as well as null
     * ones.
     */
    private static void showErrorDialog(int errorCode, String errorMsg) {
        if (errorCode == 20000 || errorCode == 30001) {
            if (!TextUtils.isEmpty(errorMsg)) {
                TipToast.showMessage(App.getInstance(), errorMsg);
            }
        } else if (errorCode == 30000) {
            if (!TextUtils.isEmpty(errorMsg)) {
                Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null) {
                    BrushTipsDialog dialog = new BrushTipsDialog(topActivity);
                    dialog.setMessage(errorMsg);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Method names with their wire strings. executeRequest compares them, while doRequest chooses
     * GET or POST itself.
     */
    public enum HttpMethod {
        GET("GET"),
        POST("POST"),
        PUT("PUT");

        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static void dispatchRequest(String url, String action, HttpMethod method, HashMap params,
                                        Callback callback, int taskId, Object tag, HashMap<String, String> headers,
                                        int timeout, boolean needAuth, boolean async) {
        // Passes needAuth as doRequest's retryFlag, false as sync and async as checkPayInfo.
        doRequest(url, action, method, params, callback, taskId, tag, headers, timeout, needAuth, false, async);
    }

    private static void notifySuccess(String body, Callback callback, int taskId, Object tag) {
        Log.i("HttpsUtils", "success --> " + body);
        if (callback != null) {
            callback.onResult(200, body, taskId, tag);
        }
    }

    /**
     * A failure passes a null body, so callbacks receive null data for non-200 form posts.
     */
    private static void notifyFailure(int statusCode, Callback callback, int taskId, Object tag) {
        Log.i("HttpsUtils", "failed --> " + statusCode);
        if (callback != null) {
            callback.onResult(statusCode, null, taskId, tag);
        }
    }

    /**
     * A non-null headers map is sent as url-encoded form fields and paramNames is ignored;
     * otherwise paramNames is the raw UTF-8 body. Timeouts are 30 s. Any exception is reported
     * to the callback as status 0.
     */
    private static void postForm(String url, String paramNames, HashMap headers,
                                 Callback callback, int taskId, Object tag) {
        try {
            String appendLang = appendParam(url, "lang=" + LanguageManager.getCurrentLanguage());
            HttpPost request = new HttpPost(appendLang);

            // Sets the Host header explicitly from the parsed URL, replacing any existing one.
            String hostname = Uri.parse(appendLang).getHost();
            if (!TextUtils.isEmpty(hostname)){
                request.removeHeaders("Host");
                request.addHeader("Host", hostname);
            }
            if (headers == null) {
                request.setEntity(new StringEntity(paramNames, HTTP.UTF_8));
            } else {
                List<NameValuePair> pairs = new ArrayList<>();
                for (Object o : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    pairs.add(new BasicNameValuePair((String) entry.getKey(), (String) entry.getValue()));
                }
                request.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
            }
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30000);
            DefaultHttpClient baseHttpClient = new DefaultHttpClient(httpParameters);
            HttpProtocolParams.setUserAgent(baseHttpClient.getParams(), HttpClientFactory.buildUserAgent());

            try {
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(baseHttpClient, request);
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                // Only exactly 200 reads the body; any other status reaches the callback with null
                // data.
                if (statusCode == 200) {
                    String body = EntityUtils.toString(httpResponse.getEntity());
                    mainHandler.post(() -> notifySuccess(body, callback, taskId, tag));
                } else {
                    mainHandler.post(() -> notifyFailure(statusCode, callback, taskId, tag));
                }
            } finally {
                // A new client is built per call, so its connections are shut down each time,
                // whether or not execute succeeded.
                baseHttpClient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            mainHandler.post(() -> notifyFailure(0, callback, taskId, tag));
        }
    }

    /**
     * Parses the body for the server code and message, which can also show error UI, then reports
     * them with the raw HTTP status.
     */
    private static void reportRequestResult(String body, String action, int errorStatus,
                                            HttpClientFactory.RequestStats stats, long startTime, long elapsedTime) {
        Object[] parsed = parseResponse(body, action);
        reportStatistics(action, errorStatus, body, (Integer) parsed[0],
                (String) parsed[1], stats.remoteAddr, stats.dnsDuration, startTime, elapsedTime);
    }

    /**
     * Replays a cached result with the current caller's tag, but with the taskId of the call that
     * produced it.
     */
    private static void notifyCachedResult(Callback cb, JSONObject cached, Object tag) {
        cb.onResult(cached.optInt("httpCodeF"), cached.optString("dataF"),
                cached.optInt("taskId"), tag);
    }

    /**
     * Stores the result before removing the waiting list, so a throttled call arriving afterwards
     * finds the cache. Every waiting callback runs under the lock with this call's taskId and tag.
     */
    private static void cacheAndNotify(int code, String body, int taskId, String cacheKey, Object tag) {
        synchronized (lastRequestTimes) {
            try {
                JSONObject entry = new JSONObject();
                entry.put("httpCodeF", code);
                entry.put("dataF", body);
                entry.put("taskId", taskId);
                cachedResults.put(cacheKey, entry);
            } catch (JSONException ignored) {
            }
            ArrayList<Callback> pending = pendingCallbacks.remove(cacheKey);
            if (pending != null) {
                for (Callback pendingCb : pending) {
                    if (pendingCb != null) {
                        pendingCb.onResult(code, body, taskId, tag);
                    }
                }
            }
        }
    }

    /**
     * Plain Callbacks ignore progress.
     */
    private static void notifyProgress(Callback callback, long total, long current) {
        if (callback instanceof ProgressCallback) {
            ((ProgressCallback) callback).onProgress(total, current);
        }
    }
}
