/*
 * Builds OkHttp calls from a URL, a parameter map and a header map, and attaches timing data to
 * each call. On first use, execute creates one shared client with 30-second timeouts and the
 * timing listener. When a caller asks for its own timeout, or a longer one, execute derives a
 * separate client from it. Parameters go into the query string for GET or into a form or multipart
 * body otherwise, and execute returns the call without running it. Before returning, it registers
 * the call with the shared listener, which fills the caller's RequestStats with DNS time and
 * remote address as OkHttp reports events.
 */
package download2;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.fensalin.singlite.App;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.util.AppInfo;

import analytics.ProgressRequestBody;

import okhttp3.logging.HttpLoggingInterceptor;

import app.build.UrlConfig;

public class HttpClientFactory {
    /**
     * Shared base client, created on the first execute; derived clients come from its builder, so
     * they keep its event listener unless they override it.
     */
    private static OkHttpClient client;
    /**
     * Cached User-Agent value, built once by buildUserAgent and reused for every request.
     */
    static String userAgent;
    /**
     * Single listener installed on the base client; each call made through execute is registered
     * with it so events can be traced back to that call's RequestStats.
     */
    private static TimingListener timingListener = new TimingListener();

    /**
     * Returns the Call unexecuted, and the caller runs it. timeout is in seconds and only applies
     * when customTimeout is true or it is above 30; for example, timeout 10 without customTimeout
     * uses the 30-second base client.
     */
    public static Call execute(String url, HashMap<String, Object> params, HashMap<String, String> headers, int timeout,
            HttpsUtils.HttpMethod method, HttpsUtils.Callback callback, RequestStats requestStats, boolean customTimeout) {

        if (client == null) {
            initClient();
        }

        OkHttpClient build = client;
        // A dedicated client is built when a custom timeout is requested or the timeout exceeds the default
        if (customTimeout) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            // newBuilder keeps the base client's event listener, so calls on this derived client
            // still reach timingListener.
            build = client.newBuilder().connectTimeout((long) timeout, TimeUnit.SECONDS).readTimeout((long) timeout, TimeUnit.SECONDS).writeTimeout((long) timeout, TimeUnit.SECONDS).addInterceptor(logging).build();
        } else if (timeout > 30) {
            HttpLoggingInterceptor timeOutInterceptor = new HttpLoggingInterceptor();
            timeOutInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            build = client.newBuilder().connectTimeout((long) timeout, TimeUnit.SECONDS).readTimeout((long) timeout, TimeUnit.SECONDS).writeTimeout((long) timeout, TimeUnit.SECONDS).addInterceptor(timeOutInterceptor).build();
        }

