/*
 * Three lists of party rooms, created, manager and focus; @Keep protects it from shrinking.
 */
package com.fensalin.singlite.function.party.models

import androidx.annotation.Keep
import com.fensalin.singlite.deprecate.bean.party.PartyRoom

@Keep
data class MyRoomPageDTO(
    val createdList: List<PartyRoom>,
    val managerList: List<PartyRoom>,
    val focusList: List<PartyRoom>
)
