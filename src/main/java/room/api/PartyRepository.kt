package room.api

import app.datacenter.dao.RecentRoomDao
import app.model.KTag
import app.model.KTagType
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.models.ChangePicDTO
import com.fensalin.singlite.function.party.models.FocusStatus
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import party.api.PartyApiService
import party.api.PartyService
import java.io.File

/**
 * Each action launches a coroutine, calls PartyService, and emits the result unchanged on a
 * private MutableSharedFlow that is exposed read-only. These flows have no replay or buffer, so a
 * result emitted while nothing is collecting is lost; callers should subscribe to the matching
 * state before starting the action.
 */
class PartyRepository(
    private val service: PartyApiService,
    private val scope: CoroutineScope,
    db: SingLiteDB
) {

    /**
     * The pair is passed on exactly as PartyService.createRoom returns it; this class never reads
     * either half.
     */
    private val createRoomFlow = MutableSharedFlow<Pair<PartyRoom?,String?>>()
    val createRoomState: SharedFlow<Pair<PartyRoom?,String?>> = createRoomFlow.asSharedFlow()

    private val focusFlow = MutableSharedFlow<FocusStatus>()
    val focusState = focusFlow.asSharedFlow()

    private val changePicFlow = MutableSharedFlow<ApiResponse<ChangePicDTO>>()
    val changePicState = changePicFlow.asSharedFlow()

    fun changeRoomCover(roomId: Int, cover:File){
        // This runs on the constructor scope, so cancelling that scope abandons the upload and its
        // result is never emitted.
        scope.launch {
            val result = PartyService.updateRoomPic(roomId,cover)
            changePicFlow.emit(result)
        }
    }

    private val tagListFlow = MutableSharedFlow<ApiResponse<List<KTagType>>>()
    val tagListState = tagListFlow.asSharedFlow()
    private val updateTagFlow = MutableSharedFlow<ApiResponse<KTag>>()
    val updateTagState = updateTagFlow.asSharedFlow()
    private val fetchTagFlow = MutableSharedFlow<ApiResponse<KTag>>()
    val fetchTagState = fetchTagFlow.asSharedFlow()

    private val roomDao: RecentRoomDao = db.getMedalDao()

    companion object {

        // Looks up the injected instance through the application's entry point
        fun create2(): PartyRepository {
            return EntryPointAccessors.fromApplication(App.getContext().applicationContext,
                VoiceEngineProvider::class.java).engine
        }
    }

    fun createRoom(
        roomName:String,
        field:Int,
        secret:Int,
        roomType:Int,
        tag:String?,
        picture:File?,
        picNum:Int?,
        translate:Boolean
    ){
        scope.launch {
            val result = PartyService.createRoom(
                roomName, field, secret, roomType, tag,picture,picNum,translate
            )
            createRoomFlow.emit(result)
        }

    }

    // A non-empty message is shown to the user instead of reporting the new status
    fun focusRoom(roomId:Int){
        scope.launch {
            val result = PartyService.focusRoom(roomId)
            // Only the pair's second value is checked; the first is ignored in both branches.
            if (!result.second.isNullOrEmpty()) {
                TipToast.showMessage(App.getContext(),result.second)
            } else {
                // Nothing is emitted on the error branch, so a collector of focusState never sees
                // failed attempts.
                focusFlow.emit(FocusStatus(roomId, true))
            }
        }
    }

    fun unFocusRoom(roomId:Int){
        scope.launch {
            val result = PartyService.unFocusRoom(roomId)
            if (!result.second.isNullOrEmpty()) {
                TipToast.showMessage(App.getContext(),result.second)
            } else {
                // Follow and unfollow share focusFlow, and the boolean tells them apart, for
                // example FocusStatus(7, false) after unfollowing room 7.
                focusFlow.emit(FocusStatus(roomId, false))
            }
        }
    }

    /**
     * The scope parameter shadows the class field, so this request and its emit follow the
     * caller's lifecycle rather than the repository's.
     */
    fun fetchAllTag(scope:CoroutineScope){
        scope.launch {
            val result = PartyService.getRoomTagList()
            tagListFlow.emit(result)
        }
    }

    fun fetchTag(scope:CoroutineScope, tagId:Int){
        scope.launch {
            val result = PartyService.getRoomTag(tagId)
            fetchTagFlow.emit(result)
        }
    }

    /**
     * Unlike the flow-based actions, this suspends and hands the service result straight back to
     * the caller.
     */
    suspend fun fetchRandomName() = service.getRandomRoomName()

    suspend fun fetchAnonymous() = service.getAnonymousTopic()

    /**
     * tagId and tagType go to PartyService in that order, and the resulting KTag reaches
     * collectors of updateTagState.
     */
    fun updateTag(scope:CoroutineScope, tagId: Int, tagType: Int){
        scope.launch {
            val result = PartyService.updateRoomTag(tagId,tagType)
            updateTagFlow.emit(result)
        }
    }
}
