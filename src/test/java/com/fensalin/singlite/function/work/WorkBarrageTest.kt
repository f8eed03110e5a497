package com.fensalin.singlite.function.work

import com.fensalin.singlite.App
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.party.room.PartyStart
import com.fensalin.singlite.function.squre.SquareStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A work's barrages: a gift another listener sent on a work at a second of it shows over the player when it plays that second. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WorkBarrageTest {

    @Test
    fun aGiftSentEarlierShowsAtItsSecond() {
        val (recommend, item) = PlayWorkTest.recommendedWork("h3-barrage")
        val work = item.feed!!.data!!.song!!
        // Earlier, on another phone, a fan sent the work a rose at its third second, as GiftManager.sendGift sends it.
        val fan = PartyStart.post("Login.login", "account", "h3-barrage-fan", "type", "3").getJSONObject("response_data").getString("token")
        PartyStart.post("UpdateBaseInfo", "token", fan, "nick", "Rose Fan")
        PartyStart.post("SendGift", "token", fan, "sid", work.id.toString(), "gid", "1", "qty", "1", "offset", "3")

        App.getInstance().mediaService
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        val card = ProfileStart.composeNodes(recommend.requireView()).first { it.second.text?.startsWith(item.user!!.nick!!) == true }
        ProfileStart.tap(card.first, card.second)
        SquareStart.until({ SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)?.isResumed == true }, 5000)
        val view = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)!!.requireView()
        // The player plays the work from its start; at its third second the fan's rose shows over it.
        fun barrage() = ProfileStart.texts(view).let { shown -> "Rose Fan" in shown && shown.any { it.endsWith(" Rose") } }
        GameStart.waitFor { barrage() }
        assertTrue("asked: " + server.AppServer.asked(), server.AppServer.asked().any { it.contains("song.getBarrage") })
        assertTrue("shown: " + ProfileStart.texts(view) + " at " + App.getInstance().mediaService.position, barrage())
    }
}
