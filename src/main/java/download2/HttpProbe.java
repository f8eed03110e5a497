/*
 * Probes a list of addresses over HTTP and reports how each request went. probeAll queues one task
 * per address on a single-thread executor, so probes run one at a time in list order. Each task
 * sends a GET carrying uid and token with a 10-second timeout and runs it synchronously. It
 * collects the HTTP status, a code and message parsed from a JSON body, DNS time and remote
 * address from RequestStats, elapsed time, and whether the app changed foreground state.
 * reportResult packs these into JSON and either uploads them or logs them, depending on what.
 */
package download2;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.fensalin.singlite.App;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.DateUtil;
import app.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import app.diagnostics.ReportUtil;
import app.build.UrlConfig;

public final class HttpProbe {
    /**
     * One worker thread, so probes queued by repeated probeAll calls run one after another, never
     * in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final void probeAll(int sn, List<String> address, String what) {
        for (String addr : address) {
            executor.execute(() -> probeUrl(addr, this, sn, what));
        }
    }

    private static final void probeUrl(String addr, HttpProbe httpProbe, int sn, String what) {
        HttpClientFactory.RequestStats requestStats = new HttpClientFactory.RequestStats();
        HashMap<String, Object> hm = new HashMap<>();
        hm.put("uid", App.getInstance().getUserId());
        String token = App.getInstance().getToken();
        hm.put("token", token);
        // customTimeout true forces a dedicated client with 10-second connect, read and write
        // timeouts; the empty header map adds nothing beyond the User-Agent.
        Call call = HttpClientFactory.execute(addr, hm, new HashMap<>(), 10, HttpsUtils.HttpMethod.GET,
                (code, message, status, data) -> onProbeResult(code, message, status, data), requestStats, true);
        // Taken after the call is built but before it runs; it is both the baseline for duration
        // and the reported local_time.
        long currentTimeMillis = System.currentTimeMillis();
        boolean wasForeground = App.getInstance().isAppForeground();
        // On failure the exception message is reported as "extra"
        String extra = "";
        // Defaults kept when the request fails or the body is empty or not JSON: result code 0,
        // empty message, and httpCode 0.
        Pair<Integer, String> result = TuplesKt.to(0, "");
        int httpCode = 0;
        long duration;
        try {
            // Runs the call on this executor thread through the Firebase Performance wrapper,
            // blocking until the response arrives or an IOException is thrown.
            Response response = FirebasePerfOkHttpClient.execute(call);
            duration = System.currentTimeMillis() - currentTimeMillis;
            httpCode = response.code();
            ResponseBody body = response.body();
            String bodyText;
            if (body == null || (bodyText = body.string()) == null) {
                bodyText = "";
            }
            result = httpProbe.parseResult(bodyText);
        } catch (IOException e) {
            duration = System.currentTimeMillis() - currentTimeMillis;
            String message = e.getMessage();
            if (message != null) {
                extra = message;
            }
        }
        // Reporting errors are swallowed so a failed report does not disturb later probes on the
        // executor.
        try {
            // 1 when the app went to or came from the background during the request
            int appSwitch = wasForeground == App.getInstance().isAppForeground() ? 0 : 1;
            httpProbe.reportResult(addr, sn, httpCode, extra, result.getFirst(), result.getSecond(), requestStats.remoteAddr,
                    requestStats.dnsDuration, currentTimeMillis, duration, what, appSwitch);
        } catch (Exception e2) {
        }
    }

    // The request is executed synchronously, so the callback has nothing to do.
    private static final void onProbeResult(int code, String message, int status, Object data) {
    }

    /**
     * Returns (0, "") for empty or non-JSON text; otherwise returns the code and error message
     * that ResponseParser takes from the object.
     */
    private final Pair<Integer, String> parseResult(String output) {
        Pair<Integer, String> b = TuplesKt.to(0, "");
        if (!(output == null || output.length() == 0)) {
            try {
                JSONObject jsonObject = new JSONObject(output);
                int code = ResponseParser.getResponseCode(jsonObject);
                String errorMessage = ResponseParser.getErrorMessage(jsonObject);
                b = TuplesKt.to(code, errorMessage);
            } catch (JSONException e) {
            }
        }
        return b;
    }

    public final void reportResult(String url, int sn, int httpcode, String extra, int resCode, String errMsg,
            String remoteAddr, long dns_lookup, long localTime, long duration, String what, int appSwitch) {
        JSONObject json = new JSONObject();
        try {
            json.put("sn", sn);
            json.put("url", url);
            json.put("extra", extra);
            json.put("httpcode", httpcode);
            json.put("httpmsg", "");
            json.put("rescode", resCode);
            json.put("errmsg", errMsg);
            json.put("duration", duration);
            json.put("remote_addr", remoteAddr);
            json.put("dns_lookup", dns_lookup);
            json.put("app_switch", appSwitch);
            // A JSONException stops adding fields, so the report is still sent with only the
            // fields added before it.
            json.put("local_time", DateUtil.formatIsoDateTime(localTime));
        } catch (JSONException e) {
        }
        // what only picks the destination and is never sent. If it is null or empty, the JSON goes
        // through HttpsUtils to UrlConfig.indexUrl as the ping field with action Tools.uploadPing;
        // otherwise it is logged under "http_test".
        if (what == null || what.length() == 0) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("uid", App.getInstance().getUserId());
            String token = App.getInstance().getToken();
            hashMap.put("token", token);
            hashMap.put("action", "Tools.uploadPing");
            hashMap.put("sn", sn);
            String ping = json.toString();
            hashMap.put("ping", ping);
            HttpsUtils.request(UrlConfig.indexUrl, "Tools.uploadPing", HttpsUtils.HttpMethod.POST, hashMap, null, 0, null);
        } else {
            ReportUtil.reportLog("http_test", json.toString());
        }
    }
}
