/*
 * Gates actions behind login. While App.isNotRestricted() is false, the top activity opens the
 * login screen, optionally after a confirm dialog. One coroutine on the shared main scope then
 * waits on the login-complete state. On completion it runs the pending action and restores the
 * party room state read at that moment. loginJob holds that coroutine.
 */
@file:JvmName("LoginKt")

package app.common

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import app.analytics.PartyRoomManager
import app.ext.getStringRes
import app.login.repo.LoginRepository
import app.util.ActivityStack
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.login.ui.LoginWrapActivity
import dialog.TextTipDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private val loginScope = MainScope()
private var loginJob: Job? = null

@JvmOverloads
fun runAfterLogin(showDialog: Boolean = false, action: () -> Unit) {
    if (App.isNotRestricted()) {
        action()
    } else {
        // With no activity on the stack, the request is dropped silently. The cast below requires
        // the top activity to be an AppCompatActivity.
        val activity = ActivityStack.getTopActivity() ?: return
        if (showDialog) {
            showLoginDialog(activity) {
                startLoginActivity(activity as AppCompatActivity) {
                    action()
                }
            }
        } else {
            startLoginActivity(activity as AppCompatActivity) {
                action()
            }
        }
    }
}

/**
 * Unlike runAfterLogin, the action only runs when already unrestricted. Otherwise this only starts
 * login and discards the action.
 */
fun runIfLogin(showDialog: Boolean = false, action: () -> Unit) {
    if (App.isNotRestricted()) {
        action()
    } else {
        val activity = ActivityStack.getTopActivity() ?: return
        if (showDialog) {
            showLoginDialog(activity) {
                startLoginActivity(activity as AppCompatActivity) {}
            }
        } else {
            startLoginActivity(activity as AppCompatActivity) { }
        }
    }
}

private fun showLoginDialog(
    activity: Activity,
    action: () -> Unit,
) {
    TextTipDialog(activity).apply {
        setGravity(Gravity.CENTER)
        setTitle(App.getLocalizedString(R.string.tip))
        // Back presses and outside taps are ignored, so only OK, which starts login, or cancel
        // closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setMessage(R.string.login_tip.getStringRes())
        setOkButton(R.string.confirm.getStringRes()) { dialog, _ ->
            dialog.cancel()
            action()
        }
        showCancelButton()
        setCancelButton(App.getLocalizedString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        show()
    }
}

private fun startLoginActivity(
    activity: Activity,
    action: suspend () -> Unit,
) {
    // Cancelling first keeps at most one collector alive. Launching before startActivity puts the
    // collector in place before the login screen opens.
    loginJob?.cancel()
    loginJob = loginScope.launch {
        LoginRepository.getInstance().loginCompleteState.collect { complete ->
            // 原来所处房间
            val p1 = PartyRoomManager.getRoomStateStore().getInfo().value
            val p2 = PartyRoomManager.getRoomStateStore().isActive().value
            if (complete) {
                action()

                // 还原房间
                if (!p2) {
                    // A room that was inactive is left. An active one is rejoined with the saved
                    // info, and nothing happens if that info is null.
                    PartyRoomManager.leaveRoom()
                } else {
                    p1?.let {
                        PartyRoomManager.joinRoom(it)
                    }
                }
            }
            // This runs after the first value, whatever it is, so each login attempt handles
            // exactly one emission. A false first value ends the wait without calling the action.
            loginJob?.cancel()
            loginJob = null
        }
    }
    Intent(activity, LoginWrapActivity::class.java).apply {
        activity.startActivity(this)
        activity.overridePendingTransition(0, 0)
    }
}
