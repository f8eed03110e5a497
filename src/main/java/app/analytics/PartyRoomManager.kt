/*
 * Holds one app-wide session for a party or movie room. Attaching a room fragment builds, on first
 * use, a shared view model, event stores and room controllers, and the repo getters read their
 * values from the controller's modules. Joining goes through the launcher, and joining a room that
 * is already joined only sends a resume event. Leaving tears all of this down, replaces the
 * coroutine scope and dialog holder, and clears the room state so isInRoom turns false. The attach
 * methods must run before the getters, sendEvent or the with helpers have anything to work on,
 * because the fields they read start out null.
 */
package app.analytics

import android.os.Bundle
import app.ext.getStringRes
import app.party.event.PartyAction
import app.party.event.PartyActionStore
import app.party.event.PartyEventStore
import app.party.event.PartyRoomStore
import app.party.state2.MovieScheduleHolder
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.party.state3.MovieScheduleSource
import app.party.state3.PartyDataProvider
import app.party.state3.PartyFlowProvider
import app.party.state3.PartyInfoProvider
import app.party.state3.PartyRoomState
import app.party.state3.SharedStateProvider
import app.util.LogUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.function.party.room.showConfirmDialog
import com.fensalin.singlite.function.party.room.PartyRoomFragment
import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import party.basics.PartyAnonymousRepo
import party.basics.PartyBasicsRepo
import party.basics.PartyGiftRepo
import party.basics.PartyKtvRepo
import party.basics.PartyMovieRepo
import party.basics.PartySeatRepo
import party.basics.PartyServiceRepo
import party.launcher.PartyRoomLauncher
import room.api.PartyJniProcessor
import room.api.PartyRoomManager as PartyRoomController
import room.api.RoomApiClient
import com.fensalin.singlite.function.party.room.showConfirmDialog

object PartyRoomManager {
    /**
     * The attach methods create these four fields and leaveRoom sets them back to null.
     */
    private var viewModel: PartyViewModel? = null
    private var movieViewModel: MovieScheduleHolder? = null
    private var eventHolder: PartyRoomStore? = null
    private var movieStore: PartyEventStore? = null

    /**
     * These two holders are never replaced, so observers keep the same instance from one room to
     * the next; leaveRoom only resets the values inside roomState.
     */
    private val roomState = PartyStateHolder()
    private val extraState = PartyActionStore()

    private var roomComponent: PartyRoomController? = null
    private var secondaryComponent: PartyJniProcessor? = null
    private var movieComponent: RoomApiClient? = null
    private var dialogHolder = PartyDialogHolder()

    /**
     * Every event is launched in this scope. leaveRoom cancels it and makes a new one, so emits
     * still pending from the old room stop while later sends still run.
     */
    private var scope = MainScope()

    // Asks for confirmation first when the user is on a mic; does nothing without a host session.
    private fun confirmExitRoom(block: () -> Unit) {
        hostSession?.apply {
            if (isSelfCurrentMic()) {
                dialogHolder?.showConfirmDialog(content = getStringRes(R.string.exit_mymic_oblerex_tip), cancelText = getStringRes(R.string.cancel), cancelable = false) {
                    if (it) block()
                }
            } else if (hasSpecialMic()) {
                dialogHolder?.showConfirmDialog(content = getStringRes(R.string.oblerex_window_exit), cancelText = getStringRes(R.string.cancel), cancelable = false) {
                    if (it) block()
                }
            } else block()
        }
    }

    fun getRoomStateStore(): PartyInfoProvider = roomState

    /**
     * Set false by PartyRoomLauncher when it launches a room's screen.
     */
    @set:JvmName("assignRoomVisible")
    var roomVisible: Boolean = true

    fun getRoomName(): String? = roomService?.getChannelToken()

    /**
     * Each getter reads the current value of one module of roomComponent, so all of them return
     * null before an attach and after leaveRoom.
     */
    val hostSession: PartyKtvRepo? get() = roomComponent?.getSeatModule()?.value

    val partyFeature: PartyMovieRepo? get() = roomComponent?.getMainPanelModule()?.value

    val movieFeature: PartySeatRepo? get() = roomComponent?.getGameModule()?.value

    val roomService: PartyServiceRepo? get() = roomComponent?.getGiftModule()?.value

    val roomAudio: PartyAnonymousRepo? get() = roomComponent?.getMusicModule()?.value

    val roomCall: PartyBasicsRepo? get() = roomComponent?.getMicModule()?.value

    val roomPlayer: PartyGiftRepo? get() = roomComponent?.getChatModule()?.value

    // The names the room repos reach each other by.
    val anonymousRepo: PartyAnonymousRepo? get() = roomAudio

    val serviceRepo: PartyServiceRepo? get() = roomService

    val seatRepo: PartySeatRepo? get() = movieFeature

    val ktvRepo: PartyKtvRepo? get() = hostSession

    val hostRepo: PartyBasicsRepo? get() = roomCall

    fun isInRoom(): Boolean = roomState.info.value != null

    /**
     * Returns 0 when no room info is set.
     */
    fun getRoomId(): Int = roomState.info.value?.roomId ?: 0

    fun getRoomViewModel(): PartyRoomState? = viewModel

    fun getPartyDialogHolder(): PartyDialogHolder = dialogHolder

