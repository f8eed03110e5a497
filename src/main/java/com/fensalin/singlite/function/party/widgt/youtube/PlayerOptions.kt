package com.fensalin.singlite.function.party.widgt.youtube

import org.json.JSONObject

/**
 * The YouTube IFrame player variables injected into the player page; toString gives them as the
 * JSON object the page expects.
 */
class PlayerOptions private constructor(private val playerVars: JSONObject) {

    override fun toString(): String = playerVars.toString()

    companion object {
        /** No autoplay, no native controls, JS API on, no related videos or annotations. */
        fun default(): PlayerOptions = PlayerOptions(
            JSONObject().apply {
                put("autoplay", 0)
                put("mute", 0)
                put("controls", 0)
                put("enablejsapi", 1)
                put("fs", 0)
                put("origin", "https://www.youtube.com")
                put("rel", 0)
                put("iv_load_policy", 3)
                put("cc_load_policy", 0)
            }
        )
    }
}
