/*
 * Holds the lottery countdown as a StateFlow, along with per-user preference keys for the mine
 * page's tips. resetLotteryTimeSpan loads the remaining span from HomeRepository, publishes it,
 * and starts a ticker that lowers it by 1000 each second down to 0. Starting a ticker cancels the
 * previous one through the shared job field, and all work runs on the object's MainScope.
 */
package app.home

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.provider.HomeRepository
import com.fensalin.singlite.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object HomeStateManager {

    private val repository = HomeRepository.instance
    private val scope = MainScope()

    private val resetEvents = MutableSharedFlow<Int>()

    /**
     * The value is -1 before any load, and -1 is also what gets published when the repository
     * returns null.
     */
    private val countdownState = MutableStateFlow(-1L)
    val countdown: StateFlow<Long> = countdownState.asStateFlow()

    /** Per-user keys of the mine page's tips, under the names its collectors read. */
    val bindPhoneTimesKey: Preferences.Key<Long>
        get() = longPreferencesKey("mine_bind_phone_time_" + App.getInstance().userId)

    val passwordTipKey: Preferences.Key<Boolean>
        get() = booleanPreferencesKey("mine_psw_tip_show_" + App.getInstance().userId)

    val dailyLotteryTimeKey: Preferences.Key<Long>
        get() = longPreferencesKey("mine_psw_tip_time_" + App.getInstance().userId)

    @JvmStatic
    fun resetLotteryTimeSpan() {
        // Nothing happens unless App.isNotRestricted() is true, so the countdown keeps its last
        // value.
        if (!App.isNotRestricted()) return
        scope.launch {
            val timeSpan = repository.getLotteryCountTime() ?: -1L
            if (timeSpan > 0) {
                launchCountdown(timeSpan)
            } else {
                job?.cancel()
                job = null
            }
            // The span is published at once, because the ticker's first update comes only after a
            // one second delay. A zero or negative span is published as is, after the ticker has
            // been stopped.
            setCountdownValue(timeSpan)
        }
    }

    private var job: Job? = null
    private fun launchCountdown(timeSpan: Long) {
        job?.cancel()
        job = scope.launch {
            if (!isActive) return@launch
            var countdown = timeSpan
            if (countdown <= 0) return@launch
            delay(1000)
            while (true) {
                // The value is clamped at 0 so the loop ends on exactly 0. For example, 2500
                // becomes 1500, then 500, then 0.
                countdown = (countdown - 1000).coerceAtLeast(0)
                setCountdownValue(countdown)
                if (!isActive || countdown <= 0) break
                delay(1000)
            }
        }
    }

    private fun setCountdownValue(value: Long) {
        countdownState.value = value
    }

    fun clearOnLogout() {
        scope.launch {
            resetEvents.emit(0)
        }
    }
}
