package com.fensalin.singlite.function.party.room

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.PartyRoomManager
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import java.time.Duration
import app.billing.UserInfoManager
import android.os.Environment
import android.os.Looper
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.gift.effect.child.PartyAnimEffectView
import com.fensalin.singlite.function.gift.panel.GiftItemView
import com.fensalin.singlite.function.party.models.FuncIcon
import com.fensalin.singlite.function.party.models.QuickGiftIcon
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout
import com.opensource.svgaplayer.SVGADrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A gift to the user on a seat: the bottom bar's quick gift goes to the seated host; the room server checks the
 * sender's coins and charges them, and the app takes the balance the answer carries.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RoomGiftTest {

    @Test
    fun quickGiftToTheSeatedHostIsPaidFromTheBalance() {
        val main = PartyStart.startSignedIn("gift-giver")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)

        var quick: Pair<View, QuickGiftIcon>? = null
        PartyStart.until({ quick = quickGift(room); quick != null }, 10_000)
        assertNotNull("the quick gift icon", quick)
        val before = UserInfoManager.getInstance().selfUser.coin
        val price = quick!!.second.gift.price
        PartyStart.tap(quick!!.first)

        PartyStart.until({ UserInfoManager.getInstance().selfUser.coin != before }, 10_000)
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.sendGift") })
        assertEquals("balance after the gift; kit: " + server.AppServer.log(), before - price, UserInfoManager.getInstance().selfUser.coin)
    }

    /** The bar's gift icon opens the gift panel; the Crown chosen there is sent and plays its effect over the room. */
    @Test
    fun crownChosenInThePanelPlaysItsEffectOverTheRoom() {
        // shared storage mounted, as on a phone (Robolectric starts it removed; FileUtil reads the effects' links only from mounted storage)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        PartyStart.startSignedIn("crown-giver")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)
        // the user stays a while: 5 s after the join the room loads its gift list and downloads the effects; SvgaDownloader
        // notes an effect's link only at its second look (the panel's, which fetches it again) and plays it once noted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        PartyStart.until({ false }, 3000)
        var gift: View? = null
        PartyStart.until({ gift = PartyStart.bottomIcon(room) { it is FuncIcon && it.id == FuncIcon.ID_GIFT }?.first; gift != null }, 10_000)
        start.AppStart.tap(PartyStart.find(gift!!) { it.hasOnClickListeners() } ?: gift!!)
        PartyStart.until({ ShadowDialog.getLatestDialog()?.window?.decorView?.let { PartyStart.find(it) { v -> v is GiftItemView } } != null }, 10_000)
        val panel = ShadowDialog.getLatestDialog()
        GameStart.pickGift(panel, "Crown")
        val before = UserInfoManager.getInstance().selfUser.coin
        start.AppStart.tap(panel.findViewById(R.id.bottom_layout_send_gift_tv))

        PartyStart.until({ UserInfoManager.getInstance().selfUser.coin != before }, 10_000)
        assertEquals("balance after the Crown", before - 520, UserInfoManager.getInstance().selfUser.coin)
        val effect = (PartyStart.find(room.window.decorView) { it is SpecialEffectLayout } as SpecialEffectLayout).giftSvgaView
        PartyStart.until({ effect.isShown && effect.drawable is SVGADrawable }, 10_000)
        assertTrue("the Crown's effect plays over the room", start.AppStart.shown(effect).drawable is SVGADrawable)
    }

    /** A gift to the seat the panel picks ("All mic" off): its banner over the room names the seat's user. */
    @Test
    fun giftToAPickedSeatNamesItsUserInTheBanner() {
        PartyStart.startSignedIn("seat-giver")
        val room = PartyStart.joinByLink(EVENING_SONGS_RID)
        var gift: View? = null
        PartyStart.until({ gift = PartyStart.bottomIcon(room) { it is FuncIcon && it.id == FuncIcon.ID_GIFT }?.first; gift != null }, 10_000)
        start.AppStart.tap(PartyStart.find(gift!!) { it.hasOnClickListeners() } ?: gift!!)
        PartyStart.until({ ShadowDialog.getLatestDialog()?.window?.decorView?.let { PartyStart.find(it) { v -> v is GiftItemView } } != null }, 10_000)
        val panel = ShadowDialog.getLatestDialog()
        GameStart.pickGift(panel, "Rose")
        start.AppStart.tap(panel.findViewById(R.id.bottom_layout_send_gift_tv))

        var banner: PartyAnimEffectView? = null
        PartyStart.until({ banner = PartyStart.find(room.window.decorView) { it is PartyAnimEffectView && it.isShown } as PartyAnimEffectView?; banner != null }, 10_000)
        assertNotNull("a banner for the Rose; kit: " + server.AppServer.log(), banner)
        assertTrue("the banner names Mia: " + GameStart.texts(banner!!), GameStart.showing(start.AppStart.shown(banner!!), "Mia") != null)
    }

    /** Seats taken after the user entered: a Cake to the seat picked in the panel reaches its user alone, charged once. */
    @Test
    fun giftToASeatTakenLaterReachesItsUserAlone() {
        val room = PartyStart.createRoom(PartyStart.startSignedIn("lounge-giver") as FragmentActivity, "Harbour lounge")
        val rid = PartyRoomManager.getRoomId().toString()
        var tess = 0
        for ((nick, pos) in listOf("Kai" to "1", "Tess" to "3")) { // each on their own phone: enters, names themself, sits
            val guest = PartyStart.enterFromAnotherPhone(nick.lowercase() + "-sitter", rid.toInt())
            PartyStart.post("UpdateBaseInfo", "nick", nick, "token", guest.getString("token"))
            PartyStart.post("RoomApi.joinMic", "rid", rid, "pos", pos, "token", guest.getString("token"))
            tess = guest.getInt("uid")
        }
        PartyStart.until({ PartyRoomManager.getRoomViewModel()?.giftList?.value?.any { it.uid == tess } == true }, 10_000)
        var gift: View? = null
        PartyStart.until({ gift = PartyStart.bottomIcon(room) { it is FuncIcon && it.id == FuncIcon.ID_GIFT }?.first; gift != null }, 10_000)
        start.AppStart.tap(PartyStart.find(gift!!) { it.hasOnClickListeners() } ?: gift!!)
        PartyStart.until({ ShadowDialog.getLatestDialog()?.window?.decorView?.let { PartyStart.find(it) { v -> v is GiftItemView } } != null }, 10_000)
        val panel = ShadowDialog.getLatestDialog()
        // the panel opens with both seats picked; the user taps Kai's off, leaving Tess's
        start.AppStart.tap(PartyStart.find(panel.window!!.decorView) { (it.tag as? SeatUser)?.let { s -> s.uid != tess } == true }!!)
        GameStart.pickGift(panel, "Cake")
        val before = UserInfoManager.getInstance().selfUser.coin
        start.AppStart.tap(panel.findViewById(R.id.bottom_layout_send_gift_tv))

        var banner: PartyAnimEffectView? = null
        PartyStart.until({ banner = PartyStart.find(room.window.decorView) { it is PartyAnimEffectView && it.isShown } as PartyAnimEffectView?; banner != null }, 10_000)
        assertEquals("one Cake's price; server: " + server.AppServer.log(), before - 52, UserInfoManager.getInstance().selfUser.coin)
        assertTrue("the banner names Tess: " + GameStart.texts(banner!!), GameStart.showing(start.AppStart.shown(banner!!), "Tess") != null)
    }

    /** The bottom bar's quick gift icon with its row. */
    private fun quickGift(room: Activity): Pair<View, QuickGiftIcon>? =
        PartyStart.bottomIcon(room) { it is QuickGiftIcon }?.let { Pair(it.first, it.second as QuickGiftIcon) }

    companion object {
        /** The server stand-in's first room, "Evening songs", its host Mia on seat 0. */
        const val EVENING_SONGS_RID = 200001

        /** The server stand-in's second room, "Chat and chill", a talk party with its host on seat 0 (its home card links app://oblerex?id=200002). */
        const val TALK_PARTY_RID = 200002
    }
}
