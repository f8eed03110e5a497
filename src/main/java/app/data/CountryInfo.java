/*
 * Serializable country record that fromJson fills from a JSONObject, reading the keys country,
 * fs_name, code and fs_code.
 */
package app.data;

import java.io.Serializable;

import org.json.JSONObject;

public class CountryInfo implements Serializable {
    public String country;
    public String fsName;
    public int code;
    public String fsCode;
    public int codeAlt;

    public static CountryInfo fromJson(JSONObject object) {
        CountryInfo info = new CountryInfo();
        // optString and optInt return an empty string and 0 for missing keys, so a sparse object
        // still yields a record.
        info.country = object.optString("country");
        info.fsName = object.optString("fs_name");
        info.code = object.optInt("code");
        info.fsCode = object.optString("fs_code");
        // codeAlt starts equal to code, so a missing "code" key leaves both at 0.
        info.codeAlt = info.code;
        return info;
    }
}