    /**
     * Only fields that are still null get built, so a second attach reuses the existing view model
     * and controllers. The controller is given true here and whatever movieStore already exists.
     */
    fun attachPartyRoom(fr: PartyRoomFragment) {
        dialogHolder?.attach(fr)
        if (viewModel == null) viewModel = PartyViewModel(scope)
        if (eventHolder == null) eventHolder = PartyRoomStore()
        if (roomComponent == null) roomComponent = PartyRoomController(viewModel!!, roomState, eventHolder!!, dialogHolder, true, movieStore)
        if (secondaryComponent == null) secondaryComponent = PartyJniProcessor(viewModel!!, roomState, dialogHolder)
    }

    /**
     * The schedule holder and client are wired into the controller, and onModeChanged is sent,
     * only when this call creates the controller. If a party room attached first, roomComponent
     * already exists and none of that wiring happens.
     */
    fun attachMovieRoom(fr: MovieRoomFragment) {
        dialogHolder?.attach(fr)
        if (viewModel == null) viewModel = PartyViewModel(scope)
        if (movieViewModel == null) movieViewModel = MovieScheduleHolder()
        if (eventHolder == null) eventHolder = PartyRoomStore()
        if (movieStore == null) movieStore = PartyEventStore()
        if (movieComponent == null) movieComponent = RoomApiClient(viewModel!!, roomState, dialogHolder)
        if (roomComponent == null) {
            roomComponent = PartyRoomController(viewModel!!, roomState, eventHolder!!, dialogHolder, false, movieStore).also {
                it.setRoomInfo(movieViewModel)
                it.setRoomSession(movieComponent)
            }
            roomCall?.onModeChanged(-10001)
        }
    }

    fun joinRoom(room: PartyRoom?) {
        dispatchJoin(room)
    }

    fun joinRoomWithOptions(room: PartyRoom?, mode: Int, position: Int, args: Bundle?) {
        dispatchJoin(room, mode, position, args)
    }

    /**
     * The mode defaults to the room's id, or to 0 when room is null; for example, joinRoom with a
     * room whose roomId is 12 passes mode 12, position 0, null args and reconnect false.
     */
    fun dispatchJoin(room: PartyRoom? = null, mode: Int = room?.roomId ?: 0, position: Int = 0, args: Bundle? = null, reconnect: Boolean = false) {
        PartyRoomLauncher().gotoParty(room, mode, position, args, reconnect)
    }

    fun leaveRoom() {
        if ("leaveRoom".isNotEmpty()) LogUtil.debug("partyApiLog", "leaveRoom")
        confirmExitRoom {
            // The channel is ended before roomComponent is released, because roomService is read
            // through that controller. The scope is replaced before Confirm is sent so that the
            // event runs in a live scope.
            roomService?.endRoom()
            roomService?.leaveChannel()
            scope.cancel()
            scope = MainScope()
            sendGlobalEvent(PartyAction.Confirm.INSTANCE)
            roomComponent?.release()
            roomComponent = null
            viewModel = null
            movieViewModel = null
            eventHolder = null
            movieStore = null
            secondaryComponent?.release()
            secondaryComponent = null
            dialogHolder = PartyDialogHolder()
            movieComponent?.destroy()
            movieComponent = null
            // The state values are reset rather than the holders, so existing observers see the
            // room end.
            roomState.isActive.value = false
            roomState.info.value = null
        }
    }

    fun joinRoomWithPassword(room: PartyRoom, password: String, reconnect: Boolean, args: Bundle?, optVid: String? = null) {
        val joinStatus = viewModel?.getJoinStatus()
        val existingRoomId = viewModel?.getRoomInfo()?.value?.roomId
        if (!reconnect) viewModel?.setArgs(args)
        // Example: if the room with id 12 is already joined and room 12 is asked for again without
        // reconnect, only Resume is sent; a reconnect or a different id calls
        // roomService.joinRoom. Args are stored only when this is not a reconnect.
        if (joinStatus?.value?.hadJoinedRoom == true && room.roomId == existingRoomId && !reconnect) {
            sendEvent(PartyAction.Resume.INSTANCE)
        } else roomService?.joinRoom(room, password, reconnect, optVid)
    }

    fun setRoomVisible(visible: Boolean = true) {
        // Only showing the room sends Confirm; both cases clear the combo data and update
        // isActive.
        if (visible) sendGlobalEvent(PartyAction.Confirm.INSTANCE)
        roomPlayer?.updateComboData(null)
        roomState.isActive.value = visible
    }

    fun sendEvent(action: PartyAction) {
        // When eventHolder is null the coroutine still launches but emits nothing, so the action
        // is dropped without notice.
        scope.launch { eventHolder?.getProfile()?.emit(action) }
    }

    fun sendGlobalEvent(action: PartyAction) {
        // extraState is never null, so global events always reach its flow.
        scope.launch { extraState.getState().emit(action) }
    }

    fun useEventHolder(block: (PartyFlowProvider) -> Unit) {
        // These helpers run the block only while their holder exists; withRoomState and
        // withExtraState always run it.
        eventHolder?.apply(block)
    }

    fun withRoomState(block: (PartyInfoProvider) -> Unit) {
        block(roomState)
    }

    fun withExtraState(block: (SharedStateProvider) -> Unit){
        block(extraState)
    }

    fun withMovieViewModel(block: (MovieScheduleSource) -> Unit) {
        movieViewModel?.apply(block)
    }

    fun withMovieStore(block: (PartyDataProvider) -> Unit) {
        movieStore?.apply(block)
    }

    /**
     * Forwards a receiver-style block to withViewModel, so the same null rule applies.
     */
    fun collectRoomData(block: PartyRoomState.() -> Unit) = withViewModel(block)

    fun withViewModel(block: (PartyRoomState) -> Unit) {
        viewModel?.apply(block)
    }
}
