/*
 * Holds one scheduled movie play, with start and end times, ids, video source and cover, read by
 * Moshi and Gson under identical keys. Its display name comes from name, or else from the
 * per-language entries in lang.
 */
package com.fensalin.singlite.function.party.models

import app.language.LanguageManager
import app.ext.toJson
import org.json.JSONObject
import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName

data class MovieSchedule(
    @FieldKey(name = "playSTime")
    @SerializedName("playSTime")
    val playSTime: Long = 0,
    @FieldKey(name = "playETime")
    @SerializedName("playETime")
    val playETime: Long = 0,
    @FieldKey(name = "playId")
    @SerializedName("playId")
    val playId: String? = null,
    @FieldKey(name = "videoSource")
    @SerializedName("videoSource")
    val videoSource: String? = null,
    @FieldKey(name = "playCoverImg")
    @SerializedName("playCoverImg")
    val playCoverImg: String? = null,
    @FieldKey(name = "type")
    @SerializedName("type")
    val type: Int = 0,
    @FieldKey(name = "typeName")
    @SerializedName("typeName")
    val typeName: String? = null,
    @FieldKey(name = "name")
    @SerializedName("name")
    val name: String? = null,
    @FieldKey(name = "id")
    @SerializedName("id")
    val id: Long = 0,
    @FieldKey(name = "lang")
    @SerializedName("lang")
    val lang: Any? = null
) {
    // Without a name, the localized name is taken from lang for the current language, else from "en".
    fun getMovieName(): String? {
        // An empty name counts as missing, the same as null.
        return if (name.isNullOrEmpty()) {
            lang?.let { langString ->
                val langJson = JSONObject(langString.toJson())
                val currentLang = LanguageManager.getCurrentLanguage()
                // The fallback to en happens only when the key is absent; a current-language entry
                // that is not an object gives null.
                if (langJson.has(currentLang)) {
                    // optString returns an empty string when the entry has no name.
                    langJson.optJSONObject(currentLang)?.optString("name")
                } else {
                    langJson.optJSONObject("en")?.optString("name")
                }
            }
        } else {
            name
        }
    }
}
