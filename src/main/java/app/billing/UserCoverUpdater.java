/*
 * Sends a request to change the logged-in user's cover and turns server replies into dispatcher
 * events. As the HTTP callback it routes by request flag. Replies to 10210 are parsed with Gson
 * into a cover list, and replies to 10212 are read for a success boolean. Each handled flag posts
 * an event with that same id, the request's ext in payloadH and the outcome in ignoreResult; other
 * flags post nothing.
 */
package app.billing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;

import app.build.UrlConfig;
import app.data.CoverHolder;
import app.eventbus.EventDispatcher;
import app.eventbus.EventDispatcher.Event;
import app.model.ApiResponse2;
import download2.HttpsUtils;
import app.util.LogUtil;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCoverUpdater implements HttpsUtils.Callback {
    /**
     * Returns true only when response_data.success is present and true. Malformed JSON, a missing
     * key or a value that is not a boolean all yield false.
     */
    private boolean parseSuccess(String response) {
        boolean success = false;
        try {
            JSONObject root = new JSONObject(response);
            if (root.has("response_data")) {
                JSONObject data = root.getJSONObject("response_data");
                if (data.has("success")) {
                    success = data.getBoolean("success");
                }
            }
        } catch (JSONException e) {
        }
        return success;
    }

    /**
     * Any failure, including a null data or cover object reached through the getters, returns
     * null, and the 10210 branch reports that as failure.
     */
    private ArrayList<Object> parseCoverList(String response) {
        try {
            Type type = new TypeToken<ApiResponse2<CoverHolder>>() {
            }.getType();
            Gson gson = new Gson();
            ApiResponse2<CoverHolder> value = (ApiResponse2<CoverHolder>) gson
                    .fromJson(response, type);
            return value.getData().getCover();
        } catch (Exception e) {
            return null;
        }
    }

    public void updateCover(String cover) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        int uid = App.getInstance().getUserId();
        params.put("action", "userExt.updateUserCover");
        params.put("cover", cover);
        params.put("uid", uid);
        params.put("token", App.getInstance().getToken());
        // The user id travels as ext, so the 10212 reply event carries it back in payloadH.
        HttpsUtils.request(UrlConfig.indexUrl, "userExt.updateUserCover",
                HttpsUtils.HttpMethod.GET, params, this, 10212, uid);
    }

    @Override
    public void onResult(int status, String response, int flag, Object ext) {
        LogUtil.error("UserSpaceCoverManager", response);
        Event message = new Event(flag);
        boolean success = false;
        switch (flag) {
            case 10210: {
                if (status == HttpURLConnection.HTTP_OK) {
                    ArrayList<Object> list = parseCoverList(response);
                    // A null list marks failure; an empty list still counts as success.
                    success = list != null;
                    message.payloadG = list;
                } else {
                    success = false;
                }
                message.payloadH = ext;
                message.ignoreResult = success;
                EventDispatcher.getInstance().post(message);
            }
            break;
            case 10212: {
                if (status == HttpURLConnection.HTTP_OK) {
                    success = parseSuccess(response);
                } else {
                    success = false;
                }
                message.payloadH = ext;
                message.ignoreResult = success;
                EventDispatcher.getInstance().post(message);
            }
            break;
        }
    }
}
