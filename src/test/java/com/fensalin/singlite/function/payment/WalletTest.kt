package com.fensalin.singlite.function.payment

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import android.widget.TextView
import com.fensalin.joyparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/** The wallet (the mine tab's recharge card) shows the coins the server holds for the user; coins spent in the mall are gone from it when it opens again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WalletTest {

    @Test
    fun coinsSpentInTheMallLeaveTheWallet() {
        val app = ProfileStart.startSignedIn("fb-spender")

        val main = ProfileStart.openMineTab()
        val opened = ProfileStart.openFromMineTab(main.get(), app.getString(R.string.mine_recharge))
        assertEquals(WalletActivity::class.java.name, opened.component?.className)
        val first = Robolectric.buildActivity(WalletActivity::class.java, opened).setup()
        waitFor { coins(first.get()) > 0 }
        val before = coins(first.get())
        assertTrue("coins shown " + server.AppServer.log(), before > 0)
        first.pause().stop().destroy()

        // The mall's buy-for-myself confirmation: store item 1 (the "Golden Ring" frame, 300 coins a week), 7 days.
        ProfileStart.buyForSelf(1)

        val again = Robolectric.buildActivity(WalletActivity::class.java).setup()
        waitFor { coins(again.get()) == before - 300 }
        assertEquals(before - 300, coins(again.get()))
        again.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /** The wallet's coin balance label (the bean-count view shows the user's coins). */
    private fun coins(page: WalletActivity) =
        page.findViewById<TextView>(R.id.wallet_bean_count)!!.takeIf { ProfileStart.shows(it) }?.let { AppStart.read(it).toIntOrNull() } ?: 0

}
