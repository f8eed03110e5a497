/*
 * Shows the stage image when the slot's theme id is 0 and hides it otherwise. This happens only if
 * the seat count for the paired index equals the slot's theme play mode; a null slot or a mismatch
 * leaves visibility as it was.
 */
package com.fensalin.singlite.function.party.room.sing

import android.view.View
import com.fensalin.singlite.deprecate.bean.party.RoomInfo
import app.analytics.PartyTypes

internal suspend fun SingModeFragment.StageVisibilityCollector(pair: Pair<RoomInfo?, Int>) {
    val mic = pair.first ?: return
    // Only apply when the stage info belongs to the current seat layout
    if (PartyTypes.getSeatCount(pair.second)
        == mic.properties.themePlaymode
    ) {
        with(binding) {
            ivStage.visibility =
                if (mic.properties.themeId == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
