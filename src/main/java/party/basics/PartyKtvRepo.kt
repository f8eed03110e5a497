/*
 * Keeps a party room's karaoke queue in step with native room events and drives local song
 * playback. Queue edits mutate the shared memberList in roomData in place and then call refresh to
 * publish it. micStatus holds the current entry, the singer name, the played time and the
 * duration. Server-facing actions go through ObleRexJni, often behind a confirm dialog from
 * dialogHolder. playSong starts local playback when the current entry is the user's own and always
 * starts a countdown coroutine that advances micStatus progress; the init collector cancels that
 * countdown once micStatus has no current mic.
 */
package party.basics

import agora.RadioManager
import analytics.SongFiles
import android.annotation.SuppressLint
import app.common.refresh
import app.datacenter.dao.queryWithSongId
import app.ext.getStringRes
import app.ext.showAppToast
import app.music.Song
import app.party.event.PartyRoomStore
import app.party.state2.PartyStateHolder
import app.party.state2.PartyViewModel
import app.util.LogUtil
import app.util.PreferenceStore
import app.util.ResourceProvider
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry
import com.fensalin.singlite.deprecate.bean.party.MicControlUids
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.models.MicStatus
import com.fensalin.singlite.function.party.room.PartyDialogHolder
import com.fensalin.singlite.function.party.room.showConfirmDialog
import com.fensalin.singlite.jniuse.AudioProcessor
import com.fensalin.singlite.jniuse.ObleRexJni
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fensalin.singlite.function.party.room.showConfirmDialog

/**
 * Shares scope, roomData, mode and the user lookups with BaseRoomRepo. Every memberList access
 * with !! assumes the list was set before these methods run.
 */
