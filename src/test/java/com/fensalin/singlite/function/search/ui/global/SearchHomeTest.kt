package com.fensalin.singlite.function.search.ui.global

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.SplashActivity
import org.junit.Assert.assertEquals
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

/** The global search's home page: the server's hot words, and the words searched before as its history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a squeezed word shows
class SearchHomeTest {

    @Test
    fun homeShowsHotWordsAndTheSearchedWord() {
        val search = openSearch()
        val hot = search.findViewById<ViewGroup>(R.id.hot_search_fb)!!
        waitFor { shown(hot).contains("Evening songs") }
        assertTrue(shown(search.window.decorView).toString(), shown(hot).contains("Evening songs"))

        // A word searched shows in the history once the box is cleared (back on the home page).
        val box = views(search.window.decorView).filterIsInstance<EditText>().first()
        start.AppStart.type(box, "Ludo")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { server.AppServer.asked().any { it.contains("Search.search") } }
        start.AppStart.type(box, "")
        val history = search.findViewById<ViewGroup>(R.id.search_history_fb1)!!
        waitFor { shown(history).contains("Ludo") }
        assertEquals(listOf("Ludo"), shown(history))
    }

    @Test
    fun tappedHotWordShowsWhatTheSearchFinds() {
        val search = openSearch()
        val hot = search.findViewById<ViewGroup>(R.id.hot_search_fb2)!! // the words past the first row's line
        var word: TextView? = null // the hot words may be laid anew once loaded: the one a user sees now
        waitFor { word = views(hot).lastOrNull { it is TextView && start.AppStart.seen(it) } as TextView?; word != null }
        val text = start.AppStart.read(word!!)
        assertTrue("$text in ${word!!.width} px", word!!.width >= word!!.paint.measureText(text) + word!!.totalPaddingLeft + word!!.totalPaddingRight)
        start.AppStart.tap(word!!)
        val results = { search.findViewById<View>(R.id.ll_result)?.let { shown(it) }.orEmpty() }
        waitFor { results().contains(text) || results().contains(search.getString(R.string.no_search_result)) }
        assertTrue("$text: " + results(), results().contains(text))
    }

    /** The global search opened from the app's start, signed in (the launcher's guest). */
    private fun openSearch(): GlobalSearchActivity {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor { App.isLogin() }

        return Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun shown(root: View) = views(root).filter { it is TextView && it !is EditText && it.isShown }.map { (it as TextView).text.toString() }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
