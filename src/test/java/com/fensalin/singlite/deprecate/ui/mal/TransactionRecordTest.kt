/*
 * Signs a guest in through ProfileStart, buys store item 4 for that user, then opens the
 * transaction record screen and checks its list. The test polls with waitFor instead of reading
 * the list right after setup, until a RecyclerView with at least one laid-out child appears
 * anywhere under the window. Only then does it count the adapter's items and read the texts of the
 * first row.
 */
package com.fensalin.singlite.deprecate.ui.mal

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.find
import com.fensalin.singlite.function.mine.ProfileStart.texts
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Transaction records: a prop bought in the mall is listed with its name among the buyer's records. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TransactionRecordTest {

    @Test
    fun purchaseIsRecorded() {
        val app = ProfileStart.startSignedIn("fb-record-keeper")
        // The mall's buy-for-myself confirmation: store item 4 (the "Echo Hall" chat bubble), 7 days, no beans.
        ProfileStart.buyForSelf(4)

        val intent = Intent(app, TransactionRecordActivity::class.java)
        val page = Robolectric.buildActivity(TransactionRecordActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        waitFor {
            // list is a var captured by the lambda, so the view found during the wait is still
            // there afterwards. The search accepts only a RecyclerView that already has child
            // rows.
            list = find(page.window.decorView) { it is RecyclerView && it.childCount > 0 } as RecyclerView?
            list != null
        }
        // Exactly one record is expected for the single purchase. The server log goes into the
        // failure message to show what the app asked for.
        assertEquals("rows " + server.AppServer.log(), 1, list!!.adapter!!.itemCount)
        assertTrue(texts(list!!.getChildAt(0)).toString(), texts(list!!.getChildAt(0)).any { it.contains("Echo Hall") })
    }




}
