/*
 * Holds a matched room's id. @Keep stops code shrinkers from renaming it.
 */
package com.fensalin.singlite.function.game.model

import androidx.annotation.Keep

@Keep
data class MatchRoomBean(val rid: Int)
