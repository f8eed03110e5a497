/*
 * Movie schedule payload read with the same JSON keys by Gson or Moshi; each check subtracts a
 * caller-given offset in seconds from the device clock before comparing with schedule times.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName as JsonKey

data class MoviePlayData(
    @JsonKey("time")
    @FieldKey(name = "time")
    val time: Long = 0L,
    @JsonKey("sub_type")
    @FieldKey(name = "sub_type")
    val sub_type: Int = 0,
    @JsonKey("now")
    @FieldKey(name = "now")
    val now: MovieSchedule? = null,
    @JsonKey("next")
    @FieldKey(name = "next")
    val next: MovieSchedule? = null,

    /**记录错误时间的秒数*/
    var errorSec : Long = 0L
) {
    /**
     * True only in the exact second the adjusted time equals now's playETime; with no now entry it
     * compares against 0.
     */
    fun isMovieNowFinished(timeDropSec: Long): Boolean {
        val currentSec = System.currentTimeMillis() / 1000
        val dropped = currentSec - timeDropSec
        return dropped == (now?.playETime ?: 0L)
    }

    fun isMovieScheduleFinished(timeDropSec: Long): Boolean {
        val currentSec = System.currentTimeMillis() / 1000
        val dropped = currentSec - timeDropSec
        return dropped > (now?.playETime ?: 0L)
    }

    /**
     * Seconds until next starts, e.g. clock 1000, offset 10, playSTime 1050 gives 60; a past start
     * clamps to 0, and no next entry also gives 0.
     */
    fun nextLeftTime(timeDropSec: Long): Long {
        val startNext = next?.let {
            val currentSec = System.currentTimeMillis() / 1000
            val dropped = currentSec - timeDropSec
            it.playSTime - dropped
        }
        val safeStart = if (startNext != null && startNext < 0L) 0L else startNext
        return safeStart ?: 0L
    }
}
