/*
 * Turns a flat JSON object of string values into a key-sorted concatenation. It passes that to the
 * native invokeProto call and returns the result.
 */
package analytics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import app.build.BuildFlavor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class JsonSigner {

    public static String sign(String jsonParam) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gson.fromJson(jsonParam, type);

            // Keys sort lexicographically and each key is followed by its value, e.g.
            // {"b":"2","a":"1"} becomes "a1b2".
            ArrayList<String> keyList = new ArrayList<>(map.keySet());
            Collections.sort(keyList);

            StringBuilder sb = new StringBuilder();
            for (String key : keyList) {
                sb.append(key);
                sb.append(map.get(key));
            }
            return JNILiveKitUse.getInstance().invokeProto(JNILiveKitUse.getInstance(),
                    BuildFlavor.flavorCode(), false, sb.toString());
        } catch (Exception e) {
            // Any failure, such as JSON that is not a flat string map, returns an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
