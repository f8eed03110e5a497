/*
 * Runs two one-second polling loops on viewModelScope that take turns feeding the bottom bar: a
 * guide loop that drains the room's effect queue into guideState, and a clap loop that drains clap
 * entries into clapState. Only one loop is meant to run at a time. The guide loop ends itself
 * before starting the clap loop, and the clap loop refuses to start while guideJob is active. A
 * newly polled guide stops any running clap loop. pendingClapInfo passes the clap entry the guide
 * loop already polled, so it is not lost. Each loop polls again only after the UI resets its
 * running flag through clearGuideState or clearClapState.
 */
package com.fensalin.singlite.function.party.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PartyRoomManager
import app.bottombar.BottomBarGuide
import app.ext.getStringRes
import app.party.clap.ClapAnimInfo
import app.party.clap.ClapAnimUser
import app.party.ui.ClapState
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.BottomBarGuideState
import com.fensalin.singlite.function.party.models.ClapQueueInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PartyRoomViewModel : ViewModel() {

    /**
     * Its running flag gates the clap loop, and its animation info carries up to two resolved
     * users plus the total clapper count.
     */
    private val clapState = MutableStateFlow(ClapState())
    val clapStateFlow: StateFlow<ClapState> = clapState.asStateFlow()

    private val guideState = MutableStateFlow(BottomBarGuideState())
    val guideStateFlow: StateFlow<BottomBarGuideState> = guideState.asStateFlow()

    /**
     * Holds the auto-send hint set by the guide loop once both queues are empty, or nothing after
     * clearAnimState.
     */
    private val animState = MutableStateFlow(BottomBarGuideState())
    val animStateFlow: StateFlow<BottomBarGuideState> = animState.asStateFlow()

    private val roomManager = PartyRoomManager

    private var guideJob: Job? = null
    private var clapQueueJob: Job? = null
    /**
     * Set only by the guide loop and consumed once by the next clap loop pass, so the entry it
     * already removed from the audio queue still gets shown.
     */
    private var pendingClapInfo: ClapQueueInfo? = null

    fun startBottomBarGuideLoop() {
        // Calling this again while the loop runs does nothing, so there is at most one guide loop.
        if (guideJob?.isActive == true) return

        guideJob = viewModelScope.launch {
            while (isActive) {
                // While a guide animation is showing, this pass skips polling and only waits;
                // clearGuideState has to reset the flag before the next guide is taken.
                if (!guideState.value.isAnimRunning) {
                    val guide = roomManager.roomCall?.pollEffectQueue()

                    if (guide != null) {
                        // A guide takes priority, so a clap loop started earlier is cancelled and
                        // its shown animation cleared.
                        stopClapQueue()
                        guideState.update { it.copy(isAnimRunning = true, guide = guide) }
                    } else {
                        val clapInfo = roomManager.roomAudio?.pollClapInfo()
                        if (clapInfo != null) {
                            //关闭引导
                            guideJob?.cancel()
                            // guideJob is cancelled and cleared before the clap loop starts so
                            // that startClapQueueLoop's guideJob check lets it through. The
                            // launched clap job is a child of viewModelScope, not of this
                            // coroutine, so this cancel does not stop it.
                            guideJob = null
                            pendingClapInfo = clapInfo
                            //开启拍手
                            startClapQueueLoop()
                            // Cancellation only takes effect at the next suspension point, so the
                            // break is what actually ends the loop here.
                            break
                        } else {
                            // Reached only when both the effect queue and the clap queue returned
                            // nothing.
                            val isAutoSend = roomManager.roomPlayer?.isAutoSending() == true

                            if (isAutoSend) {
                                //停止引导，显示自动发送模式的提示图标
                                animState.update {
                                    it.copy(
                                        isAnimRunning = false,
                                        guide = BottomBarGuide(
                                            2,
                                            getStringRes(R.string.in_auto_send_mode),
                                            1
                                        ),
                                        isAlwaysSHow = true
                                    )
                                }
                                //关闭引导
                                guideJob?.cancel()
                                guideJob = null
                                break
                            }

                            //什么都没了，关闭引导
                            clearAnimState()
                            //关闭引导
                            guideJob?.cancel()
                            guideJob = null
                            break
                        }
                    }
                }

                // The wait also runs while an animation is showing, so a running flag is checked
                // again once per second.
                delay(1000L)
            }
        }
    }

    fun startClapQueueLoop() {
        if (clapQueueJob?.isActive == true) {
            //如果clapQueueJob拍手任务已经在运行，就不重复启动了
            return
        }
        //如果guideJob引导任务已经在运行，就不启动拍手任务
        if (guideJob?.isActive == true) return

        clapQueueJob = viewModelScope.launch {
            while (isActive) {
                // 检查当前是否没有正在播放的拍手动画
                if (!clapState.value.animRunning) {
                    // 轮询出一个拍手数据
                    val clapInfo: ClapQueueInfo? = pendingClapInfo.also { pendingClapInfo = null }
                        ?: roomManager.roomAudio?.pollClapInfo()

                    clapState.update { state ->
                        if (clapInfo != null) {
                            //如果可以取出了拍手信息，拿到了，就可以去动画队列展示出来了

                            // 根据拍手数据中的 UID 获取用户对象
                            val clapAnimUsers = mutableListOf<ClapAnimUser>()
                            // Only the first two uids are resolved to users, and uids with no
                            // matching user are dropped. For example, five uids where only the
                            // second is found give one ClapAnimUser and a count of 5.
                            val user1 = clapInfo.uids.getOrNull(0)?.let {
                                roomManager.roomCall?.getUserByUid(it)
                            }

                            val user2 = clapInfo.uids.getOrNull(1)?.let {
                                roomManager.roomCall?.getUserByUid(it)
                            }

                            if (user1 != null) {
                                clapAnimUsers.add(
                                    ClapAnimUser(
                                        user1.properties.fakeNick.orEmpty(),
                                        user1.properties.fakeAvatar.orEmpty()
                                    )
                                )
                            }
                            if (user2 != null) {
                                clapAnimUsers.add(
                                    ClapAnimUser(
                                        user2.properties.fakeNick.orEmpty(),
                                        user2.properties.fakeAvatar.orEmpty(),
                                    )
                                )
                            }

                            // The running flag is set true here, so later passes skip polling
                            // until clearClapState sets it back to false.
                            state.copy(
                                true,
                                ClapAnimInfo(
                                    clapAnimUsers,
                                    clapInfo.uids.size,
                                    clapInfo.isClapBack
                                ),
                                false
                            )
                        } else {
                            // 如果没有拍手数据，重置状态，停止动画并标记队列为空
                            state.copy(
                                false,
                                null,
                                true
                            )
                        }
                    }

                    // On an empty queue the state update above has already stopped the animation
                    // and marked the queue empty, and the loop ends; a later startClapQueueLoop
                    // call restarts it.
                    if (clapInfo == null) {
                        //没了，就关闭协程
                        clapQueueJob?.cancel()
                        clapQueueJob = null
                        break
                    }
                }

                // 等待轮询间隔后再进行下一次检查
                delay(1000L)
            }
        }
    }

    private fun stopClapQueue() {
        clapQueueJob?.cancel()
        clapQueueJob = null
        // Clears the running flag and the animation info but keeps the queueEmpty value as it was.
        clapState.update { it.copy(false, null, it.queueEmpty) }
    }

    fun clearAnimState() {
        animState.update { it.copy(isAnimRunning = false, guide = null, isAlwaysSHow = false) }
    }

    fun clearGuideState() {
        guideState.update { it.copy(isAnimRunning = false, guide = null, isAlwaysSHow = false) }
    }

    fun clearClapState() {
        clapState.update { it.copy(false, null, it.queueEmpty) }
    }

    /**
     * Cancels both loops so neither keeps polling the room after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        clapQueueJob?.cancel()
        clapQueueJob = null

        guideJob?.cancel()
        guideJob = null
    }

}
