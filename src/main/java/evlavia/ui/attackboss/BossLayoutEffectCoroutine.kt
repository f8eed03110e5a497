/*
 * Starts two collectors in the given scope: one flips the event toggle on every refresh emission,
 * the other turns boss states into queued weapon animations or the insufficient-balance dialog.
 */
package evlavia.ui.attackboss

import sydezo.AnimatedWeaponBean
import app.diagnostics.ReportUtil
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import evlavia.EvlaViaManager
import evlavia.EvlaViaState

/**
 * 监听按钮切换事件，手动切换动画状态。
 * 同时监听战斗事件：有武器奖励时加入列表，余额不足时显示余额不足弹窗并上报。
 */
internal fun CoroutineScope.bossLayoutEffectCoroutine(
    shown: MutableState<Boolean>,
    weapons: SnapshotStateList<AnimatedWeaponBean>,
    insufficient: MutableState<Boolean>
) {
    launch {
        EvlaViaManager.instance.bossService.refreshFlow.collect {
            // Each emission inverts the current value, so two emissions in a row restore the
            // original state.
            setEventToggled(shown, !isEventToggled(shown))
        }
    }
    launch {
        EvlaViaManager.instance.bossService.bossStateFlow.collect { state ->
            if (state is EvlaViaState.AttackState) {
                weapons.add(state.weaponBean)
            } else if (state == EvlaViaState.IdleState.instance) {
                // Only the IdleState singleton instance opens the dialog; any other non-attack
                // state is ignored.
                updateShown(insufficient, true)
                ReportUtil.track2(
                    "InsufficientBalanceWindow_display",
                    mapOf("BalanceWindowDisplay_form" to 4)
                )
            }
        }
    }
}
