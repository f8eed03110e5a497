/*
 * Dispatches taps on the profile's entry buttons: edit profile, follow or unfollow, and chat. Each
 * handled branch runs inside runAfterLogin and reads the user from the shared state only when the
 * callback runs. It does nothing if no user is loaded, and any other entry point is ignored.
 */
package com.fensalin.singlite.function.mine

import android.content.Context
import androidx.compose.runtime.State
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.mine.MineViewModel.MineState
import com.fensalin.singlite.function.mine.edit.EditDataActivity
import app.common.runAfterLogin
import app.mine.ui2.EntryPoint
import app.navigation.NavUiHelper
import app.ktx.DialogKt
import app.billing.RelationManager
import tracking.FocusTracker
import tracking.UnfocusTracker

internal class EntryClickAction(
    private val `$host`: MineFragment,
    private val `$state`: State<MineState>,
) : Function1<EntryPoint, Unit> {
    override fun invoke(entry: EntryPoint) {
        when (entry) {
            EntryPoint.Edit -> {
                runAfterLogin {
                    // The state is read inside the login callback, so a user loaded after the tap
                    // but before login finishes is still used.
                    val user: UserBean = `$state`.value.userBean ?: return@runAfterLogin

                    `$host`.requireContext().startActivity(
                        EditDataActivity.createIntent(`$host`.requireContext(), user.uid)
                    )
                }
            }

            EntryPoint.Focus -> {
                runAfterLogin {
                    val user: UserBean = `$state`.value.userBean ?: return@runAfterLogin
                    // The current follow flag picks the direction. A followed user first gets a
                    // confirmation dialog, and the unfollow runs in its callback. A user not yet
                    // followed is followed at once, without confirmation.
                    if (`$state`.value.isFocus) {
                        UnfocusTracker.track(1)
                        val context: Context = `$host`.requireContext()
                        DialogKt.showUnfocusDialog(context) {
                            RelationManager.getInstance().unfocus(user.uid, 10000002)
                        }
                    } else {
                        FocusTracker.track(2)
                        RelationManager.getInstance().focus(user.uid, 10000001)
                    }
                }
            }

            EntryPoint.Chat -> {
                runAfterLogin {
                    val user: UserBean = `$state`.value.userBean ?: return@runAfterLogin

                    NavUiHelper.openChatWithName(user.uid, user.nick)
                }
            }
            else -> {}
        }
    }

}
