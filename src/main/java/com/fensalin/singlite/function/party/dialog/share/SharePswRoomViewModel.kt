/*
 * Backs a dialog for sharing a password-protected party room: it builds invite links from
 * linkParams and the current room state, then hands them to clipboard, Facebook, Line, Messenger
 * or in-app messages. Each channel appends its own channel tag to linkParams and reports a
 * distinct code to analytics. The friend picker list arrives through two dispatcher events, 307
 * and then 308, which this object registers for at construction and unregisters in onCleared.
 * Callers must set linkParams before any share call, or the link holds only the channel suffix.
 */
package com.fensalin.singlite.function.party.dialog.share

import android.util.SparseArray
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import party.api.PartyApiServiceProvider
import com.fensalin.joyparty.R
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.deprecate.bean.user.UserFlags
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import app.eventbus.EventDispatcher
import app.ext.getStringRes
import app.ext.joinWithSeparator
import app.ext.showAppToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.language.LanguageManager
import app.party.loader.SeatListLoader
import app.im3.MessageSender
import app.analytics.PartyRoomManager
import zp.onFailure
import zp.onSuccess
import share.ShareHelper
import share.ShareHelper2
import app.party.state3.PartyRoomState
import app.party.tracking.RoomEventTracker
import app.util.ActivityStack
import app.util.ResourceProvider
import app.util.ThreadPools
import java.util.Locale

class SharePswRoomViewModel(savedStateHandle: SavedStateHandle) : ViewModel(),
    EventDispatcher.EventListener {

    /**
     * Read once from saved state and may be null if the key was never set.
     */
    val password = savedStateHandle.get<String>("password")

    private val mutableUsers = MutableStateFlow<List<UserBean>>(listOf())
    val users = mutableUsers.asStateFlow()

    var linkParams = ""

    // 好友列表
    private val mutableFriends = MutableStateFlow<List<UserFlags>>(listOf())
    val friends = mutableFriends.asStateFlow()
    private val friendList = ArrayList<UserFlags>()

    private val roomRepo = PartyRoomManager
    private val roomState = roomRepo.getRoomStateStore().info

    /**
     * Fixed at construction from the room's roomId, or 0 when there is no room; it is not
     * refreshed later.
     */
    val memberCount = roomState.value?.roomId ?: 0

    /**
     * Built on each share call, so the current top activity is taken, not the one at construction.
     */
    private val shareHelper: ShareHelper2
        get() = ShareHelper2(
            ActivityStack.getTopActivity(),
            ShareHelper(0, memberCount)
        )
    val analytics = RoomEventTracker()


    init {
        EventDispatcher.getInstance().register(this, 307, 308)
    }

    fun subscribe(receiver: PartyRoomState.() -> Unit) {
        roomRepo.withViewModel(receiver)
    }

    /**
     * For example, linkParams "?r=1" becomes "?r=1&channel=ch_copy_link&lang=" followed by the
     * current language, and that link and the password then fill the string resource's two
     * placeholders.
     */
    fun copyLink() {
        val link =
            linkParams + "&channel=ch_copy_link&lang=" + LanguageManager.getCurrentLanguage()

        val text = String.format(getStringRes(R.string.share_psw_room_link), link, password)
        shareHelper.copyText(text, false)

        analytics.trackPartyRoomShare(-1)
    }

    fun navigateBack() {
        // Runs on the long-task pool, so it does not block the caller.
        ThreadPools.getInstance().executeLong(SeatListLoader(-100, 3))
    }

    fun shareToFacebook() {
        val link = linkParams + "&channel=ch_facebook&source=9"
        val title = String.format(
            getStringRes(R.string.invite_ktv_content_new),
            roomState.value?.roomName ?: ""
        )

        val imgUrl = roomState.value?.picUrl ?: ""
        val iconUrl = roomState.value?.roomName ?: ""

        shareHelper.shareLinkToFacebook(
            title, iconUrl, link, imgUrl, 1,
            title
        )

        analytics.trackPartyRoomShare(1)

    }

    /**
     * Does nothing when no room is loaded. Otherwise the analytics event is sent at once, before
     * the launched coroutine has fetched the token or sent anything.
     */
    fun shareToFriends() {
        (roomState.value ?: return).let { room ->

            viewModelScope.launch {
                var shareToken: String? = null
                val api = PartyApiServiceProvider.createPartyApiFromContext()
                val friendIds = users.value.map { it.uid }
                // The token request carries the selected uids joined by commas. On failure, a
                // toast is shown, shareToken stays null, and the messages below are still sent
                // without it.
                api.getShareToken(memberCount, joinWithSeparator(friendIds, ","))
                    .onSuccess {
                        it.body.data?.let { data -> shareToken = data.shareToken }
                    }.onFailure {
                        showAppToast(it.error.message)
                    }


                users.value.forEach {
                    MessageSender.sharePartyRoom(
                        room,
                        it.uid.toString(),
                        shareToken,
                        null
                    )
                }

                // Runs after every selected user has been messaged, whether or not the token
                // request succeeded.
                roomRepo.getPartyDialogHolder().dismissSharePassword()
            }

            analytics.trackPartyRoomShare(-2)
        }
    }

    override fun onEvent(e: EventDispatcher.Event) {
        when (e.id) {
            307 -> {
                friendList.clear()
                // friendList is cleared on every 307 event. It is refilled only when the event is
                // not a retry and has a payload; otherwise the published friends are emptied too.
                if (!e.retry && e.payloadI != null) {
                    friendList.addAll(e.payloadI as? ArrayList<UserFlags> ?: listOf())
                } else {
                    mutableFriends.value = listOf()
                }
            }

            308 -> {
                // Returns without change if the payload is null. The published list depends on
                // friendList having been filled by an earlier 307 event.
                var list = e.payloadI as SparseArray<UserInfo2>? ?: return
                // 只保留查到用户信息的好友
                mutableFriends.value = friendList.filter { user ->
                    val info = list.get(user.userId)
                    // Example: if friendList holds users 5 and 7 and the array has info only for
                    // 7, then friends becomes [7]. That entry's userInfo is set in place, so the
                    // object inside friendList changes as well.
                    if (info != null) {
                        user.userInfo = info
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    fun shareByLine() {
        val title =
            String.format(getStringRes(R.string.invite_ktv_content_new), roomState.value?.roomName ?: "")
        val linkParams =
            linkParams + "&channel=ch_line&source=9"
        // The local linkParams shadows the field. The message is the title, a CRLF, and then the
        // tagged link.
        val message = title + "\r\n" + linkParams
        shareHelper.shareToLine(message)

        analytics.trackPartyRoomShare(0)

    }

    fun shareByMessenger() {
        val link =
            linkParams + "&channel=ch_fb_messager&source=9"
        val iconUrl = roomState.value?.picUrl ?: ""
        // Locale.US keeps the member count in Western digits whatever the device language.
        val title = String.format(
            Locale.US,
            ResourceProvider.getInstance().getText(R.string.invite_oblerex_to_messenger_d), memberCount
        )
        val subTitle = getStringRes(R.string.invite_oblerex_to_messenger_desc)

        shareHelper.shareToMessenger(title, subTitle, link, iconUrl)


        analytics.trackPartyRoomShare(2)

    }

    fun setUsers(list: List<UserBean>) {
        mutableUsers.value = list
    }

    override fun onCleared() {
        super.onCleared()
        EventDispatcher.getInstance().unregister(this)
    }
}
