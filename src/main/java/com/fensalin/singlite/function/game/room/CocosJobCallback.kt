/*
 * Receives GameJobCallback stub calls from the game service and routes each into the room
 * activity. Non-null start and error strings go to the activity's two app-call handlers. Results
 * go to the room gift helper. Progress payloads are parsed as room gifts and shown in both the
 * gift flow view and the gift animation queue. getJobState closes the activity and reports this
 * process's id.
 */
package com.fensalin.singlite.function.game.room

import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.GameJobCallback
import com.fensalin.singlite.function.game.model.AppCallCocos
import com.fensalin.singlite.function.game.model.toGiftBean
import com.fensalin.singlite.function.game.model.toObleRexUserInfo
import app.ktx.JsonMapper
import kotlinx.coroutines.launch
import app.util.LogUtil

internal class CocosJobCallback(
    private val activity: GameRoomActivity,
) : GameJobCallback.Stub() {

    override fun onJobResult(json: String?) {
        GameRoomActivity.getRoomGiftHelper(activity).onBossImCallback(json)
    }

    override fun onJobStart(s: String?) {
        s?.let {
            // Null strings are dropped. The handler runs on the activity's lifecycle scope, so it
            // executes on the main thread and is cancelled once the activity is destroyed.
            activity.lifecycleScope.launch {
                GameRoomActivity.handleAppCallback(activity, it)
            }
        }
    }

    override fun onJobError(s: String?) {
        s?.let {
            activity.lifecycleScope.launch {
                GameRoomActivity.handleAppCall(activity, it)
            }
        }
    }

    override fun getJobState(): Int {
        LogUtil.error("CocosLog", "exitGame")
        val pid = android.os.Process.myPid()
        // finish is launched on the lifecycle scope rather than called here. The pid is returned
        // straight away, and the activity closes on the main thread.
        activity.lifecycleScope.launch {
            activity.finish()
        }
        return pid
    }

    override fun onJobProgress(json: String) {
        activity.lifecycleScope.launch {
            // A malformed payload or failed conversion is printed and that gift is skipped, so the
            // error does not reach the scope.
            try {
                val gift = JsonMapper.getGson().fromJson(json, AppCallCocos.OnRoomGift::class.java)
                val giftInfo = gift.gift.toGiftBean()
                activity.binding.giftFlowView.enqueueGift(
                    giftInfo,
                    gift.amount,
                    gift.from.toObleRexUserInfo(),
                    gift.to.toObleRexUserInfo(),
                    false, 0, 0, 0, 0, false
                )
                val anim = GameRoomActivity.getRoomGiftHelper(activity).buildGiftMessage(gift.from, gift.to, giftInfo)
                // When buildGiftMessage returns null, the gift still appears in the flow view, but
                // no animation is queued.
                if (anim != null) {
                    GameRoomActivity.getGiftAnimManager(activity).enqueue(anim)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
