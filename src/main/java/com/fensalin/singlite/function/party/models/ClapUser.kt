/*
 * One user record parsed from JSON by Moshi, keeping the real and the anonymous nick and avatar
 * side by side.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as e_2
data class ClapUser(
    @e_2(name = "uid")
    val uid: Int,
    @e_2(name = "nick")
    val nick: String?,
    @e_2(name = "headImg")
    val headImg: String?,
    @e_2(name = "anonymous_nick")
    val fakeNick: String?,
    @e_2(name = "anonymous_headImg")
    val fakeHeadImg: String?,
    @e_2(name = "is_clap")
    val isClap: Int,
    val isFocused: Boolean = true
) {

}
