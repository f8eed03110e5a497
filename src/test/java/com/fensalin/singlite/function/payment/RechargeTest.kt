package com.fensalin.singlite.function.payment

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.NoDataView2
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.find
import com.fensalin.singlite.function.mine.ProfileStart.texts
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/**
 * Recharge: the wallet's coin page asks the pay server for the coin packs, then the store's billing for their
 * prices; with billing unavailable (it never takes payment here) the page lists no pack and offers a retry, and
 * retrying asks the billing again and tells the user it failed. No coins are added.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RechargeTest {

    @Test
    fun unpaidRechargeAddsNoCoins() {
        ProfileStart.startSignedIn("fb-recharger")
        val asked = ProfileStart.mark()
        val page = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor { page.findViewById<ListView>(R.id.coin_grid_view) != null } // the coin page, once the pager lays it out
        val coinPage = page.findViewById<ListView>(R.id.coin_grid_view)!!.parent as View
        val retry = coinPage.findViewById<NoDataView2>(R.id.no_data_view)!!
        waitFor { coins(page) > 0 && retry.isShown && find(retry) { it.hasOnClickListeners() } != null && texts(retry).isNotEmpty() }
        val before = coins(page)
        assertTrue("packs asked " + ProfileStart.since(asked), ProfileStart.answered(asked, "loadProducts"))
        assertEquals(0, page.findViewById<ListView>(R.id.coin_grid_view)!!.adapter.count)
        assertTrue("the coin page offers a retry " + texts(coinPage), retry.isShown && texts(retry).contains(page.getString(R.string.load_fail)))

        val told = ShadowDialog.getShownDialogs().size
        AppStart.tap(find(retry) { it.hasOnClickListeners() }!!) // the billing is asked again for the packs
        waitFor { ShadowDialog.getShownDialogs().size > told }
        assertTrue("billing failure told", ShadowDialog.getShownDialogs().size > told && ShadowDialog.getLatestDialog().isShowing)
        page.refreshUserBalance()
        waitFor(2_000) { false }
        assertEquals(before, coins(page))
    }

    /** The wallet's coin balance label (the bean-count view shows the user's coins). */
    private fun coins(page: WalletActivity) =
        page.findViewById<TextView>(R.id.wallet_bean_count)!!.takeIf { ProfileStart.shows(it) }?.let { AppStart.read(it).toIntOrNull() } ?: 0
}
