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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** My props (the mine tab's dress shortcut): an avatar frame bought with coins in the mall is listed among the props. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyPropsTest {

    @Test
    fun boughtFrameIsListed() {
        val app = ProfileStart.startSignedIn("fb-prop-buyer")
        // The mall's buy-for-myself confirmation: store item 2 (the "Flower Wreath" frame), 7 days, no beans.
        ProfileStart.buyForSelf(2)

        val main = ProfileStart.openMineTab()
        val intent = ProfileStart.openFromMineTab(main.get(), app.getString(R.string.mine_dress))
        assertEquals(PersonalityPropActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PersonalityPropActivity::class.java, intent).setup()
        val page = screen.get()
        val list = page.findViewById<RecyclerView>(R.id.rv_prop)!!
        waitFor { list.childCount > 0 }
        assertEquals(1, list.childCount)
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).any { it.contains("Flower Wreath") })
        // Closed, the page lets go of the app's events (a page left open takes the next test's answers).
        screen.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    companion object {
        /** The item type of avatar frames in the mall. */
        const val AVATAR_FRAME = 3
    }
}
