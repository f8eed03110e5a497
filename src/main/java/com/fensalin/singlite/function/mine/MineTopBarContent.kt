/*
 * Draws the profile's top bar by passing the current state and a set of click callbacks to
 * MineTopBar.drawMineTopBar. The back button shows only when the host's "ShowBack" argument is
 * true, and is hidden when the argument is absent. The callbacks handle settings, close, block
 * toggling, following, chat and opening the home card page; those that change relations or open
 * chat first go through runAfterLogin.
 */
package com.fensalin.singlite.function.mine

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.mine.MineViewModel.MineState
import com.fensalin.singlite.function.setting.ui.SettingActivity
import app.common.runAfterLogin
import app.databinding.MineFragmentBinding
import app.diagnostics.ReportUtil
import app.ext.gone
import app.mine.ui2.TipAction
import app.mine.ui2.MineTopBar
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import app.mine.ui2.UserFocusBean
import app.navigation.NavUiHelper
import app.billing.RelationManager

class MineTopBarContent(
    private val `$host`: MineFragment,
    private val `$state`: State<MineState>,
    private val `$view`: ComposeView,
    private val `$binding`: MineFragmentBinding,
) {
    @Composable
    fun Content() {
        // remember keeps one derived state object across recompositions instead of creating a new
        // one each time.
        val followState: State<UserFocusBean?> = remember {
            derivedStateOf(UserInfoFactory(`$state`))
        }
        val follow: UserFocusBean? = followState.value
        val isSelf: Boolean = `$state`.value.isMe
        val boolean: Boolean? = `$host`.arguments?.getBoolean("ShowBack")
        // The settings red dot shows only on the owner's own profile, and only while the state
        // asks for it.
        MineTopBar.drawMineTopBar(
            boolean ?: false,
            `$state`.value.topBarTransparent,
            isSelf && `$state`.value.showSettingRedPoint,
            follow,
            { buttonType: TipAction ->
                when (buttonType) {
                    TipAction.Setting -> {
                        // The red point is marked as clicked before the settings screen opens.
                        MineFragment.getViewModel(`$host`).markClickRedPoint()
                        `$host`.startActivity(Intent(`$view`.context, SettingActivity::class.java))
                    }

                    TipAction.Close -> {
                        `$host`.requireActivity().finish()
                    }

                    else -> {}
                }
            },
            {
                runAfterLogin {
                    // The uid is read from uidFlow when the login callback runs; a null uid makes
                    // the toggle a no-op.
                    val uidValue1: Int? = MineFragment.getViewModel(`$host`).uidFlow.value
                    if (uidValue1 != null) {
                        val uidValue2: Int = uidValue1
                        val blacked: Boolean = RelationManager.getInstance().isBlack(uidValue2)
                        // A blocked user is unblocked and any other is blocked, so the one button
                        // toggles both ways.
                        if (blacked) {
                            RelationManager.getInstance().sendDelBlack(uidValue2)
                        } else {
                            RelationManager.getInstance().sendAddBlack(uidValue2)
                        }
                    }
                }
            },
            { uidValue: Int ->
                runAfterLogin {
                    RelationManager.getInstance().focus(uidValue, 10000001)
                }
            },
            { uidValue: Int ->
                runAfterLogin {
                    NavUiHelper.openChat(uidValue)
                }
            },
            {
                // The click source is reported as 1 on the owner's own profile and 3 otherwise.
                ReportUtil.track2(
                    "homecard_click",
                    mapOf("click_source" to if (MineFragment.getViewModel(`$host`).isMe) 1 else 3)
                )
                // compose2 is hidden even when no user is loaded and no page opens.
                `$binding`.compose2.gone()
                val user: UserBean? = MineFragment.getViewModel(`$host`).uiState.value.userBean
                if (user != null) {
                    NavUiHelper.navigator.openWebPageFromId(user.uid, user.cardtype)
                }
            },
            ComposerShim.of(currentComposer), 0, 0
        )
    }
}
