package com.fensalin.singlite.function.props.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.texts
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.billing.UserInfoManager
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
import start.AppStart

/**
 * Personality props: each prop bought and tapped on the props page opens its wear dialog; "use" wears it and the list
 * shows it worn: the frame becomes the user's avatar frame, and the "Night Sky Card" is worn as well.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PropWearTest {

    @Test
    fun boughtPropsAreWorn() {
        val app = ProfileStart.startSignedIn("fb-prop-wearer")
        ProfileStart.buyForSelf(2) // the "Flower Wreath" frame
        ProfileStart.buyForSelf(3) // the "Night Sky Card"

        val screen = Robolectric.buildActivity(PersonalityPropActivity::class.java, Intent(app, PersonalityPropActivity::class.java)).setup()
        val page = screen.get()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_prop) != null } // the page's prop list, once its pager lays it out
        val list = page.findViewById<RecyclerView>(R.id.rv_prop)!!
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(name) } }
        for (name in listOf("Flower Wreath", "Night Sky Card")) {
            waitFor { row(name) != null }
            assertFalse("$name not worn yet", row(name)!!.isSelected)
            AppStart.tap(row(name)!!)
            waitFor { page.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("propWear")?.isResumed == true } }
            val dialog = page.supportFragmentManager.fragments.firstNotNullOf { f -> f.childFragmentManager.findFragmentByTag("propWear") as PropWearDialog? }
            assertEquals(name, dialogProp(dialog).name)
            val use = dialog.requireView().findViewById<android.view.View>(R.id.tvUse)!!
            waitFor { ProfileStart.shows(use) }
            val worn = ProfileStart.mark()
            AppStart.tap(use)
            waitFor { answered(worn, "store.useItem") && row(name)?.isSelected == true }
            assertTrue("$name worn in the list " + ProfileStart.since(worn), row(name)!!.isSelected)
            if (name == "Flower Wreath") {
                assertEquals(dialogProp(dialog).resource_url, UserInfoManager.getInstance().selfUser.avatarFrame)
            }
        }
        // Closed, the page lets go of the app's events (a page left open takes the next test's answers).
        screen.pause().stop().destroy()
    }

    private fun dialogProp(dialog: PropWearDialog) =
        dialog.requireArguments().getSerializable("data") as com.fensalin.singlite.function.props.model.MallProp
}
