/*
 * Exercises the medal wall under Robolectric in four independent tests. The first test signs in,
 * buys a prop and opens MedalHomeActivity. It then polls the screen's texts and the test server's
 * request log for the medal names, the earned count and the shopper icon's fetch. Two tests drive
 * WallMedalAdapter and WearableMedalAdapter directly and compare observer inserts minus removals
 * with dataCount. The last test wires BadgeViewModel to service proxies that fail every call and
 * records what myEnableMedalFlow emits around one loadMedalData.
 */
package com.fensalin.singlite.function.user.medal.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.texts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import app.medal.adapter.WallMedalAdapter
import app.medal.adapter.WearableMedalAdapter
import app.user.service.UserService
import com.fensalin.singlite.function.user.medal.BadgeViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import medal.api.MedalRepository
import medal.api.MedalService
import network.ApiResult
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import com.fensalin.singlite.function.user.model.Medal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The medal wall: every medal is listed with its icon and progress, and one earned (a prop bought in the mall earns the shopper's) shows as got. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MedalHomeTest {

    @Test
    fun medalsAreListedWithProgress() {
        val app = ProfileStart.startSignedIn("fb-medal-hunter")
        // The purchase comes before the activity is built, so the wall's first load already finds
        // an earned medal.
        ProfileStart.buyForSelf(2)

        val page = Robolectric.buildActivity(MedalHomeActivity::class.java).setup().get()
        // The list fills asynchronously, so waiting for two of the names first lets the four-name
        // assertion run against a loaded page.
        waitFor { texts(page.window.decorView).containsAll(listOf("Singer", "Shopper")) }
        val shown = texts(page.window.decorView)
        assertTrue("shown $shown " + server.AppServer.log(), shown.containsAll(listOf("Singer", "Giver", "Friend", "Shopper")))
        // The count of medals got heads the page.
        waitFor { texts(page.window.decorView).contains("1 medals earned") }
        assertTrue("shown " + texts(page.window.decorView), texts(page.window.decorView).contains("1 medals earned"))
        // The shopper's medal shows its icon, named by the config's medal prefix (Medal.getLargeImageUrl).
        val icon = { server.AppServer.log().any { it.contains("/medal/4/large.png -> 200") } }
        // Image fetches can lag behind the list, so this wait on the large icon's log line is a
        // longer, explicit 30 seconds.
        waitFor(30_000) { icon() }
        assertTrue("icons " + server.AppServer.log(), icon())
    }

    @Test
    fun reloadingTheFirstPageReportsTheOldRowsRemoved() {
        val adapter = WallMedalAdapter(RuntimeEnvironment.getApplication())
        var rows = 0 // the row count the list view is told about
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        // Two rows are appended, then the call flagged true replaces them with one. The observer
        // should see 2 inserted, then 2 removed and 1 inserted, for a net of 1 that matches
        // dataCount. Announcing only the new row would leave the count at 3.
        adapter.setData(listOf(Medal(), Medal()), false)
        adapter.setData(listOf(Medal()), true)
        assertEquals(adapter.dataCount, rows)
    }

    @Test
    fun resettingTheWearableMedalsReportsTheOldRowsRemoved() {
        val adapter = WearableMedalAdapter(RuntimeEnvironment.getApplication())
        var rows = 0 // the row count the list view is told about
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        adapter.setData(listOf(Medal(), Medal()), false)
        // Same trace as the wall adapter: 2 in, then 2 out and 1 in, for a net of 1.
        adapter.setData(listOf(Medal()), true)
        assertEquals(adapter.dataCount, rows)
    }

    @Test
    fun aFailedMedalPageStillReachesTheWall() {
        // Touching the application forces the lazily loaded app into being before the view model
        // is built.
        RuntimeEnvironment.getApplication()
        // every call fails, as with no network
        val offline = InvocationHandler { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> 0
                "toString" -> "offline"
                else -> ApiResult.Failure(ApiResult.Error("offline", java.io.IOException("offline")))
            }
        }
        // Both proxies share the handler. equals, hashCode and toString are answered locally so
        // the proxies act as ordinary objects, and every other method returns a Failure.
        val medals = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MedalService::class.java), offline) as MedalService
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserService::class.java), offline) as UserService
        val model = BadgeViewModel(MedalRepository(medals, users))
        val pages = mutableListOf<Any?>()
        // The collector is launched and the looper idled before the load, so it is already
        // subscribed when the result arrives.
        val collecting = MainScope().launch { model.myEnableMedalFlow.collect { pages += it } }
        shadowOf(Looper.getMainLooper()).idle()
        model.loadMedalData(1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling keeps the MainScope collector from outliving the test.
        collecting.cancel()
        // the wall is told, so it can close its loading dialog and offer a retry
        assertEquals(listOf<Any?>(null), pages)
    }


}
