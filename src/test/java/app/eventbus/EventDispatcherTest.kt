/*
 * Signs in with the device, opens the message settings screen and taps the like-notice switch off.
 * It then waits for the loading dialog to close and checks that flag 1 of MsgButtonManager is
 * cleared. The sign-in wait ends only after the app's user id matches the uid of a successful
 * type-2 login seen on tipState and the login-running flag has dropped.
 */
package app.eventbus

import android.app.Dialog
import android.os.Looper
import android.widget.CompoundButton
import app.login.repo.LoginRepository
import app.network.MsgButtonManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.setting.ui.SettingMsgActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Turning off like notices shows the loading dialog; the server's answer is posted as event 4102 and the screen, subscribed to it, closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EventDispatcherTest {

    @Test
    fun answerEventReachesTheSubscribedScreen() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        App.launchCount = 1 // the launcher has run in this process (else BasicActivity restarts the app)
        val looper = shadowOf(Looper.getMainLooper())
        // This device's own sign-in (type 2) answered, not an earlier test's session still counted as signed in.
        val uid = AtomicInteger()
        // UNDISPATCHED runs the coroutine on this thread up to its first suspension, so collection
        // of tipState has begun before loginWithDevice is called below.
        val watch = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            // first suspends until an emission is both successful and of login type 2. A null dto
            // throws here.
            uid.set(LoginRepository.getInstance().tipState.first { it.isSuccess && it.loginType == 2 }.dto!!.uid)
        }
        LoginRepository.getInstance().loginWithDevice(false)
        for (i in 0 until 100 * start.AppStart.BUSY) {
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            // The loop breaks only when the watched uid is set, equals the app's user id and no
            // login is still running.
            if (uid.get() != 0 && App.getInstance().userId == uid.get() && !LoginRepository.getInstance().loginRunningState.value) break
        }
        // Cancelling stops the watcher when the loop ran out without a matching emission.
        watch.cancel()

        val activity = Robolectric.buildActivity(SettingMsgActivity::class.java).setup().get()
        // 200 ms of looper time lets the screen's posted startup work run before the switch is
        // read.
        looper.idleFor(Duration.ofMillis(200))
        val like = activity.findViewById<android.view.View>(R.id.activity_setting_msg_type_like_layout)!!
            .findViewById<CompoundButton>(R.id.include_setting_switch_btn)!!
        // The switch must start checked, so the tap turns it off.
        assertTrue(like.isChecked)
        start.AppStart.tap(like)
        // The dialog shown most recently, right after the tap, is taken as the loading dialog.
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (!loading.isShowing) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertFalse(loading.isShowing)
        // After the answer, flag 1 must be off.
        assertFalse(MsgButtonManager.getInstance().isFlagSet(1))
    }
}
