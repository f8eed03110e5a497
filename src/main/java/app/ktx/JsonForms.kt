@file:JvmName("JsonForms")

package app.ktx

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONObject

// The forms Kotlin callers use besides the ones JsonMapper declares; each hands on to JsonMapper.

val sharedGson: Gson
    get() = JsonMapper.getGson()

fun toJsonElement(json: JSONObject): JsonElement = JsonMapper.toGsonObject(json)

fun toJSONObject(json: JsonObject): JSONObject? = JsonMapper.toOrgJson(json)

fun toJsonString(json: JSONObject?): String? = json?.toString()

/** Each value as its text form (JSON null gives "null"); keys keep their order. */
fun JSONObject.toStringMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    for (key in keys()) map[key] = opt(key).toString()
    return map
}

/** The same for a Gson object: primitives as their text, anything else as its JSON text. */
fun JsonObject.toStringMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    for ((key, value) in entrySet()) map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
    return map
}
