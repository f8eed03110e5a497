package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.deprecate.bean.party.MicSlot

internal suspend fun SingModeFragment.StageMicReleaser(mic: MicSlot?) {
    // Returns at once when there is no slot or stage info.
    val stageInfo = mic?.stageInfo ?: return
}
