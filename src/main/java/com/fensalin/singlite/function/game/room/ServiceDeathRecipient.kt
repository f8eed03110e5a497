/*
 * When the service's process dies, unlinks this recipient and clears the activity's game job
 * interface, so later ?. calls are skipped.
 */
package com.fensalin.singlite.function.game.room

import android.os.IBinder

class ServiceDeathRecipient(
    private val binder: IBinder?,
    private val activity: GameRoomActivity
) : IBinder.DeathRecipient {

    override fun binderDied() {
        binder?.unlinkToDeath(this, 0)
        GameRoomActivity.setGameJobInterface(activity, null)
    }
}
