/*
 * Loads a user's recent play records and replaces the shared recentlyPlayed list with them.
 */
package com.fensalin.singlite.function.mine

import app.lists.RecentPlayType
import app.lists.RecentlyPlayedBean
import zp.dataOrNull

internal suspend fun MineViewModel.fetchRecentPlayList(uid: Int) {
    // When dataOrNull yields null, the current list is kept unchanged.
    val records = repo.getRecentPlayRecords(uid).dataOrNull()
    if (records != null) {
        sharedEvents.recentlyPlayed.clear()
        // Type 0 maps to ROOM, and any other type value, such as 1 or 2, maps to GAME.
        sharedEvents.recentlyPlayed.addAll(records.map { r ->
            RecentlyPlayedBean(
                if (r.type == 0) RecentPlayType.ROOM else RecentPlayType.GAME,
                r.id, r.iconUrl, r.name, r.jumpUrl
            )
        })
    }
}
