/*
 * Holds the main screen's state and coordinates work driven by login. On construction it registers
 * for three dispatcher event ids and schedules a one-time cleanup for when the main thread first
 * goes idle, and onCleared unregisters. A second init block watches the login flag. While the flag
 * is true, a repeating countdown emits ticks on redPointCountFlow and two red-point types are
 * fetched, and when it turns false the countdown is cancelled. Tab, scroll and page-jump state
 * live in StateFlows, while one-shot signals such as tab refreshes and ticket results go through
 * SharedFlows without replay.
 */
package com.fensalin.singlite.function.launch.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.list.BaseViewModel
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.TipToast
import app.eventbus.EventDispatcher
import app.network.main.MainRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.repo.LoginRepository
import app.material.MaterialResManager
import app.navigation.NavUiHelper
import org.json.JSONObject
import app.analytics.PartyRoomManager
import app.build.UrlConfig
import app.redpoint2.RedPointRepository
import app.diagnostics.ReportUtil
import app.util.LoginSession
import app.launch.names.LaunchMode

class MainViewModel(
    private val loginRepo: LoginRepository,
    private val redPointRepository: RedPointRepository,
    private val mainRepo: MainRepository,
    db: SingLiteDB,
) : BaseViewModel(), EventDispatcher.EventListener {

    /**
     * Epoch millis of the latest login-update event, or 0 until one arrives.
     */
    private val onlineTime = MutableStateFlow(0L)
    val onlineTimeFlow = onlineTime.asStateFlow()

    var lastSyncTime = 0L

    val loginState = loginRepo.loadingState
    val mainDataFlow = loginRepo.bannerState
    val loginStateFlow = loginRepo.loginRunningState
    val countState = loginRepo.regionLangState

    private var pendingJson: JSONObject? = null

    init {
        // Event 200002 ends the session, 200001 refreshes online time and new-user mode, and 5002
        // may restart the red-point countdown.
        EventDispatcher.getInstance().register(this, 200002, 200001, 5002)
        // Needs a Looper on the constructing thread. The handler runs when the queue first
        // empties, and returning false removes it, so prefetch and the database and file cleanup
        // happen once per view model.
        Looper.myQueue().addIdleHandler {
            viewModelScope.launch {
                MaterialResManager.prefetch()
                db.getUserDao().deleteOldAccounts(50)
                db.getSearchDao().deleteById(100)
                db.getMedalDao().keepLatest(200)

                clearOriginMp3()
                deleteTempFile()
            }
            return@addIdleHandler false
        }
    }

    var loginCheckPending = true

    private fun onLoginUpdate() {
        // The fresh timestamp makes collectors of onlineTimeFlow see a new value, then
        // App.isNotRestricted() is passed on to the repository.
        viewModelScope.launch {
            onlineTime.emit(System.currentTimeMillis())
            mainRepo.setNewUserMode(App.isNotRestricted())
        }
    }

    val settingsFlow = PartyRoomManager.getRoomStateStore().isActive()

    private var redPointCountdownJob: Job? = null
    private var doOnlineTimesJob: Job? = null

    private var reportIntervalSeconds = 0
    private fun startUpdateRedPointCountdown() {
        if (fishmanReceivedState.value) {
            // A loop starts only while the login flag is true and none is running, so repeated
            // calls do not stack loops.
            if (redPointCountdownJob == null || !redPointCountdownJob!!.isActive) {
                redPointCountdownJob = viewModelScope.launch {
                    // 间隔(秒)不少于 60
                    reportIntervalSeconds = ReportUtil.getConfig().redMarkUpdateInterval.coerceAtLeast(60)
                    while (isActive) {
                        // The first tick fires at once, then one per interval: a configured 90
                        // waits 90000 ms, and a configured 30 is raised to 60 seconds. Ticks
                        // emitted with no collector are dropped, since the flow has no replay.
                        redPointCountEvents.emit(1)
                        delay(reportIntervalSeconds * 1000L)
                    }
                }
            }
        }
    }

    private suspend fun clearOriginMp3() {
        withContext(Dispatchers.IO) {
            // listFiles returns null for a missing or unreadable folder, and then nothing is
            // deleted; failed deletes are ignored.
            File(FileUtil.accompanyPath()).listFiles()?.forEach { file ->
                if (file.name.startsWith("org_"))
                    file.delete()
            }
        }
    }

    private suspend fun deleteTempFile() {
        withContext(Dispatchers.IO) {
            FileUtil.deleteTempFile(UrlConfig.songMySongDirPath)
            FileUtil.deleteTempFile(UrlConfig.songFriendsDirPath)
            FileUtil.deleteTempFile(UrlConfig.accompanyDirPath)
            FileUtil.deleteTempFile(FileUtil.commonSvgaPath())
            FileUtil.deleteTempFile(FileUtil.svgaPath())
        }
    }

    fun doOnlineTimesReport() {
        // Cancelling first keeps at most one reporting loop. When the switch is not 1, the old
        // loop stays stopped and none starts.
        doOnlineTimesJob?.cancel()
        val config = ReportUtil.getConfig()
        if (config.timeReportSwitch == 1) {
            doOnlineTimesJob = viewModelScope.launch(Dispatchers.IO) {
                while (isActive) {
                    // Each report comes only after a full wait, and the spacing is re-read every
                    // pass, so a changed config applies from the next wait.
                    delay(ReportUtil.getConfig().timeReportSpace * 1000L)
                    ReportUtil.reportOnlineTime()
                }
            }
        }
    }

    fun markRedPointRead(code: Int) {
        redPointRepository.fetchRemoteRedPointByType(code)
    }

    fun getRedPointDetailFlow(code: Int) = redPointRepository.getRedPointFlow(code)

    private val redPointCountEvents = MutableSharedFlow<Int>()
    val redPointCountFlow = redPointCountEvents.asSharedFlow()

    /**
     * Read from the same repository property as loginState, so the countdown starts only while
     * that flag is true.
     */
    private val fishmanReceivedState = loginRepo.loadingState

    fun cancelDoOnlineTimes() {
        doOnlineTimesJob?.cancel()
    }

    private val tabName = MutableStateFlow("")
    val tabNameState = tabName.asStateFlow()

    fun setTabName(tabName: String) {
        // StateFlow skips equal values, so setting the current name again notifies no collector.
        this.tabName.value = tabName
    }

    private val tabRefreshEvents = MutableSharedFlow<Int>()
    val tabRefreshFlow = tabRefreshEvents.asSharedFlow()

    private val tabScrollEvents = MutableStateFlow(LaunchMode.Normal)
    val tabScrollState = tabScrollEvents.asStateFlow()

    /** A page a tab should switch to ("communityFocus", "communityHot"); "" when none is pending. */
    private val pageJumpState = MutableStateFlow("")
    val pageJumpEvent = pageJumpState.asStateFlow()

    /**
     * Because equal values are skipped, repeating the page that is already pending is not
     * delivered again.
     */
    fun setPageJump(page: String) {
        pageJumpState.value = page
    }

    /** The tab acted on the pending jump: nothing is pending any more. */
    fun onPageJumpHandled() {
        pageJumpState.value = ""
    }

    /** Whether the square's pages may be swiped and its tabs clicked. */
    private val squareScrollState = MutableStateFlow(true)
    val squareScrollEnable = squareScrollState.asStateFlow()

    fun refreshTabPage(page: Int) {
        viewModelScope.launch {
            // With no replay, a page index emitted while no tab collects is lost.
            tabRefreshEvents.emit(page)
        }
    }

    fun refreshLoginState() {
        loginRepo.setRegionLangInfoSetFlow()
    }

    fun setPendingJson(json: String?) {
        val data = try {
            // Null, empty or malformed input all leave no pending payload, replacing any earlier
            // one.
            if (json.isNullOrEmpty()) null else JSONObject(json)
        } catch (e: Exception) {
            null
        }
        pendingJson = data
    }

    fun openPendingSession() {
        val sessionId = pendingJson?.optLong("sid", 0L) ?: 0L
        // Cleared before navigating so the payload opens at most once; a missing or non-positive
        // sid does nothing.
        pendingJson = null
        if (sessionId > 0) NavUiHelper.navigator.openPlayWorkDefault(sessionId)
    }

    fun updateToTopState(offset: Int) {
        // Example: 600 sets ToTop, and a later 0 sets Recover. Offsets 1 to 500 leave the state as
        // it is, and 0 only recovers from ToTop.
        if (offset > 500) {
            tabScrollEvents.value = LaunchMode.ToTop
        } else if (offset == 0 && tabScrollEvents.value == LaunchMode.ToTop) {
            tabScrollEvents.value = LaunchMode.Recover
        }
    }

    fun changeMainPos(pos: Int) {
        // Positions 0 to 3 each consume their own red point; other positions skip that but still
        // report the click.
        when (pos) {
            0 -> redPointRepository.consumeRedPoint(-100)
            1 -> redPointRepository.consumeRedPoint(-101)
            2 -> redPointRepository.consumeRedPoint(-102)
            3 -> redPointRepository.consumeRedPoint(-103)
        }
        viewModelScope.launch {
            mainRepo.onTabClick(pos)
        }
    }

    private val fishmanReceiveEvents = MutableSharedFlow<Boolean>()
    val fishmanReceiveFlow = fishmanReceiveEvents.asSharedFlow()

    fun doFishmanTicketsReceive(taskID: Int) {
        viewModelScope.launch {
            // The repository's flag goes unchanged to fishmanReceiveFlow collectors and is lost if
            // none is collecting.
            val need = mainRepo.receiveFishmanTickets(taskID)
            fishmanReceiveEvents.emit(need)
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onEvent(event: EventDispatcher.Event?) {
        // A null event maps to id 0 and matches no branch.
        when (event?.id ?: 0) {
            200002 -> {
                // The toast appears only for a non-empty message, but the kick-out happens either
                // way.
                event!!.message?.takeIf { it.isNotEmpty() }?.let {
                    TipToast.showMessage(App.getInstance(), it)
                }
                LoginSession.kickOut(0)
            }
            200001 -> onLoginUpdate()
            5002 -> {
                // 配置的间隔变化时重启倒计时
                val config = ReportUtil.getConfig()
                // reportIntervalSeconds starts at 0, so the first such event before any countdown
                // always differs. Example: with 60 stored, a new config of 120 cancels the loop
                // and starts a 120-second one, but only while logged in.
                if (config.redMarkUpdateInterval.coerceAtLeast(60) != reportIntervalSeconds) {
                    redPointCountdownJob?.cancel()
                    // cancel makes the old job inactive immediately, so the running-job check lets
                    // the new loop start.
                    startUpdateRedPointCountdown()
                }
            }
        }
    }

    val recharge1stAwardFlow = mainRepo.recharge1stAwards

    val taskInfoFlow = mainRepo.fishmanGuide

    /**
     * Kotlin runs initializers and init blocks in declaration order. This block sits below every
     * property it uses, so redPointCountEvents and fishmanReceivedState are set before collection
     * begins.
     */
    init {
        viewModelScope.launch {
            // collectLatest cancels the previous block when a new value arrives. True starts the
            // countdown and fetches red-point types 102 and 101, and false stops the countdown.
            loginState.collectLatest {
                if (it) {
                    startUpdateRedPointCountdown()
                    redPointRepository.fetchRemoteRedPointByType(102)
                    redPointRepository.fetchRemoteRedPointByType(101)
                }
                else {
                    redPointCountdownJob?.cancel()
                }
            }
        }
    }
}
