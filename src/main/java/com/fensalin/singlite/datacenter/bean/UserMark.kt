/*
 * Holds one uid, scene, markCont and markTime record, and the companion defines two compile-time
 * Int codes, 1 and 2.
 */
package com.fensalin.singlite.datacenter.bean

data class UserMark constructor(
    val uid: Int,
    val scene: Int,
    val markCont: Int,
    val markTime: Long
) {

    companion object {

        const val SCENE_GUIDE_GIFT = 1

        const val ROOM_SOUND_EFFECT = 2
    }
}
