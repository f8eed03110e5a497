/*
 * Immutable record of one song's ids, download state, URLs and flag fields; each nullable String
 * field may be absent.
 */
package com.fensalin.singlite.datacenter.bean

/**
 * As a data class, equals and hashCode compare all thirty-nine constructor fields, so a change in
 * downloadProgress alone makes two instances unequal; copy() is the way to change one field.
 */
data class SongBean(
    val keyId: String,
    val songId: Int,
    val songSize: Long,
    val erlo: Int,
    val musicId: Int,
    val chorusId: Int,
    val downloadState: Int,
    val downloadProgress: Int,
    val access: Long,
    val musicOrig: String?,
    val vip: Int,
    val belongUid: Int,
    val copyright: Int,
    val showTag: Int,
    val songType: Int,
    val tag: String?,
    val songName: String?,
    val lyricUrl: String?,
    val songUrl: String?,
    val musicCover: String?,
    val scoreFile: String?,
    val isHQ: String?,
    val type: Int,
    val chorusVer: Int,
    val isSelfImport: Int,
    val isNewUGC: Int,
    val aiRepairFlag: Int,
    val youtubeId: String?,
    val youtubeChannel: String?,
    val youtubeCover: String?,
    val youtubeAccompany: String?,
    val youtubeDuration: String?,
    val editUrl: String?,
    val singer: String?,
    val isBgm: Int,
    val isSelectedRadio: Int,
    val selectedRadioTimeStamp: Long,
    val chorusUid: Int,
    val count: Int
) : IEntity()
