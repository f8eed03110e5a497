/*
 * Parses a method, data and callback from a JSON message. It builds a javascript: URL that calls
 * onCallApp with a reply for the same method and callback.
 */
package web;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WebMessage {
    public String method;
    public JSONObject data;
    public String callback;
    public static WebMessage fromJson(JSONObject s) {
        WebMessage message = new WebMessage();
        message.method = s.optString("method");
        message.data = s.optJSONObject("data");
        message.callback = s.optString("callback");
        return message;
    }

    /**
     * The reply keeps this message's method and callback but carries the given object as data, and
     * this message is left unchanged.
     */
    public String toScript(JSONObject object) {
        WebMessage message = new WebMessage();
        message.method = method;
        message.callback = callback;
        message.data = object;
        Map<String, Object> map = new HashMap<>();
        map.put("method", message.method);
        map.put("callback", message.callback);
        map.put("data", message.data);
        return "javascript:onCallApp('" + new JSONObject(map) + "')";
    }
}
