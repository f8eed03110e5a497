/*
 * Holds an effect id, its download URL and local path, mapped by Gson.
 */
package app.bean.item;

import com.google.gson.annotations.SerializedName;

public class EffectResource {
    @SerializedName("effect_id") public String effectId;
    @SerializedName("effect_url") public String effectUrl;
    @SerializedName("local_path") public String localPath;
}
