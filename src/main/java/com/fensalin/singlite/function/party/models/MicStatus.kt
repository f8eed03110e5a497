/*
 * Immutable microphone state: current and previous chorus entries, singer name, played time and
 * duration.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.deprecate.bean.party.ChorusEntry

data class MicStatus(
    val currentMic: ChorusEntry? = null,
    val previous: ChorusEntry? = null,
    val singerName: String = "",
    val playedTime: Int = 0,
    val duration:Int = 0,
)
