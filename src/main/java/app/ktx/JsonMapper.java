/*
 * Converts between Gson and org.json objects and builds key/value outputs from JSON. One Gson,
 * built once, serves every caller. The conversions pass through JSON text. toMap chains toOrgJson
 * into jsonToMap, so a Gson object becomes a flat map of org.json values.
 */
package app.ktx;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ext.GsonExtKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper {


    /**
     * Built when the class loads and returned by both getters, so any adapters buildGson registers
     * apply to every caller.
     */
    private static final Gson gson = GsonExtKt.buildGson(new Gson());

    public static final Gson getGson() {
        return gson;
    }

    /**
     * The shared Gson, under the name the room parsers call it by.
     */
    public static final Gson getInstance() {
        return gson;
    }

    /**
     * Serializes through the shared Gson; an org.json value is written as its own JSON text.
     */
    public static final String toJson(Object value) {
        if (value instanceof JSONObject || value instanceof org.json.JSONArray) {
            return value.toString();
        }
        return gson.toJson(value);
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed.
     */
    public static final JSONObject toOrgJson(JsonObject $this$toOrgJson) {
        Intrinsics.checkNotNullParameter($this$toOrgJson, "<this>");
        try {
            return new JSONObject($this$toOrgJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final JsonObject toGsonObject(JSONObject $this$toGsonObject) {
        Intrinsics.checkNotNullParameter($this$toGsonObject, "<this>");
        JsonObject jsonObject = JsonParser.parseString($this$toGsonObject.toString()).getAsJsonObject();
        Intrinsics.checkNotNullExpressionValue(jsonObject, "parseString(this.toString()).asJsonObject");
        return jsonObject;
    }

    public static final Map<String, Object> toMap(JsonObject $this$toMap) throws JSONException {
        Intrinsics.checkNotNullParameter($this$toMap, "<this>");
        // When toOrgJson returns null, jsonToMap treats it as empty, so the result is an empty
        // map, not an exception.
        return jsonToMap(toOrgJson($this$toMap));
    }

    public static final Map<String, Object> jsonToMap(JSONObject $this$jsonToMap) throws JSONException {
        // A HashMap, so key order is not kept. Values stay raw org.json values: nested objects
        // remain JSONObject and JSON null becomes JSONObject.NULL.
        Map map = new HashMap();
        if ($this$jsonToMap != null) {
            Iterator<String> keys = $this$jsonToMap.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "this.keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = $this$jsonToMap.get(key);
                Intrinsics.checkNotNullExpressionValue(value, "this.get(key)");
                map.put(key, value);
            }
        }
        return map;
    }


    /**
     * Every pair is prefixed with "&", so {"a":1,"b":"x"} gives "&a=1&b=x", in the order of the
     * keys iterator. getString turns numbers into text, and values are not URL-encoded. A null
     * object gives "".
     */
    public static final String toQueryString(JSONObject $this$toQueryString) throws JSONException {
        StringBuilder psb = new StringBuilder("");
        if ($this$toQueryString != null) {
            Iterator<String> keys = $this$toQueryString.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "this.keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                psb.append("&");
                psb.append(key);
                psb.append("=");
                psb.append($this$toQueryString.getString(key));
            }
        }
        String str = psb.toString();
        Intrinsics.checkNotNullExpressionValue(str, "psb.toString()");
        return str;
    }
}
