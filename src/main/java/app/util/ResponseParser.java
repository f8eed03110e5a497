/*
 * Reads the server's JSON envelope, where response_status holds code and error and response_data
 * holds the payload as an object, array, boolean or int. The opt getters return defaults instead
 * of throwing when keys are missing or mistyped. parseResponse fills an EventDispatcher.Event from
 * an HTTP result. A non-200 code sets netInvalid, an unparsable body sets parseError, and a status
 * without a code stores the boolean payload. Otherwise the code and error message are copied.
 */
package app.util;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.eventbus.EventDispatcher;

public class ResponseParser {

    public static int getResponseCode(JSONObject obj) {
        JSONObject jsonObject = obj.optJSONObject("response_status");
        if (jsonObject != null) {
            // optInt gives 0 when code is absent or not numeric; -1 below means there was no
            // status object at all.
            return jsonObject.optInt("code");
        }
        return -1;
    }

    public static JSONObject getResponseData(JSONObject obj) {
        return obj.optJSONObject("response_data");
    }

    public static JSONArray getResponseArray(JSONObject obj) {
        return obj.optJSONArray("response_data");
    }


    public static boolean getResponseBoolean(JSONObject obj) {
        return obj.optBoolean("response_data");
    }

    public static int getResponseInt(JSONObject obj) {
        return obj.optInt("response_data");
    }

    public static String getErrorMessage(JSONObject obj) {
        JSONObject jsonObject = obj.optJSONObject("response_status");
        if (jsonObject != null) {
            return jsonObject.optString("error");
        }
        return null;
    }

    public static boolean isResponseWithoutCode(JSONObject jsonObject) {
        JSONObject responseStatusJson = jsonObject.optJSONObject("response_status");
        if (responseStatusJson != null) {
            return !responseStatusJson.has("code");
        }
        // A missing status object does not count as lacking a code, so parseResponse takes the
        // code branch and stores -1 and a null message.
        return false;
    }

    public static void parseResponse(EventDispatcher.Event event, int httpCode, String responseData) {
        if (httpCode == 200) {
            try {
                JSONObject json = new JSONObject(responseData);
                if (isResponseWithoutCode(json)) {
                    // optBoolean gives false if response_data is absent or not a boolean.
                    boolean value = getResponseBoolean(json);
                    event.ignoreResult = true;
                    event.payloadI = value;
                } else {
                    event.code = getResponseCode(json);
                    event.message = getErrorMessage(json);
                }
            } catch (JSONException e) {
                event.parseError = true;
            }
        } else {
            event.netInvalid = true;
        }
    }

    public static boolean isSuccess(JSONObject json) {
        JSONObject statusJsonObj = json.optJSONObject("response_status");
        if (statusJsonObj == null) {
            return false;
        }

        String error = statusJsonObj.optString("error");
        int code = statusJsonObj.optInt("code");
        // Success needs an empty error and a code of zero or below. For example, code 0 with no
        // error passes and code 1 fails; a missing code reads as 0 and passes.
        return TextUtils.isEmpty(error) && code <= 0;
    }

}
