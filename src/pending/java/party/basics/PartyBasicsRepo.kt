package party.basics

import app.bottombar.BottomBarGuide
import app.ext.getStringRes
import app.model.MsgItem
import app.party.event.PartyAction
import com.fensalin.joyparty.R
import download.ImageUrlResolver
import download.Mp3ResDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PartyBasicsRepo : BaseRoomRepo() {

    fun monitorTimer() {
        repoScope {
            getRoomRepo().pageFlow.collectLatest {
                // Compare before overwriting popularity, or the check would test the value against
                // itself. For example, stored 40 and incoming 55 give rank 1 and store 55, while
                // incoming 30 gives rank 0 and stores 30.
                viewModel.talriLix.value =
                    if (it.toInt() > roomDataCenter.popularity.value.toInt()) {
                        1
                    } else 0
                roomDataCenter.popularity.value = it.toInt()
            }
        }
    }

    fun monitorFocusStatus() {
        repoScope {
            getPartyRepo().focusStatusFlow.collect {
                if (it.getRid() == partySeq) {
                    viewModel.isPrivate.value = it.getFocused()
                }
            }
        }
    }

    fun monitorAvatarChanged() {
        repoScope {
            getPartyRepo().changePicFlow.collect { data ->
                data.response_data?.run {
                    if (getRid() == partySeq) {
                        viewModel.run {
                            // The cover event is still sent when roomInfo is null.
                            roomInfo.value?.setPicUrl(getPic_url())
                        }
                        sendEvent(PartyAction.SetCover(getPic_url()))
                    }
                }
            }
        }
    }

    fun monitorHostMarkStatus(scope: CoroutineScope) {
        scope.launch {
            // combine waits until both flows have emitted, then pairs their latest values.
            // collectLatest drops an unfinished check when either flow changes.
            roomDataCenter.hostUiState.combine(roomDataCenter.userMark) { s1, s2 -> s1 to s2 }.collectLatest {
                val user = it.first.getHost()
                if (user?.getUid() == selfId) {
                    val mark = it.second
                    // A missing mark counts the same as zero, so the guide, Ready and the count
                    // increase happen only while no mark exists.
                    if (mark == null || mark.getMarkCont() == 0) {
                        roomDataCenter.bottomBarGuides.offer(
                            BottomBarGuide(
                                type = 1,
                                title = R.string.room_effect_guide.getStringRes(),
                                2
                            )
                        )
                        sendEvent(PartyAction.Ready)
                        roomDataCenter.talriLix.value = 1
                        addSoundEffectMarkCount()
                    }
                    // Only the launched watcher stops once the host has been checked
                    cancel()
                }
            }
        }
    }

    fun monitorMicroSeatStatus() {
        repoScope {
            roomDataCenter.hostUiState.collectLatest {
                if (it.getHost() == null) {
                    hideUserCard()
                }
            }
        }
    }

    fun checkNewMessageBubble(msg: String) {
        repoScope {
            // If the URL does not resolve, the message list stays untouched.
            ImageUrlResolver.instance.resolveUrl(msg)?.run {
                val list = roomDataCenter.msgList
                val iterator = list.listIterator()
                var need = false
                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    val chatBubble = entity?.fromUser?.getProperties()?.chatSkinUrl
                    if (chatBubble == this) {
                        // Replace with a copy so the changed item is seen as new
                        val copy = entity.clone() as MsgItem
                        copy.note = this
                        iterator.set(copy)
                        need = true
                    }
                }
                // Resume is sent once, however many messages were replaced, and never when nothing
                // matched.
                if (need) {
                    sendEvent(PartyAction.Resume)
                }
            }
        }
    }

    inner class ToggleRoomAction(private val enabled: Boolean) : (() -> Unit) {
        override fun invoke() {
            if (enabled) {
                getPartyRepo().enableRoom(partySeq)
            } else {
                getPartyRepo().disableRoom(partySeq)
            }
        }
    }

    object InstanceFactory : (() -> Mp3ResDownloader) {
        /**
         * Each call builds a new downloader.
         */
        override fun invoke(): Mp3ResDownloader = Mp3ResDownloader()
    }
}
