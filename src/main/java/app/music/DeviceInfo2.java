/*
 * Holds a device's reported volume, hardware, system, network, version and headset state, parsed
 * by fromJson, which also keeps the source object's text for getJson.
 */
package app.music;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 implements Serializable {
    private static final long serialVersionUID = 2567700739285742238L;

    public int volume;
    public String brand;
    public String model;
    public String system;
    public String network;
    public String version;
    public boolean headset;

    /**
     * Full text of the parsed object, including keys no field maps; set only by fromJson, so an
     * instance built any other way returns null from getJson.
     */
    private String json;

    public static DeviceInfo2 fromJson(JSONObject object) throws JSONException {
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.json = object.toString();
        // Each field is set only when its key exists; absent keys leave 0, null or false.
        if(object.has("volume")) {
            deviceInfo.volume = object.getInt("volume");
        }
        if(object.has("brand")) {
            deviceInfo.brand = object.getString("brand");
        }
        if(object.has("model")) {
            deviceInfo.model = object.getString("model");
        }
        if(object.has("system")) {
            deviceInfo.system = object.getString("system");
        }
        if(object.has("network")) {
            deviceInfo.network = object.getString("network");
        }
        if(object.has("version")) {
            deviceInfo.version = object.getString("version");
        }
        if(object.has("headset")) {
            String headset = object.getString("headset");
            // Only the exact strings "true" and "YES" give true; "yes", "True" or "1" give false.
            deviceInfo.headset = headset.equals("true") || headset.equals("YES") ? true : false;
        }
        return deviceInfo;
    }

    public String getJson() {
        return json;
    }


}
