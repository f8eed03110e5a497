package app.bean.item;

import json.JsonKey;

/**
 * Fields map to the JSON keys given in the annotations.
 */
public class EffectResource {
    @JsonKey("effect_id") public String effectId;
    @JsonKey("effect_url") public String effectUrl;
    @JsonKey("local_path") public String localPath;
}
