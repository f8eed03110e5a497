/*
 * One InteractionIcon item: id selects its action from the companion constants, res is its
 * resource, and the defaults give an unlabeled, fully opaque icon with no unread count.
 */
package com.fensalin.singlite.function.party.models

data class FuncIcon(
    val id: Int,
    val res: Int,
    val text: String = "",
    val unread: Int = 0,
    val alpha: Float = 1f,
    val hasLabel: Boolean = false,
    val newTip: Boolean = false,
) : InteractionIcon() {
    /**
     * The IDs run from 1 to 14 with no repeats, so a new ID needs an unused value.
     */
    companion object {
        const val ID_GIFT = 1
        const val ID_MORE = 2
        const val ID_MIC = 3
        const val ID_SEAT_MANAGER = 4
        const val ID_SEAT_APPLY = 5
        const val ID_MESSAGE = 6
        const val ID_SHARE = 7
        const val ID_VOICE_SWITCH = 8
        const val ID_SPECIAL_EFFECT = 9

        const val ID_COLLECT_ROOM = 10
        const val ID_SETTING = 11

        const val ID_ROOM_MODE = 12
        const val ID_CLAP_LIST = 13
        const val ID_EFFECT = 14
    }
}
