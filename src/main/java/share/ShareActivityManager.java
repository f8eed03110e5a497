/*
 * Reports to the server that the current user shared an activity link. One lazily created instance
 * builds a signed GET request for activity.shareActivity with request code 1. It registers itself
 * as the HttpsUtils callback, so responses arrive in onResult.
 */
package share;

import com.fensalin.singlite.App;

import app.build.UrlConfig;

import app.util.ResponseParser;

import app.util2.HashUtil;

import download2.HttpsUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivityManager implements HttpsUtils.Callback {

    private static ShareActivityManager instance;

    private ShareActivityManager() {
    }

    public static ShareActivityManager getInstance() {
        if (instance == null) {
            // The null test is repeated inside the lock so a thread that waited on it reuses the
            // instance the first thread made.
            synchronized (ShareActivityManager.class) {
                if (instance == null) {
                    instance = new ShareActivityManager();
                }
            }
        }
        return instance;
    }

    public void shareActivity(String data, int t) {
        int uid = App.getInstance().getUserId();
        String token = App.getInstance().getToken();

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        // The key is SHA-1 over "activity", uid, the raw data and token, while url carries data
        // URL-encoded, so the key covers the unencoded text.
        params.put("key", HashUtil.hashString("activity" + uid + data + token, "SHA-1"));
        try {
            params.put("url", URLEncoder.encode(data, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // The one-argument encode uses the platform default charset instead of UTF-8.
            params.put("url", URLEncoder.encode(data));
        }
        params.put("type", t);
        params.put("action", "activity.shareActivity");
        HttpsUtils.request(UrlConfig.indexUrl, "activity.shareActivity", HttpsUtils.HttpMethod.GET, params, this, 1, null);
    }

    @Override
    public void onResult(int statusCode, String responseContent, int requestCode, Object codeObject) {
        // Non-200 responses and JSONException both end here with nothing reported to the caller.
        if (statusCode != 200) {
            return;
        }
        try {
            JSONObject responseObj = new JSONObject(responseContent);
            boolean success = ResponseParser.isResponseWithoutCode(responseObj);

            if (requestCode == 1) {
                if (success) {
                    JSONObject data = ResponseParser.getResponseData(responseObj);
                    if (data.has("msg")) {
                        String msg = data.getString("msg");
                        if (msg.equals("ok")) {
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
    }
}
