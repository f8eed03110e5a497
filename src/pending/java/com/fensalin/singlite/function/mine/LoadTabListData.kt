package com.fensalin.singlite.function.mine

import app.lists.RecentPlayType
import app.lists.RecentlyPlayedBean
import zp.dataOrNull

internal suspend fun MineViewModel.fetchRecentPlayList(uid: Int) {
    val records = mineRepo.getRecentPlayRecords(uid).dataOrNull()
    // On a failed or empty response, the existing list is kept unchanged.
    if (records != null) {
        // The list is cleared first so records replace old entries rather than append.
        sharedEvents.recentPlayList.clear()
        // Type 0 maps to ROOM and any other value to GAME; id comes from id2.
        sharedEvents.recentPlayList.addAll(records.map { r ->
            RecentlyPlayedBean(
                type = if (r.type == 0) RecentPlayType.ROOM else RecentPlayType.GAME,
                id = r.id2, icon = r.icon, name = r.name, jumpUrl = r.jumpUrl
            )
        })
    }
}
