/*
 * Returns early when the mic or its properties are absent.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.deprecate.bean.party.RoomInfo

internal suspend fun SingModeFragment.StageMicReleaser(mic: RoomInfo?) {
    val stageInfo = mic?.properties ?: return
}
