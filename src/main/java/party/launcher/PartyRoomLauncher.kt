/*
 * Opens a party room, either from a room object already in hand or by first looking up a room by
 * oblerexId. gotoParty starts the flow on the main-thread scope, joinParty chooses between an
 * immediate rejoin and a confirm dialog, and exeJoinPartyRoomIntent sends sing-type rooms through
 * runIfLogin. launchRoom then starts PartyRoomActivity and records the entry source. The job field
 * lets each new gotoParty call cancel a lookup still in progress.
 */
package party.launcher

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.analytics.PartyRoomManager
import app.analytics.PartyTypes
import app.common.runIfLogin
import app.ext.str
import app.ext.putAny
import app.party.tracking.RoomEventTracker
import app.util.ActivityStack
import app.util.StringHelper
import com.fensalin.singlite.function.party.room.showConfirmDialog
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.room.PartyRoomActivity
import game.GameManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import party.api.PartyService

/**
 * 派对房间启动器。
 *
 * gotoParty → 查询房间 → joinParty（切房确认）→ exeJoinPartyRoomIntent（登录检查）→ launchRoom（启动 Activity + 埋点）
 */
class PartyRoomLauncher {

    /**
     * Main-thread scope, so the dialog, toast and startActivity calls are made on the UI thread.
     */
    private val scope = MainScope()
    /**
     * Holds only the coroutine started by gotoParty; coroutines started by launchRoom are not
     * stored here and are not cancelled.
     */
    private var job: Job? = null

    /**
     * The sing-party check reads oblerexType; only those rooms go through runIfLogin, and all
     * other rooms launch directly.
     */
    private fun exeJoinPartyRoomIntent(isRecreate: Boolean, data: PartyRoom, task: Bundle?, from: Int) {
        if (PartyTypes.INSTANCE.isSingParty(data.oblerexType)) {
            runIfLogin {
                launchRoom(isRecreate, data, task, from)
            }
        } else {
            launchRoom(isRecreate, data, task, from)
        }
    }

    /**
     * When isRecreate is true, the current room is left first, and the 500 ms pause comes before
     * the new activity starts.
     */
    private fun launchRoom(isRecreate: Boolean, data: PartyRoom, task: Bundle?, from: Int) {
        scope.launch {
            if (isRecreate) {
                PartyRoomManager.leaveRoom()
                delay(500)
            }
            PartyRoomManager.roomVisible = false
            // If the top activity is missing or is not a FragmentActivity, the coroutine returns
            // without starting anything, even after a leaveRoom above.
            val activity = ActivityStack.getTopActivity() as? FragmentActivity ?: return@launch
            val intent = Intent(activity, PartyRoomActivity::class.java)
            val extras = Bundle().apply {
                putAny("party", data)
                // The task extras are copied after "party", so a "party" key in task would replace
                // the room object.
                task?.let { putAll(it) }
            }
            intent.putExtras(extras)
            activity.startActivity(intent)
            RoomEventTracker().trackBackPat(from)
        }
    }

    fun gotoParty(data: PartyRoom?, oblerexId: Int, from: Int, task: Bundle?, screenOn: Boolean) {
        // A null room with id 0 gives nothing to open or look up, so the call returns before the
        // game is exited.
        if (data == null && oblerexId == 0) return
        // 进入新房间前先关闭游戏
        GameManager.exitGame(true)
        // 取消上一次未完成的进房流程
        job?.cancel()
        job = scope.launch {
            if (data != null) {
                joinParty(data, task, from, screenOn)
            } else {
                // The result is null when the search fails; the toast shows the returned error, or
                // the generic error string if there is none.
                val (result, error) = PartyService.searchRoom(oblerexId)
                if (result != null) {
                    joinParty(result, task, from, screenOn)
                } else {
                    TipToast.showMessage(App.getContext(), error ?: str(R.string.error))
                }
            }
        }
    }

    private fun joinParty(target: PartyRoom, task: Bundle?, from: Int, screenOn: Boolean) {
        if (screenOn) {
            exeJoinPartyRoomIntent(true, target, task, from)
        } else {
            // For example, from room 12 to room 34, confirming passes true, so room 12 is left
            // first. Targeting room 12 itself passes false and relaunches without leaving.
            showSwitchConfirm(target.roomId) { ok -> exeJoinPartyRoomIntent(ok, target, task, from) }
        }
    }

    private fun showSwitchConfirm(roomId: Int, callback: (Boolean) -> Unit) {
        val currentParty = PartyRoomManager.getRoomStateStore().info.value
        val hasSpecialMic = PartyRoomManager.hostSession?.hasSpecialMic() ?: false
        // No current room, or the same room, skips the dialog and reports false.
        if (currentParty == null || currentParty.roomId == roomId) {
            callback(false)
        } else if (hasSpecialMic) {
            PartyRoomManager.getPartyDialogHolder().showConfirmDialog(StringHelper.formatLocale(str(R.string.oblerex_window_switch), currentParty.roomName), showCancel = true, cancelText = str(R.string.think), cancelable = true) {
                if (it) {
                    callback(true)
                }
            }
        } else {
            PartyRoomManager.getPartyDialogHolder().showConfirmDialog(StringHelper.formatLocale(str(R.string.confirm_enter_new_room), currentParty.roomName), showCancel = true, cancelText = str(R.string.cancel), cancelable = true) {
                if (it) {
                    callback(true)
                }
            }
        }
    }
}
