/*
 * Holds one work record read from JSON, mostly counters, flags, text and resource links.
 * Properties whose keys are snake_case carry both a Moshi @Json and a Gson @SerializedName with
 * the same name, so either library maps the same key to the camelCase property. The other
 * properties match keys by their own names. Because every constructor parameter has a default,
 * Kotlin also emits a no-argument constructor, and a missing key leaves the default in place.
 */
package com.fensalin.singlite.common.bean

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json as e_2
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class WorkBean(
    val ai: Int = 0,
    val aid: Long = 0,
    val artist: String? = null,
    val charm: Long = 0,
    val chorusCount: Long = 0,
    val chorusVer: Int = 0,
    val commentCount: Int = 0,
    @e_2(name = "complete_url")
    @c_2("complete_url")
    val completeURL: String? = null,
    val copyright: Int = 0,
    val createAt: Long = 0,
    val recTag: String? = null,
    val deleted: Int = 0,
    val desc: String? = null,
    val device: String? = null,
    val duration: Int = 0,
    val flower: Int = 0,
    val hasLike: Boolean = false,
    val giftCount: Int = 0,
    val harmonyCount: Int = 0,
    val headset: Int = 0,
    val id: Long = 0,
    val isNewUgc: Boolean = false,
    val level: String = "",
    val listenCount: Int = 0,
    val lyric: String? = null,
    val music: String? = null,
    @e_2(name = "music_id")
    @c_2("music_id")
    val musicID: Long = 0,
    val name: String? = null,
    val path: String? = null,
    @e_2(name = "path_backup")
    @c_2("path_backup")
    val pathBackup: List<String> = listOf(),
    val praiseCount: Int = 0,
    val privacy: Int = 0,
    val recFlag: Int = 0,
    @e_2(name = "resource_host")
    @c_2("resource_host")
    val resourceHost: String? = null,
    @e_2(name = "resource_url")
    @c_2("resource_url")
    val resourceURL: String? = null,
    val score: Float = 0.0f,
    @e_2(name = "score_file")
    @c_2("score_file")
    val scoreFile: String? = null,
    val sharedCount: Int = 0,
    val size: Long = 0,
    @e_2(name = "song_cover")
    @c_2("song_cover")
    val songCover: String? = null,
    @e_2(name = "mv_cover")
    @c_2("mv_cover")
    val mvCover: String? = null,
    @e_2(name = "song_tag")
    @c_2("song_tag")
    val songTag: String? = null,
    @e_2(name = "song_tag_type")
    @c_2("song_tag_type")
    val songTagType: String? = null,
    @e_2(name = "song_topics")
    @c_2("song_topics")
    val songTopics: List<String> = listOf(),
    val source: Int = 0,
    @e_2(name = "start_millisecond")
    @c_2("start_millisecond")
    val startMillisecond: Long = 0,
    val tag: String? = null,
    @e_2(name = "tag_app_name")
    @c_2("tag_app_name")
    val tagAppName: String? = null,
    @e_2(name = "tag_app_url")
    @c_2("tag_app_url")
    val tagAppURL: String? = null,
    @e_2(name = "tag_name")
    @c_2("tag_name")
    val tagName: String? = null,
    @e_2(name = "tag_type")
    @c_2("tag_type")
    val tagType: Int = 0,
    @e_2(name = "tag_url")
    @c_2("tag_url")
    val tagURL: String? = null,
    @e_2(name = "template_url")
    @c_2("template_url")
    val templateURL: String? = null,
    val tid: Int = 0,
    val tver: Int = 0,
    val type: Int = -1,
    val uid: Int = 0,
    val volume: Int = 0,
    val wh: String? = null,
    val zone: String? = null,
    @e_2(name = "recent_motions")
    @c_2("recent_motions")
    val recentMotions: List<Int>? = null,
    val stick: Int = 0
) : Serializable
