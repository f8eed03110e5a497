package com.fensalin.singlite.function.props.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.find
import com.fensalin.singlite.function.mine.ProfileStart.texts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** My props (the mine tab's dress shortcut): every prop bought with coins in the mall is listed among the props, and nothing says there are none. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyPropsTest {

    @Test
    fun boughtPropsAreListed() {
        val app = ProfileStart.startSignedIn("fb-prop-buyer")
        // The mall's buy-for-myself confirmation, 7 days each: the "Echo Hall" chat bubble, the "Night Sky Card" bay
        // window and the "Golden Ring" frame.
        ProfileStart.buyForSelf(4)
        ProfileStart.buyForSelf(3)
        ProfileStart.buyForSelf(1)

        val main = ProfileStart.openMineTab()
        val intent = ProfileStart.openFromMineTab(main.get(), app.getString(R.string.mine_dress))
        assertEquals(PersonalityPropActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PersonalityPropActivity::class.java, intent).setup()
        val page = screen.get()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_prop) != null } // the page's prop list, once its pager lays it out
        val list = page.findViewById<RecyclerView>(R.id.rv_prop)!!
        val names = listOf("Echo Hall", "Night Sky Card", "Golden Ring")
        val shown = { (0 until list.childCount).flatMap { texts(list.getChildAt(it)) } }
        waitFor { shown().containsAll(names) }
        assertTrue(shown().toString(), shown().containsAll(names))
        assertEquals(3, list.adapter!!.itemCount)
        assertFalse("says there are none: " + texts(page.window.decorView), texts(page.window.decorView).contains(app.getString(R.string.no_data)))
        // Closed, the page lets go of the app's events (a page left open takes the next test's answers).
        screen.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    companion object {
        /** The item type of avatar frames in the mall. */
        const val AVATAR_FRAME = 3
    }
}
