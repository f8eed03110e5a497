package com.fensalin.singlite.function.search.ui.global

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.login.repo.LoginRepository
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/** A keyword typed into the global search and submitted shows what the server found for it on the summary page; a room's card shows its whole name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
@LazyApplication(LazyLoad.ON)
class GlobalSearchTest {

    @Test
    fun submittedKeywordShowsTheGameFound() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The launcher signs the device in as a guest; the LINE account replaces it.
        waitFor { App.isLogin() }
        val guest = App.getInstance().userId
        LoginRepository.getInstance().sendLoginRequest("line-searcher", "line-token", 4)
        waitFor { App.isLogin() && App.getInstance().userId != guest }

        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val box = views(search.window.decorView).filterIsInstance<EditText>().first()
        start.AppStart.type(box, "Ludo")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { results(search).contains("Ludo") }

        assertTrue(server.AppServer.log().toString(), server.AppServer.asked().any { it.contains("Search.search") })
        assertTrue(results(search).toString(), results(search).contains("Ludo"))

        // A room found by a word of its name: its card in the rooms' two columns shows the whole name.
        start.AppStart.type(box, "evening")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { shown(search.window.decorView).contains("Evening songs") }
        val name = views(search.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Evening songs" } as TextView
        val room = start.AppStart.read(name)
        assertTrue("the name gets " + name.width + " px", name.paint.measureText(room) <= name.width - name.totalPaddingLeft - name.totalPaddingRight)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The texts the screen shows, but the search box's own. */
    private fun shown(root: View) = views(root).filter { it is TextView && it !is EditText && it.isShown }.map { (it as TextView).text.toString() }

    /** The texts the result page shows (the home page, with the word now in its history, lies under it). */
    private fun results(search: GlobalSearchActivity) = search.findViewById<View>(R.id.ll_result)?.let { shown(it) }.orEmpty()

    /** Runs the main looper and lets the app's requests reach the server until [done], for up to 10 s. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
