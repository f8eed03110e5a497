package com.fensalin.singlite.function.props.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.texts
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.billing.UserInfoManager
import app.eventbus.EventDispatcher
import car.cache.MallApi
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Buying a prop with coins (MallApi's buy, as the mall's buy dialog sends it): the open props page hears the purchase
 * and lists the frame; a purchase beyond the coins left is refused, reported to the app as such, and costs nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PropBuyTest {

    @Test
    fun purchaseIsListedAndOneBeyondTheCoinsRefused() {
        val app = ProfileStart.startSignedIn("fb-prop-shopper")
        val intent = Intent(app, PersonalityPropActivity::class.java).putExtra("prop_type", MyPropsTest.AVATAR_FRAME)
        val screen = Robolectric.buildActivity(PersonalityPropActivity::class.java, intent).setup()
        val page = screen.get()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_prop) != null } // the page's prop list, once its pager lays it out
        val list = page.findViewById<RecyclerView>(R.id.rv_prop)!!
        waitFor(3_000) { false }
        assertEquals(0, list.childCount)

        val bought = events()
        ProfileStart.buyForSelf(1) // the "Golden Ring" frame, 300 coins a week
        waitFor { list.childCount > 0 }
        assertTrue(bought.first { it.id == 8008 }.ignoreResult)
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("Golden Ring"))

        // Five weeks of it cost 1,500 coins; 700 are left.
        val refused = events()
        val mark = ProfileStart.mark()
        MallApi.getInstance().buyItemForSelf(1, 30, 0, 1, 0)
        waitFor { answered(mark, "store.buyItem") && refused.any { it.id == 8008 } }
        val answer = refused.first { it.id == 8008 }
        assertFalse(answer.ignoreResult || answer.netInvalid)
        assertTrue(answer.message, answer.code != 0 && !answer.message.isNullOrEmpty())

        var coins = -1
        UserInfoManager.getInstance().fetchMyself(object : UserInfoManager.UserInfoCallback {
            override fun onFailure() {}
            override fun onSuccess(user: UserInfo2?) { coins = user?.coin ?: -1 }
        })
        waitFor { coins >= 0 }
        assertEquals(700, coins)
        assertEquals(1, list.childCount)
        // Closed, the page lets go of the app's events (a page left open takes the next test's answers).
        screen.pause().stop().destroy()
    }

    /** The purchase answers (event 8008) the app posts from now on; the listener is held here (the dispatcher holds it weakly). */
    private val listeners = mutableListOf<EventDispatcher.EventListener>()

    private fun events(): List<EventDispatcher.Event> {
        val seen = java.util.Collections.synchronizedList(mutableListOf<EventDispatcher.Event>())
        val listener = EventDispatcher.EventListener { seen += it }
        listeners += listener
        EventDispatcher.getInstance().register(listener, 8008)
        return seen
    }
}
