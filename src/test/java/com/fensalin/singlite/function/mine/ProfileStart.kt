package com.fensalin.singlite.function.mine

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.repo.LoginRepository
import car.cache.MallApi
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The profile tests' start (tests are `@LazyApplication(LazyLoad.ON)`): the server stand-in, the application, the
 * launcher (a screen opened before it makes the app restart itself), then a third-party sign-in of [account] through
 * the app's LoginRepository. Tests of one run share the process, the server and the app's singletons, so each test
 * signs in an account of its own and reads the server's log only from a mark it took.
 */
object ProfileStart {

    fun startSignedIn(account: String): Application {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.bindServices(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The launcher signs a guest in first; a sign-in sent meanwhile would be cancelled by it (one login run at a time).
        waitFor { App.isLogin() && !LoginRepository.getInstance().loginRunningState.value }
        // Signed in when the app's login run answers this third-party sign-in (type 3) with success and the app's user is its uid.
        val uid = AtomicInteger()
        val watch = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            uid.set(LoginRepository.getInstance().tipState.first { it.isSuccess && it.loginType == 3 }.dto!!.uid)
        }
        LoginRepository.getInstance().sendLoginRequest(account, "fb-token", 3)
        waitFor { uid.get() != 0 && App.isLogin() && App.getInstance().userId == uid.get() }
        watch.cancel()
        check(uid.get() != 0 && App.getInstance().userId == uid.get()) { "not signed in: " + server.AppServer.log() }
        return app
    }

    /** The mall's buy-for-myself confirmation: store item [storeItemId], 7 days, one, paid in coins; waits for the server's answer. */
    fun buyForSelf(storeItemId: Int) {
        val bought = mark()
        MallApi.getInstance().buyItemForSelf(storeItemId, 7, 0, 1, 0)
        waitFor { answered(bought, "store.buyItem") }
    }

    /** A mark in the server's log: [since] gives the lines logged after it. */
    fun mark(): Int = server.AppServer.log().size

    fun since(mark: Int): List<String> = server.AppServer.log().let { it.subList(minOf(mark, it.size), it.size) }

    /** Whether the server answered [action] with 200 after [mark]. */
    fun answered(mark: Int, action: String): Boolean = since(mark).any { it.contains("action=$action -> 200") }

    /** Runs the main looper and lets the app's requests reach the server until [done], for up to [ms]. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The texts shown in a view tree. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        find(view) { if (it is TextView && it.isShown) out += it.text.toString(); false }
        return out
    }
}
