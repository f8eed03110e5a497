/*
 * Runs the app against the test server that AppServer starts, waits for sign-in, then opens the
 * global search screen. It types a word, clears the box and types another before any search is
 * sent. It then presses the keyboard's search action and polls the view tree until a visible
 * result section contains the expected user, failing with the server's log if none does. The
 * helpers flatten the view tree depth first, keep its visible non-editable texts, and poll by
 * alternating main-looper idling with real sleeps.
 */
package com.fensalin.singlite.function.search.ui.global

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.SplashActivity
import com.fensalin.singlite.function.search.view.SearchResultView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart
import java.time.Duration

/** On a fresh search screen, a word typed and cleared before the first search: the search after it shows what was found. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchAfterClearTest {

    @Test
    fun searchAfterClearingShowsTheResults() {
        // The server is started before the application is first read, because with lazy loading
        // the app is created only when getApplication is called on the next line.
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        // The launcher is set up from the package's launch intent so the app signs in as it does
        // at start; waitFor returns silently if login never happens.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor { App.isLogin() }

        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup()
        // One second of main-looper time lets the screen's first loads run before typing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val box = views(search.get().window.decorView).filterIsInstance<EditText>().first()
        AppStart.type(box, "x")
        // Emptying the box between the two words is the case under test.
        AppStart.type(box, "")
        AppStart.type(box, "ava")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { found(search.get().window.decorView) }

        // Checked again after the wait because waitFor gives up without failing.
        assertTrue(server.AppServer.log().toString(), found(search.get().window.decorView))
    }

    /** Whether a result section shows the user found, "Ava". */
    private fun found(root: View) = views(root).any { it is SearchResultView<*> && it.isShown && shown(it).contains("Ava") }

    /**
     * Parent before children, depth first: a group holding two text views yields [group, text1,
     * text2].
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun shown(root: View) = views(root).filter { it is TextView && it !is EditText && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Polls at most 100 × BUSY times, each round idling 100 ms of looper time and sleeping 100 ms
     * so network threads can answer, about BUSY × 10 seconds in all.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
