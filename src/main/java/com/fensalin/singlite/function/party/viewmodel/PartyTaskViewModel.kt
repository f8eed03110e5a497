/*
 * Provides the party task screen with reward tasks and claim results, fetched in one-shot
 * coroutines through roomManager.roomCall and emitted on SharedFlows. The flows are created
 * without replay, so a collector must already be subscribed when getPartyRewardTask or
 * getTaskReward emits, or it misses the result. Null is emitted when roomCall is absent or returns
 * nothing. Red-point flows come from the injected repository, and the remaining actions are
 * null-safe pass-throughs to room components.
 */
package com.fensalin.singlite.function.party.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.PartyRoomManager
import app.diagnostics.ReportUtil
import app.list.BaseViewModel
import app.redpoint2.RedPointRepository
import com.fensalin.singlite.function.party.models.AwardGotBean
import com.fensalin.singlite.function.party.models.RewardTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import redpoint.RedPointInfo

/**
 * 派对任务 ViewModel。
 *
 * 管理任务列表、领奖结果和红点状态，
 * 对外提供 SharedFlow。
 */
class PartyTaskViewModel(
    private val redPointRepo: RedPointRepository
) : BaseViewModel() {

    private val roomManager = PartyRoomManager

    // region 1. 任务列表 SharedFlow
    private val rewardTasksState = MutableSharedFlow<List<RewardTask>?>()
    val rewardTasksFlow: SharedFlow<List<RewardTask>?> = rewardTasksState.asSharedFlow()
    // endregion

    // region 2. 领取奖励 SharedFlow
    private val awardGotState = MutableSharedFlow<AwardGotBean?>()
    val awardGotFlow: SharedFlow<AwardGotBean?> = awardGotState.asSharedFlow()
    // endregion

    /**
     * 获取未读任务数StateFlow。
     */
    fun getUnreadCountFlow(): StateFlow<Int?>? {
        // Returns the room view model's onlineTotal flow as it is, or null when there is no room
        // view model.
        return roomManager.getRoomViewModel()?.onlineTotal
    }

    /**
     * 拉取派对奖励任务列表，结果通过 rewardTasksFlow 返回。
     */
    fun getPartyRewardTask() {
        viewModelScope.launch {
            val tasks = roomManager.roomCall?.fetchRewardTasks()
            // The fetch result is emitted even when it is null, so collectors can tell that the
            // fetch found nothing.
            rewardTasksState.emit(tasks)
        }
    }

    /**
     * 获取指定任务的红点 Flow。
     */
    fun observeTaskReward(type: Int): Flow<RedPointInfo> {
        return redPointRepo.getRedPointFlow(type)
    }

    fun markTaskRead() {
        // Does nothing when hostSession is null.
        roomManager.hostSession?.singSong(1)
    }

    /**
     * 领取任务奖励，结果通过 awardGotFlow 返回。
     *
     * @param id              任务 ID
     * @param giftFloorType   任务名称类型
     */
    fun getTaskReward(id: Int, giftFloorType: Int) {
        viewModelScope.launch {
            val result = roomManager.roomCall?.fetchAwardGot(id, giftFloorType)
            // The claim is tracked only when a result came back, but the result is emitted either
            // way, so the UI also hears about a null result.
            if (result != null) {
                // 1.数据埋点
                val params = hashMapOf<String, Any>(
                    "task_id" to id,
                    "task_name_type" to giftFloorType
                )
                ReportUtil.track2("partyroom_task_get_toast", params)
            }
            awardGotState.emit(result)
        }
    }

    fun dismissAward() {
        // Does nothing when movieFeature is null.
        roomManager.movieFeature?.resetSeatsLocal()
    }

    fun clearTaskNotice() {
        // Does nothing when roomPlayer is null.
        roomManager.roomPlayer?.sendGiftTo()
    }
}
