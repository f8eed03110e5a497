/*
 * Holds one song record parsed from JSON. Properties are named in camelCase, and where the JSON
 * key differs they carry Moshi's Json annotation, imported under the alias FieldKey. Every
 * property has a default, so a Moshi Kotlin adapter can still build an instance when a key is
 * absent.
 */
package com.fensalin.singlite.common.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
/**
 * Keep stops shrinking tools from removing or renaming the class and its members, which
 * reflection-based JSON parsing depends on. Flags such as isHq or vip are Ints, not Booleans.
 * srcFrom alone defaults to an empty string, while the other strings default to null.
 */
@Keep
data class MusicBean(
    @FieldKey(name = "addtime")
    val addTime: Long = 0L,
    @FieldKey(name = "ai_flag")
    val aiFlag: Int = 0,
    @FieldKey(name = "ai_repair_flag")
    val aiRepairFlag: Int = 0,
    val artist: String? = null,
    @FieldKey(name = "artist_cn")
    val artistCN: String? = null,
    @FieldKey(name = "audtime")
    val audTime: Long = 0L,
    val count: Int = 0,
    val deleted: Int = 0,
    val hasGuide: Int = 0,
    val hot: Int = 0,
    val id: Long = 0L,
    @FieldKey(name = "is_hq")
    val isHq: Int = 0,
    @FieldKey(name = "is_my_import")
    val isMyImport: Int = 0,
    val lyric: String? = null,
    val md5: String? = null,
    val mp3: String? = null,
    @FieldKey(name = "mp3_encrypt")
    val mp3Encrypt: String? = null,
    @FieldKey(name = "mtype")
    val mType: String? = null,
    val music: String? = null,
    @FieldKey(name = "music_cover")
    val musicCover: String? = null,
    @FieldKey(name = "music_guide")
    val musicGuide: String? = null,
    @FieldKey(name = "music_guide_backup")
    val musicGuideBackup: List<String> = emptyList(),
    @FieldKey(name = "music_orig")
    val musicOrig: String? = null,
    @FieldKey(name = "music_size")
    val musicSize: Long = 0L,
    val name: String? = null,
    @FieldKey(name = "name_cn")
    val nameCN: String? = null,
    val own: Int = 0,
    val path: String? = null,
    @FieldKey(name = "path_backup")
    val pathBackup: List<String> = emptyList(),
    @FieldKey(name = "pay_type")
    val payType: Int = 0,
    @FieldKey(name = "pay_value")
    val payValue: Int = 0,
    @FieldKey(name = "score_file")
    val scoreFile: String? = null,
    val showTag: Int = 0,
    val size: Long = 0,
    @FieldKey(name = "srcfrom")
    val srcFrom: String = "",
    val tag: String? = null,
    val vip: Int = 0,
    val volume: Int = 0,
)
