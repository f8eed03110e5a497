/*
 * Attaches the activity's surface layout and then registers the Cocos job callback with the game
 * service, if one is set. Exceptions are printed and swallowed.
 */
package com.fensalin.singlite.function.game.room

class ServiceConnectedSetup(
    private val activity: GameRoomActivity
) {
    suspend operator fun invoke() {
        try {
            // If attaching throws, the callback registration is skipped as well.
            GameRoomActivity.attachSurface(activity, activity.binding.lySurface)
            GameRoomActivity.getGameJobInterface(activity)?.registerCallback(GameRoomActivity.getCocosJobCallback(activity))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
