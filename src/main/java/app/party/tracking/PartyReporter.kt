/*
 * Sends party-room analytics to FAUtil and AdjustReportUtil. It sends a one-time room-entry event,
 * a stay event after five minutes in the room, and an on-mic event once the time spent seated
 * reaches five minutes. Room type 1 and type 2 pick different event names and storage keys; any
 * other type reports nothing. Seated time is added up across separate seat segments. It is saved
 * to LoginPrefs under the current type's key, so the five minutes can span sessions. Pair onSeated
 * with cancelReportOnUnseated, because time is only added while seatedJob is set. Both delayed
 * reports run in the supplied scope and stop if it is cancelled.
 */
package app.party.tracking

import app.diagnostics.AdjustReportUtil
import app.diagnostics.FAUtil
import app.ext.getStringRes
import app.util.LogUtil
import app.util.LoginPrefs
import com.fensalin.joyparty.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * PartyRoom事件上报
 */
class PartyReporter(private val scope: CoroutineScope) {
  private val RECORD_TIME = "key_in_mic5min"
  private val TALK_TIME = "key_in_talk5min"

  private var seatedJob: Job? = null
  private var micDurationMs = 0L
  private var segmentStartMs = 0L
  private var roomType = 0

  //是否已经上报进入房间
  private var joinReported:Boolean = false
  private val reportIntervalMs = 300000L // 5分钟
  private var joinJob: Job? = null

  private val TAG = "PartyAdjustReporter"

  /** 进入房间上报 */
  private fun reportEnterRoom(type: Int) {
    // The flag is set only for types 1 and 2, so an unknown type doesn't block a later valid entry
    // report from this instance.
    if (joinReported)return
    when(type){
      1-> {
        FAUtil.logEvent("enter_chatroom")
        AdjustReportUtil.trackAdjustEvent("joinChatRoom", R.string.join_chat_room.getStringRes())
        joinReported = true
      }
      2-> {
        FAUtil.logEvent("enter_singroom")
        AdjustReportUtil.trackAdjustEvent("joinKaraRoom", R.string.join_kara_room.getStringRes())
        joinReported = true
      }
    }
  }

  /** 进入房间5分钟上报 */
  private fun reportJoinRoom5Min(type: Int) {
    if (!AdjustReportUtil.recentLogin)return
    LogUtil.debug(TAG, "reportJoinRoom5Min-Start"+type)
    // Re-entering cancels the pending stay report, so the five-minute wait restarts and reports
    // only once.
    joinJob?.cancel()
    joinJob = scope.launch(Dispatchers.IO) {
      delay(reportIntervalMs)
      LogUtil.debug(TAG, "reportJoinRoom5Min-report:"+type)
      when(type){
        1-> {
          FAUtil.logEventLimitByRegisterMil("chatroom_stay_5min")
          AdjustReportUtil.reportRetentionDays(
            R.string.sev_join_chat_room_5min,
            R.string.sec_join_chat_room_5min,
            R.string.fir_join_chat_room_5min
          )
        }
        2-> {
          FAUtil.logEventLimitByRegisterMil("oblerex_stay_5min")
          AdjustReportUtil.reportRetentionDays(
            R.string.sev_join_kara_room_5min,
            R.string.sec_join_kara_room_5min,
            R.string.fir_join_kara_room_5min
          )
        }
      }
    }
  }

  /** 上麦（进入房间麦位）5分钟上报 */
  private fun reportOnMic5min(type: Int) {
    LogUtil.debug(TAG, "reportOnMic5min:"+type)
    when(type){
      1-> {
        FAUtil.logEventLimitByRegisterMil("chatroom_wheat_stay_5min")
        AdjustReportUtil.reportRetentionDays(
          R.string.sev_on_mic_chat_5min,
          R.string.sec_on_mic_chat_5min,
          R.string.fir_on_mic_chat_5min
        )
      }
      2-> {
        FAUtil.logEventLimitByRegisterMil("oblerex_wheat_stay_5min")
        AdjustReportUtil.reportRetentionDays(
          R.string.sev_on_mic_kara_5min,
          R.string.sec_on_mic_kara_5min,
          R.string.fir_on_mic_kara_5min
        )
      }
    }
  }

  private fun accumulateMicTime() {
    // The elapsed segment is added only while a seat job exists. It is saved under TALK_TIME for
    // type 1 and RECORD_TIME for type 2.
    if (seatedJob != null) {
      val now = System.currentTimeMillis()
      val delta = now - segmentStartMs
      micDurationMs += delta
      when(roomType){
        1-> LoginPrefs.getInstance().putLong(TALK_TIME, micDurationMs)
        2-> LoginPrefs.getInstance().putLong(RECORD_TIME, micDurationMs)
      }
    }
  }

  /** 离开房间麦位 */
  fun cancelReportOnUnseated() {
    accumulateMicTime()
    seatedJob?.cancel()
    seatedJob = null
    LogUtil.debug(TAG, "cancelReportOnUnseated:"+micDurationMs)
  }

  /** 房间切换主题 */
  fun onChangeRoomType(type: Int) {
    if (!AdjustReportUtil.recentLogin)return
    LogUtil.debug(TAG, "onChangeRoomType:"+type)
    // The open segment is closed under the old type's key before a new one starts under the new
    // type.
    cancelReportOnUnseated()
    onSeated(type)
  }

  /** 进入房间 */
  fun onRoomEntered(type: Int) {
    reportEnterRoom(type)
    reportJoinRoom5Min(type)
  }

  /** 上麦（进入房间麦位） */
  fun onSeated(type: Int) {
    if (!AdjustReportUtil.recentLogin)return
    LogUtil.debug(TAG, "onSeated-start:"+type)
    seatedJob?.cancel()
    roomType = type
    when(type){
      // This resumes from the time saved for this type.
      1-> micDurationMs = LoginPrefs.getInstance().getLong(TALK_TIME, 0L)
      2-> micDurationMs = LoginPrefs.getInstance().getLong(RECORD_TIME, 0L)
    }
    segmentStartMs = System.currentTimeMillis()
    seatedJob = scope.launch(Dispatchers.IO) {

      // Example: 120000 ms saved gives a delay of 180000 ms. If 300000 ms or more is saved, the
      // remaining time is zero or negative, delay returns at once, and the report fires
      // immediately.
      val remaining = reportIntervalMs - micDurationMs
      delay(remaining)
      reportOnMic5min(type)
    }
  }
}