        if (params != null && method.getValue().equals("GET")) {
            StringBuilder sb = new StringBuilder();
            if (!url.contains("?")) sb.append("?");
            for (Map.Entry<String, Object> next : params.entrySet()) {
                sb.append("&");
                sb.append(next.getKey() + "=" + Uri.encode(String.valueOf(next.getValue())));
            }
            url = url + sb;
        }
        // User-Agent is set first, so a "User-Agent" entry in headers replaces it, because
        // header() overwrites an existing value; entries with null values are skipped.
        Request.Builder requestBuilder = new Request.Builder().url(url).header("User-Agent", buildUserAgent());
        if (headers != null) {
            Iterator<String> it = headers.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                String str = headers.get(next);
                if (str != null) requestBuilder.header(next, str);
            }
        }

        // For any method other than GET the body is built from params and attached with post(). If
        // params is null or empty, no body is set and the builder's default GET is sent.
        if (params != null && !method.getValue().equals("GET")) {
            // This marker key overrides every other entry: the request becomes a POST with an
            // empty form body, and the remaining params are dropped.
            if (params.containsKey("tag_empty_body")) {
                requestBuilder.post(new FormBody.Builder().build());
            } else if (!params.isEmpty()) {

                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (String key : params.keySet()) {
                    Object obj = params.get(key);
                    if (obj != null) {
                        // A file becomes a part named after the key, with the file's name as
                        // filename; when the callback is a ProgressCallback, the file body is
                        // wrapped so upload progress is reported.
                        if (obj instanceof File) {
                            File file = (File) obj;
                            RequestBody mediaType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            if (callback != null && (callback instanceof HttpsUtils.ProgressCallback)) {
                                mediaType = new ProgressRequestBody(mediaType, (HttpsUtils.ProgressCallback) callback);
                            }
                            builder.addFormDataPart(key, file.getName(), mediaType);
                        } else if ((obj instanceof List) && !((List) obj).isEmpty() && (((List) obj).get(0) instanceof File)) {
                            List<File> files = (List<File>) obj;
                            for (File file2 : files) {
                                RequestBody mediaType2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                                if (callback != null && (callback instanceof HttpsUtils.ProgressCallback)) {
                                    mediaType2 = new ProgressRequestBody(mediaType2, (HttpsUtils.ProgressCallback) callback);
                                }
                                builder.addFormDataPart(key + "[]", file2.getName(), mediaType2);
                            }
                        } else {
                            // Any other non-null value becomes a plain form field holding its
                            // String.valueOf text; null values are left out entirely.
                            builder.addFormDataPart(key, String.valueOf(obj));
                        }
                    }
                }
                requestBuilder.post(builder.build());
            }
        }
        Call newCall = build.newCall(requestBuilder.build());
        // Registration happens before the caller runs the call, so dnsStart and later events can
        // find requestStats; a null requestStats is stored but every handler then returns early.
        timingListener.track(newCall, requestStats);
        return newCall;
    }

    /**
     * Base client with 30-second connect, read and write timeouts, the shared timing listener, and
     * a logging interceptor set to NONE.
     */
    private static void initClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .eventListener(timingListener)
                .addInterceptor(logging).build();
    }

    /**
     * Built once and then cached, in the form "Android_version=<version name>;system=<OS
     * release>,app=<app name>,bundleId=<package name>".
     */
    public static String buildUserAgent() {
        if (userAgent == null) {
            userAgent = "Android_version=" + AppInfo.getVersionName(App.getInstance()) + ";system=" + Build.VERSION.RELEASE
                    + ",app=" + UrlConfig.appName + ",bundleId=" + App.getInstance().getPackageName();
        }
        return userAgent;
    }

    // Records DNS timing and the remote address of tracked calls.
    private static class TimingListener extends EventListener {
        /**
         * Calls that have not yet acquired a connection, mapped to the stats object to fill. An
         * entry leaves on connectionAcquired or callFailed; the handlers are synchronized because
         * OkHttp reports events from the threads that run the calls.
         */
        private HashMap<Call, RequestStats> pending = new HashMap<>();

        public synchronized void track(Call call, RequestStats stats) {
            pending.put(call, stats);
        }

        @Override
        public synchronized void callFailed(Call call, IOException ioe) {
            super.callFailed(call, ioe);
            pending.remove(call);
        }

        @Override
        public synchronized void connectionAcquired(Call call, Connection connection) {
            super.connectionAcquired(call, connection);
            RequestStats requestStats = pending.get(call);
            if (requestStats == null) {
                return;
            }
            // When no DNS lookup happens, as with a reused pooled connection, the route's socket
            // address is the only source of remoteAddr; an address already set by dnsEnd is kept.
            // Errors such as an unresolved address are ignored, leaving the field empty.
            if (TextUtils.isEmpty(requestStats.remoteAddr)) {
                try {
                    requestStats.remoteAddr = connection.route().socketAddress().getAddress().getHostAddress();
                } catch (Exception ex) {
                }
            }
            pending.remove(call);
        }

        @Override
        public synchronized void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            super.dnsEnd(call, domainName, inetAddressList);
            RequestStats requestStats = pending.get(call);
            if (requestStats == null) {
                return;
            }

            // Milliseconds since dnsStart for the same call; only the first resolved address is
            // kept as remoteAddr.
            requestStats.dnsDuration = System.currentTimeMillis() - requestStats.dnsStartTime;
            if (inetAddressList != null && inetAddressList.size() > 0) {
                requestStats.remoteAddr = inetAddressList.get(0).getHostAddress();
            }
        }

        @Override
        public synchronized void dnsStart(Call call, String domainName) {
            super.dnsStart(call, domainName);
            RequestStats requestStats = pending.get(call);
            if (requestStats == null) {
                return;
            }
            requestStats.dnsStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Filled in by TimingListener while a call runs; remoteAddr starts empty so connectionAcquired
     * can tell whether DNS already supplied an address.
     */
    protected static class RequestStats {
        public String url;
        public String remoteAddr = "";
        public long dnsStartTime = 0L;
        public long dnsDuration = 0L;
    }

}