@SuppressLint("CheckResult")
class PartyKtvRepo(
    dataStore: PartyViewModel,
    globalDataCenter: PartyStateHolder,
    roomEvent: PartyRoomStore,
    dialogHolder: PartyDialogHolder,
) : BaseRoomRepo(dataStore, globalDataCenter, roomEvent, dialogHolder) {

    /**
     * The empty body means calling cancelScope on this repository does nothing.
     */
    override fun cancelScope() {}

    private val songRepo = App.getInstance().database.songDao()
    /**
     * Pairs the queue entry with its countdown job, so playSong can tell whether a countdown is
     * already running for that entry.
     */
    private var playSongJob: Pair<ChorusEntry, Job>? = null
    /**
     * Only the latest confirmSing coroutine is kept; starting a new one or calling stopSingingMic
     * cancels the previous one.
     */
    private var confirmSingJob: Job? = null


    init {
        scope.launch {
            launch {
                // collectLatest reacts to every micStatus emission. A null current mic ends the
                // countdown, clears the pair and turns auto-mute off.
                dataStore.micStatus.collectLatest {
                    if (it.currentMic == null) {
                        playSongJob?.second?.cancel()
                        playSongJob = null
                        mode.serviceRepo?.setAutoMute(false)
                    }
                }
            }
        }
    }

    /**
     * Any earlier countdown is cancelled first, so at most one job updates micStatus at a time.
     */
    private fun startPlaySongCountdown(micItem: ChorusEntry) {
        playSongJob?.second?.cancel()
        playSongJob = Pair(micItem, scope.launch {
            // Evaluated once, so a change of singer during the loop does not switch it between
            // player-driven and timer-driven progress.
            val isSelfMic = isSelfCurrentMic()
            while (isActive) {
                val current = roomData.micStatus.value
                var duration = current.duration
                var time = current.playedTime
                if (current.currentMic == null) {
                    playSongJob = null
                    break
                }
                // Ends the loop when progress reaches the end, e.g. playedTime 180000 against
                // duration 180000 ms.
                if (time >= duration) {
                    playSongJob = null
                    break
                }
                if (isSelfMic) {
                    // 自己唱时以播放器返回的时长和进度为准
                    val durationTemp = RadioManager.getInstance().quality.takeIf { it > 0 } ?: duration
                    val timeTemp = RadioManager.getInstance().state.takeIf { it > 0 } ?: time
                    duration = durationTemp
                    time = timeTemp
                } else {
                    // For other singers, progress is estimated: each 200 ms delay adds 200 ms, so
                    // 1000 ms becomes 1200 ms after one tick.
                    time += 200
                }
                // Writing a copy back emits a new micStatus, and the init collector sees each
                // update.
                roomData.micStatus.value = current.copy(playedTime = time, duration = duration)
                delay(if (isSelfMic) 50L else 200L)
            }
        })
    }

    fun addMicQueueItem(item: ChorusEntry) {
        LogUtil.log("partyApiLog", "addMicQueueItem")
        val list = roomData.memberList.value!!
        // Duplicates are found with equals on ChorusEntry; a duplicate is ignored and nothing is
        // refreshed.
        val success = list.contains(item).not()
        if (success) {
            list.add(item)
            // User info is attached only to newly added entries.
            item.userInfo = getUserByUid(item.uid)
            roomData.memberList.refresh()
        }
    }

    fun moveMic(micId: Int, toIndex: Int) {
        val list = roomData.memberList.value!!
        // Finds the position of the first entry whose entryId matches, or -1 when there is none.
        val index = list.firstOrNull { it.entryId == micId }?.let { list.indexOf(it) } ?: -1
        if (index > -1) {
            val item = list.removeAt(index)
            // toIndex counts positions after the removal and must lie within 0..size, or add
            // throws.
            list.add(toIndex, item)
        }
        // Runs even when no entry matched, so observers get an emission either way.
        roomData.memberList.refresh()
    }

    // 通知准备唱歌：歌曲或歌曲文件缺失时删除该麦序，否则按需生成acc文件后上报唱歌时长
    fun confirmSing(item: ChorusEntry) {
        // Cancelling the previous check keeps two confirmations from both reporting a mic time.
        confirmSingJob?.cancel()
        confirmSingJob  = scope.launch {
            val song = withContext(Dispatchers.IO) {
                songRepo.queryWithSongId(item.songId)
            }
            if (song == null) {
                showAppToast(getStringRes(R.string.file_not_exist))
                // An unknown song removes the entry with the same reason code used for manual
                // deletion.
                ObleRexJni.deleteMicItem(1, item.entryId)
            } else {
                // 校验本地歌曲文件是否存在
                val filePath = SongFiles.getSongFilePath(song.id, false)
                val file = File(filePath)
                if (file.exists().not()) {
                    showAppToast(getStringRes(R.string.file_not_exist))
                    ObleRexJni.deleteMicItem(1, item.entryId)
                } else {
                    // Songs with a positive serverId report right away and skip building the
                    // accompaniment file.
                    if (song.serverId > 0) {
                        ObleRexJni.setMicTime(item.entryId, item.timeLong, "1")
                    } else {
                        // acc文件不存在时由原唱文件生成
                        val accFile = File(SongFiles.getAccompanyFilePath(song.id))
                        if (accFile.exists().not()) {
                            // Building the file runs on IO and finishes before setMicTime is
                            // called, so the report follows the file's creation.
                            withContext(Dispatchers.IO) {
                                AudioProcessor.INSTANCE.getOrgMp3(filePath, SongFiles.getAccompanyFilePath(song.id))
                            }
                        }
                        ObleRexJni.setMicTime(item.entryId, item.timeLong, "1")
                    }
                }
            }
        }
    }

    fun deleteMic(uid: Int, micId: Int, showConfirm: Boolean = true) {
        LogUtil.log("partyApiLog", "deleteMic=$micId")
        // The reason code depends on whether the entry belongs to the user or is removed for
        // someone else.
        val action = {
            if (uid == selfId) {
                ObleRexJni.deleteMicItem(1, micId) // 1 手动删除
            } else {
                ObleRexJni.deleteMicItem(2, micId) // 2 管理员删除
            }
        }
        if (showConfirm) {
            // The deletion runs only when the dialog returns true; cancelling does nothing.
            dialogHolder.showConfirmDialog(getStringRes(R.string.delete_my_sing_order), showCancel = true, action = { isSure -> if (isSure) action() })
        } else {
            action()
        }
    }

    fun enableInEarMonitoring(open: Boolean) {
        LogUtil.log("partyApiLog", "enableInEarMonitoring,open=$open")
        // Passes the flag straight to muteLocalAudio and saves it under key_inEarMonitoring.
        RadioManager.getInstance().muteLocalAudio(open)
        PreferenceStore.getInstance().putBoolean("key_inEarMonitoring", open)
    }

    fun fetchMicOrderList() {
        LogUtil.log("partyApiLog", "fetchMicOrderList")
        // The return value of hasMicQueue is not used here.
        ObleRexJni.hasMicQueue()
    }

    fun findMicById(micId: Int): ChorusEntry? {
        return roomData.memberList.value!!.find { it.entryId == micId }
    }

    fun getCurrentMicId(): Int {
        // Returns the uid of the current entry's user, not its entryId, and 0 when there is no
        // current mic.
        return ((roomData.micStatus.value).currentMic?.uid) ?: 0
    }

    fun stopSingingMic(item: ChorusEntry) {
        confirmSingJob?.cancel()
        // Cancels any pending confirmSing first, so a check still running cannot report time for
        // an entry that is being deleted.
        ObleRexJni.deleteMicItem(1, item.entryId) // 1 手动删除
    }

    /** 当前麦是否为主播 */
    fun isCurrentMicSelf(): Boolean {
        // Compares the current entry's uid with hostId.
        return isCurrentMic(hostId)
    }

    fun hasSpecialMic(): Boolean {
        // Returns false when the list is null or has no entry flagged isSelf.
        return roomData.memberList.value?.any { it.isSelf } ?: false
    }

    fun isSelfCurrentMic(): Boolean {
        return isCurrentMic(selfId)
    }

    fun isCurrentMic(micId: Int): Boolean {
        val result = (roomData.micStatus.value).currentMic
        // True only when a current mic exists and its uid equals the given id.
        return result != null && micId == result.uid
    }

    fun orderMic(song: Song) {
        LogUtil.log("partyApiLog", "orderMic,song id=${song.id}")
        // Missing seat data counts as not seated and not host.
        val isMe = mode.seatRepo?.isSelfOnSeat() ?: false
        val isHost = mode.seatRepo?.isHost ?: false
        if (!(isMe || isHost)) {//未上麦，没权限
            val callback: (Boolean) -> Unit = { isSure ->
                if (isSure) {
                    // With roomId 0 the seat is clicked directly; otherwise the seat-application
                    // dialog is shown.
                    if (roomData.roomId.value == 0) {
                        mode.seatRepo?.clickSeat()
                    } else {
                        dialogHolder.showApplySeat()

                    }
                }
            }
            dialogHolder.showConfirmDialog(getStringRes(R.string.order_mic_condition), showCancel = true, action = callback)
        } else {
            // Loads the duration before the entry is added.
            SongFiles.loadDuration(song)
            // lastModified is divided by 1000, e.g. 5000 becomes 5, and is sent as the song's
            // time.
            val songUseTime = (song.lastModified / 1000).toInt()
            lazyState.trackOrderSong(song.id)
            ObleRexJni.addMicItem(song.artist, false, song.id, "", songUseTime, "", "", "0",
                song.lyric, "", "", (if (song.isMyImport == 1 || song.isNewUgc) getStringRes(R.string.dao) else "") + song.title)
        }
    }

    fun playSong() {
        val micData = roomData.micStatus.value
        val micItem = micData.currentMic ?: return
        // Repeated calls for the same entry return early, so playback and the countdown are not
        // restarted.
        if (playSongJob?.first == micItem) return//启动过自己本地播就不继续了
        dialogHolder.close()
        // Only the user's own entry plays locally, and the accompaniment file is used when it
        // exists.
        if (micItem.isSelf) {
            //启动自己本地播歌
            mode.serviceRepo?.setMuteSelf(false, false)
            scope.launch {
                val song = withContext(Dispatchers.IO) {
                    songRepo.queryWithSongId(micItem.songId)
                }
                // A missing song or file ends quietly, while the countdown below still runs.
                if (song == null) return@launch
                val filePath = SongFiles.getSongFilePath(song.id, false)
                val file = File(filePath)
                if (!file.exists()) return@launch
                // 校验本地生成的acc文件是否存在
                val accFile = File(SongFiles.getAccompanyFilePath(song.id))
                if (accFile.exists()) {
                    RadioManager.getInstance().setSourceUrl(accFile.absolutePath)
                } else {
                    RadioManager.getInstance().sendStream(file.path, song.volume == 0, 0, 0)
                }
            }
        }
        // Starts right away, before the asynchronous playback setup has finished.
        startPlaySongCountdown(micData.currentMic!!)
    }

    fun removeMic(micId: Int): ChorusEntry? {
        val oldList = roomData.memberList.value!!
        var removed: ChorusEntry? = null
        val iterator = oldList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.entryId == micId) {
                // Only the first matching entry is removed; the rest of the list is left as it is.
                iterator.remove()
                removed = item
                break
            }
        }
        roomData.memberList.refresh()
        val currentMicId = roomData.micStatus.value.currentMic?.entryId
        // Clears micStatus only when the removed id is the current entry's non-zero entryId.
        if (currentMicId != null && currentMicId != 0 && micId == currentMicId) {
            roomData.micStatus.value = MicStatus()
        }
        return removed
    }

    fun resetMicState() {
        // Playback stops only when the user is the current singer; both states are reset in every
        // case.
        if (isSelfCurrentMic()) {
            stopPlayback()
        }
        roomData.micStatus.value = MicStatus()
        roomData.memberList.value = mutableListOf()
    }

    fun setCurrentMic(micId: Int, remainTime: Int, singerName: String = "") {
        LogUtil.log("partyApiLog", "setCurrentMic,currentMicId=${micId},remainTime=${remainTime}")
        var sn = singerName
        for (i in roomData.memberList.value!!) {
            if (i.entryId == micId) {
                // The queue stores seconds and micStatus stores milliseconds: timeLong 240 with
                // remainTime 60 gives 180000 played of 240000.
                val playedTime = (i.timeLong - remainTime) * 1000//时长单位为秒，转为毫秒
                if (i.userInfo == null) i.userInfo = getUserByUid(i.uid)
                // An empty singerName is replaced by the entry's artist name, or an empty string
                // if that is null.
                if (sn.isEmpty()) sn = i.properties.artistName ?: ""
                // Nothing changes when no entry has the given micId.
                roomData.micStatus.value = MicStatus(i, null, sn, playedTime, i.timeLong * 1000)
                break
            }
        }
    }


    fun setHumanVolume(volume: Int) {
        LogUtil.log("partyApiLog", "setHumanVolume,volume=$volume")
        RadioManager.getInstance().setSpeakerVolume(volume)
    }

    fun setMicOrders(micList: List<ChorusEntry>) {
        LogUtil.log("partyApiLog", "setMicOrders,list size=${micList.size}")
        val mic = roomData.micStatus.value.currentMic
        val currentMicId = mic?.entryId
        // A null current mic also passes this check, and it then resets micStatus to a fresh
        // MicStatus.
        if (currentMicId != 0) { //当前麦不在新的麦序队列中时重置麦状态
            var contains = false
            for (i in micList) {
                if (currentMicId == i.entryId) {
                    contains = true
                    break
                }
            }
            if (!contains) {
                roomData.micStatus.value = MicStatus()
            }
        }
        val oldList = roomData.memberList.value!!
        // Clearing and refilling the same list object keeps the existing LiveData value instance.
        oldList.clear()
        for (i in micList) {
            // User info here comes from roomCall, which can leave it null when roomCall is null.
            i.userInfo = mode.roomCall?.getUserByUid(i.uid)
        }
        oldList.addAll(micList)
        roomData.memberList.refresh()
    }

    fun setMicPlayMode(micPlayMode: Int) {
        LogUtil.log("partyApiLog", "setMicPlayMode=$micPlayMode")
        // The play mode is stored in micSeatIndex.
        roomData.micSeatIndex.value = micPlayMode
    }

    fun setMicTop(micId: Int) {
        LogUtil.log("partyApiLog", "setMicTop=$micId")
        dialogHolder.showConfirmDialog(getStringRes(R.string.top_sing_order), action = { isSure ->
            if (isSure) {
                // A false result shows a network failure toast; other results show nothing.
                if (ObleRexJni.changeMicOrder(micId, 1) == false) {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.hsing_net_fail))
                }
            }
        })
    }

    fun setMusicVolume(volume: Int) {
        LogUtil.log("partyApiLog", "setMusicVolume,volume=$volume")
        // Passes the music volume to setMicVolume.
        RadioManager.getInstance().setMicVolume(volume)
    }

    fun setPitch(pitch: Int) {
        LogUtil.log("partyApiLog", "setPitch,pitch=$pitch")
        // Passes the pitch value to setPlayoutVolume.
        RadioManager.getInstance().setPlayoutVolume(pitch)
    }

    fun changeSoundEffect(effect: Int) {
        LogUtil.log("partyApiLog", "changeSoundEffect,effect=$effect")
        // The effect is saved before it is applied, and its value goes through getReverbType to
        // get the profile.
        PreferenceStore.getInstance().putInt("key_oblerex_effect", effect)
        RadioManager.getInstance().setProfile(AudioProcessor.getReverbType(effect))
    }

    fun singSong(lazy: Int = 0) {
        runWhenLoggedIn {
            val select = getUserByUid(selfId)
            val role = select?.role
            // Users with role 2000 are blocked with a toast before any seat check.
            if (role != null && role == 2000) {
                TipToast.showMessage(App.getInstance(), getStringRes(R.string.black_can_not_sing))
                return@runWhenLoggedIn
            }
            val isMe = mode.seatRepo?.isSelfOnSeat() ?: false
            val isHost = isSelfParty()
            val isSpeaker = isHost
            // The host, a seated user or role 400 opens the karaoke dialog; anyone else gets the
            // same seat prompt as orderMic.
            if (isHost || isSpeaker || isMe || role == 400) {
                dialogHolder.showKaraoke(lazy)
            } else {//未上麦，没权限
                val callback: (Boolean) -> Unit = { isSure ->
                    if (isSure) {
                        if (roomData.roomId.value == 0) {
                            mode.seatRepo?.clickSeat()
                        } else {
                            dialogHolder.showApplySeat()
                        }
                    }
                }
                dialogHolder.showConfirmDialog(getStringRes(R.string.order_mic_condition), showCancel = true, action = callback)
            }
        }
    }

    /** 停止播放歌曲 */
    fun stopPlayback() {
        RadioManager.getInstance().stopAudio()
    }

    fun stopSingBySelf() {
        LogUtil.log("partyApiLog", "stopSingBySelf")
        dialogHolder.showConfirmDialog(getStringRes(R.string.oblerex_open_multi_radio_ktv_close_sing_tip), showCancel = true, action = { isSure ->
            if (isSure) ObleRexJni.deleteMicItem(1, roomData.micStatus.value.currentMic?.entryId ?: 0)
        })
    }

    fun updateRoomInfo(uidList: MicControlUids) {
        LogUtil.log("partyApiLog", "updateRoomInfo ${uidList.micControlUids}")
        // Replaces the stored MicControlUids with the given value.
        roomData.micControl.value = uidList
    }
}
