/*
 * Chooses which overlay to draw for the current boss event type and connects each overlay's
 * callbacks back to the shared noticeState, which this code sets to null to close an overlay. The
 * attack layout gets tap, dismiss and visibility actions. The success and failure views clear the
 * notice after a delay. The reward view shows the rewards list one entry at a time and clears the
 * notice once the list is empty. rankState supplies the data for the success view.
 */
package app.evlavia.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.diagnostics.ReportUtil
import kotlinx.coroutines.delay
import evlavia.EvlaViaController
import evlavia.EvlaViaSource
import evlavia.result.BossRankType
import evlavia.result.HitResult
import evlavia.result.KillBossReward
import evlavia.result.RankState
import evlavia.result.KillBossFailureLayoutKt
import evlavia.result.KillBossRewardLayoutKt
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.e_2
import g0.ComposerShim
import evlavia.result.KillBossSuccessLayout
import evlavia.ui.attackboss.AttackBossLayout

class EvlaViaMaskContent(private val source: EvlaViaSource?,
    private val controller: EvlaViaController, private val showReward: Boolean,
    private val noticeState: MutableState<EvlaViaEventType?>, private val rankState: MutableState<RankState?>,
    private val rewards: SnapshotStateList<HitResult>,) {

    /**
     * As an extension on AnimatedContentScope, this runs as the body of an AnimatedContent block.
     * A null state or any type not listed draws nothing.
     */
    @Composable
    fun AnimatedContentScope.content(state: EvlaViaEventType?) {
        val context = LocalContext.current
        when (state) {
            // The dismiss action is remembered with showReward and noticeState as keys, so
            // recompositions reuse the same instance until one of them changes. The other two
            // actions are built fresh on each recomposition.
            EvlaViaEventType.ATTACK_BOSS -> AttackBossLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 50.dp),
                bossSource = source,
                evlaViaState = controller,
                onAnalyze = ResetAndShowAction(context, noticeState),
                onDismissRequest = remember(showReward, noticeState) { StopClickAction(showReward, noticeState) },
                onVisibleChange = ChargeResultCallback(context),
            )

            EvlaViaEventType.KILL_BOSS_SUCCESS -> {
                // When getEvlaViaState returns null, nothing is drawn and no delayed reset starts,
                // so the notice stays at KILL_BOSS_SUCCESS.
                val state = rankState.getEvlaViaState()
                if (state != null) {
                    // With Unit as the key, the effect launches once each time this branch enters
                    // composition and is cancelled if the branch leaves first.
                    LaunchedEffect(Unit) {
                        delayedResetCoroutine(noticeState)
                    }
                    Box(Modifier.fillMaxWidth(), Alignment.Center) {
                        KillBossSuccessLayout(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(bottom = 25.dp),
                            state = state,
                            title = source?.getKilledBgCoverUrl(),
                        )
                    }
                }
            }

            EvlaViaEventType.KILL_BOSS_REWARD -> {
                Box(Modifier.fillMaxWidth(), Alignment.Center) {
                    // Only the head of the list is shown. The first HitResult must be a
                    // KillBossReward for the cast to succeed, and an empty list yields null, so
                    // nothing is drawn.
                    val reward = rewards.firstOrNull() as KillBossReward?
                    if (reward != null) {
                        // With reward as the key, the popup event is tracked once for each
                        // distinct head reward, and only for the Killer rank. The scene is 1 when
                        // showReward is true and 2 otherwise.
                        LaunchedEffect(reward) {
                            if (reward.rankType == BossRankType.Killer) {
                                ReportUtil.track2(
                                    "evlavia_kill_reward_popup",
                                    mapOf("scene" to if (showReward) 1 else 2)
                                )
                            }
                        }
                        KillBossRewardLayoutKt.KillBossRewardLayout(
                            e_2.Of(Modifier.padding(bottom = 60.dp)),
                            reward,
                            {
                                if (reward.rankType == BossRankType.Killer) {
                                    ReportUtil.track2(
                                        "evlavia_kill_reward_popup_sure_click",
                                        mapOf("scene" to if (showReward) 1 else 2)
                                    )
                                }
                                // Confirming drops the head, so the next reward is drawn on
                                // recomposition. For example, with three rewards the third confirm
                                // empties the list and sets the notice to null, which closes the
                                // overlay.
                                rewards.removeFirst()
                                if (rewards.isEmpty()) {
                                    noticeState.setNoticeState(null)
                                }
                                Unit
                            },
                            ComposerShim.of(currentComposer), 0, 0
                        )
                    }
                }
            }

            EvlaViaEventType.KILL_BOSS_FAILURE -> {
                // The failure view closes itself after 4000 ms by clearing noticeState. Leaving
                // this branch earlier cancels the wait.
                LaunchedEffect(Unit) {
                    delay(4000)
                    noticeState.setNoticeState(null)
                }
                Box(Modifier.fillMaxWidth(), Alignment.Center) {
                    KillBossFailureLayoutKt.drawFailureLayout(Modifier.padding(bottom = 35.dp), null, ComposerShim.of(currentComposer), 0, 2)
                }
            }

            else -> Unit
        }
    }
}
