/*
 * Signs in a fresh account, blocks user MIA through RelationManager, and checks that the blacklist
 * screen shows one row with that user's name. The first test taps the row's delete button and
 * waits until the block is gone and the list is hidden, then checks that the server was asked to
 * delete it. The second test binds the shown row to a uid with no account and checks that the row
 * shows an empty name and that its delete leaves MIA blocked. Both tests poll through
 * ProfileStart.waitFor.
 */
package com.fensalin.singlite.function.setting.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.RelationManager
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

/** The blacklist: a user blocked from the app is listed by name, and unblocking removes the row and the block. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BlackListTest {

    @Test
    fun blockedUserIsListedAndUnblocked() {
        val app = ProfileStart.startSignedIn("fb-black-lister")
        // The block goes through the manager and the server, so the test waits for isBlack before
        // opening the screen, whose list it must already hold.
        RelationManager.getInstance().sendAddBlack(MIA)
        waitFor { RelationManager.getInstance().isBlack(MIA) }

        val page = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)!!
        waitFor { list.childCount == 1 && name(list) == "Mia" }
        // Beyond the one laid-out row, the adapter itself must hold exactly one entry; the message
        // carries the server's log.
        assertEquals("rows " + server.AppServer.log(), 1, list.adapter!!.itemCount)
        assertEquals("Mia", name(list))

        AppStart.tap(list.getChildAt(0).findViewById<View>(R.id.item_black_list_del)!!)
        // Waits for both effects of the tap: the block removed, and the emptied list set to GONE.
        waitFor { !RelationManager.getInstance().isBlack(MIA) && list.visibility == View.GONE }
        assertFalse(RelationManager.getInstance().isBlack(MIA))
        assertEquals(View.GONE, list.visibility)
        assertTrue(server.AppServer.asked().any { it.contains("DelBlackList") })
    }

    @Test
    fun rowBoundToAnotherUserKeepsNothingOfTheFirst() {
        ProfileStart.startSignedIn("fb-black-rebinder")
        RelationManager.getInstance().sendAddBlack(MIA)
        waitFor { RelationManager.getInstance().isBlack(MIA) }
        val page = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)!!
        waitFor { list.childCount == 1 && name(list) == "Mia" }

        // Mia's row is bound again to a blocked uid whose user has not loaded (no account has it here).
        val holder = list.findViewHolderForAdapterPosition(0)!!
        (list.adapter as blacklist.BlackListAdapter).data[0] = NO_ACCOUNT
        // Rebinding the same holder after swapping its entry is what a reused row goes through;
        // the name must be cleared rather than left as Mia.
        list.adapter!!.bindViewHolder(holder, 0)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.item_black_list_name)!!.text.toString())
        AppStart.tap(holder.itemView.findViewById<View>(R.id.item_black_list_del)!!)
        // Here the wait is expected to run out, since the delete on the rebound row must not
        // remove MIA's block; the assertion then checks it is still set.
        waitFor(1_000) { !RelationManager.getInstance().isBlack(MIA) }
        assertTrue(RelationManager.getInstance().isBlack(MIA))
    }

    /**
     * Null when there is no first row, it has no name view, or the name view isn't shown, so
     * comparisons with "Mia" fail until the row is visible.
     */
    private fun name(list: RecyclerView) =
        list.getChildAt(0)?.findViewById<TextView>(R.id.item_black_list_name)?.takeIf { ProfileStart.shows(it) }?.let { AppStart.read(it) }


    companion object {
        /** The server stand-in's first host. */
        const val MIA = 100001
        /** A uid the server stand-in has no account for. */
        const val NO_ACCOUNT = 999_999
    }
}
