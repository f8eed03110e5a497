/*
 * Signs in through the launcher against the test server, searches for a user name on the global
 * search screen and waits for a visible result section naming the user. It taps that section's
 * more link, checks that the pager moved to index 3, and takes that tab's page fragment from the
 * pager's adapter, waiting for the name there too. It then calls the fragment's item callback with
 * no list and checks that the name is still shown, before both activities are torn down. The
 * helpers are the same view-tree walk, text filter and polling loop as in the other search tests.
 */
package com.fensalin.singlite.function.search.ui.global

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.SplashActivity
import com.fensalin.singlite.function.search.view.SearchResultView
import org.junit.Assert.assertEquals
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

/** User search: the summary's user section names the user found; its "more" opens the user tab, whose own page lists them and keeps them when a refresh fails. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UserSearchTest {

    @Test
    fun userFoundOnTheSummaryIsListedOnTheUserTab() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        // The launcher's controller is kept so it can be destroyed at the end along with the
        // search screen.
        val launcher = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor { App.isLogin() }

        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val box = views(search.get().window.decorView).filterIsInstance<EditText>().first()
        AppStart.type(box, "ava")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only a shown SearchResultView counts, so hidden sections that already hold the name do
        // not end the wait early.
        waitFor { views(search.get().window.decorView).any { it is SearchResultView<*> && it.isShown && shown(it).contains("Ava") } }

        // The same condition as the wait picks the section, so the more link tapped is the one in
        // the section that lists the user.
        val users = views(search.get().window.decorView).filterIsInstance<SearchResultView<*>>().first { it.isShown && shown(it).contains("Ava") }
        AppStart.tap(users.findViewById(R.id.tv_more))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = views(search.get().window.decorView).filterIsInstance<ViewPager>().first()
        // The more link must switch the pager to index 3 itself; no tab is tapped.
        assertEquals(3, pager.currentItem)
        // the user tab's own page (SearchResultPageFragment, type 2), which asks the server for its page of users
        val pageFragment = (pager.adapter as app.ui.adapter2.FragmentTabAdapter).getItem(3) as SearchResultPageFragment
        // requireView throws if the fragment has no view, so reaching the wait also shows the tab
        // switch built the page.
        val page = pageFragment.requireView()
        waitFor { shown(page).contains("Ava") }
        assertTrue(shown(page).toString() + " " + server.AppServer.log(), shown(page).contains("Ava"))

        // a refresh that fails (the loader reports no list, as on an HTTP error) keeps the users shown
        pageFragment.onItemChanged(2, 2, null, false)
        // One second of looper time lets anything the callback posted run before the texts are
        // read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shown(page).toString(), shown(page).contains("Ava"))
        // The search screen is destroyed before the launcher, the reverse of the order they were
        // built in.
        search.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun shown(root: View) = views(root).filter { it is TextView && it !is EditText && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Gives up silently after its rounds, which is why each caller asserts again after waiting.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
