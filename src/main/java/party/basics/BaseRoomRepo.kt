/*
 * Gives room repositories one shared view of the current room, built from the PartyViewModel.
 * Host, owner, room and self ids come from that model or the App, and each falls back to 0 when
 * its source is missing. User lookups go either to the native layer or to an optional
 * RoomApiClient, chosen by useLocal. Events are emitted into roomEvent.profile on a MainScope.
 * Once cancelScope has cancelled that scope, later sendEvent calls no longer emit.
 */
package party.basics

import app.analytics.PartyRoomManager
import app.common.runAfterLogin
import app.party.event.PartyAction
import app.party.event.PartyRoomStore
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.party.tracking.RoomEventTracker
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.jniuse.ObleRexJni
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import login.LoginScene
import room.api.RoomApiClient

/**
 * 房间业务仓库基类
 */
abstract class BaseRoomRepo(
    protected val roomDataCenter: PartyViewModel,
    protected val globalDataCenter: PartyStateHolder,
    protected val roomEvent: PartyRoomStore,
    protected val dialogHolder: PartyDialogHolder
) {

    protected val roomData: PartyViewModel get() = roomDataCenter

    protected val scope = MainScope()
    /**
     * Is 0 while the host UI state has no host.
     */
    val hostId: Int
        get() = roomDataCenter.hostUiState.value.host?.uid ?: 0

    val onlineCount: Int
        get() = roomDataCenter.onlineTotal.value

    val selfId: Int
        get() = App.getInstance().userId

    /**
     * Returns the room owner, or 0 when roomInfo is null.
     */
    fun getPartyId(): Int {
        return roomDataCenter.roomInfo.value?.owner ?: 0
    }

    val partySeq: Int get() {
        return roomDataCenter.roomInfo.value?.roomId ?: 0
    }

    /**
     * Compares the host uid with the uid that the App reports for the current user.
     */
    val isHost: Boolean
        get() = hostId == selfId

    fun isSelfParty(): Boolean {
        return getPartyId() == selfId
    }

    protected val mode = PartyRoomManager

    protected fun repos() = mode
    protected val lazyState by lazy { RoomEventTracker() }

    //是否使用本地房间队列
    protected var useLocal = true
    protected val isUseLocal get() = useLocal
    protected var userCache: RoomApiClient? = null

    fun updateUseLocal(useLocal: Boolean) {
        this.useLocal = useLocal
    }

    fun updateUserCache(userCache: RoomApiClient?) {
        this.userCache = userCache
    }

    /**
     * When useLocal is false and no cache has been set, this returns null.
     */
    fun getUserByUid(uid: Int): UserModel? {
        if (useLocal) {
            return ObleRexJni.getUserInfo(uid)
        } else {
            return userCache?.getUser(uid)
        }
    }

    /**
     * When App.isNotRestricted() is false, block is dropped, not deferred. Only the login scene is
     * set, and after login the room is left.
     */
    fun runWhenLoggedIn(block: () -> Unit) {
        if (App.isNotRestricted()) {
            block()
        } else {
            LoginScene.setScene(6)
            runAfterLogin {
                mode.leaveRoom()
            }
        }
    }

    open fun cancelScope() {
        scope.cancel()
    }

    /**
     * Each event is emitted from its own coroutine, so the caller returns before the emit happens.
     */
    protected fun sendEvent(event: PartyAction) {
        scope.launch {
            roomEvent.profile.emit(event)
        }
    }
}
