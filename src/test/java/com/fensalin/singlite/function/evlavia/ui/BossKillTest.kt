package com.fensalin.singlite.function.evlavia.ui

import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.party.room.PartyStart
import com.fensalin.singlite.function.party.room.SeatMicTest
import evlavia.EvlaViaManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A user in a party room sees another player defeat the boss: the room's boss mask shows the killer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BossKillTest {

    @Test
    fun roomSeesTheBossDefeated() {
        BossStart.liveBoss()
        PartyStart.startSignedIn("boss-onlooker")
        val room = PartyStart.joinByLink(SeatMicTest.TALK_PARTY_RID)
        val mask = BossStart.mask(room)

        val killer = BossStart.player("line-boss-killer")
        BossStart.hitUntil(killer.getString("token"), 0)
        val nick = "user" + killer.getInt("uid")
        // The kill result over the room: the killer's name (a node of its own, apart from the top notice that names them too), with their reward value.
        GameStart.waitFor { BossStart.texts(mask).split("|").contains(nick) }
        val shown = BossStart.texts(mask)
        assertTrue(shown, shown.split("|").contains(nick) && shown.contains(RuntimeEnvironment.getApplication().getString(R.string.reward_value)))
        assertFalse("the boss is gone", EvlaViaManager.instance.bossViewState.pendingFlow.value)
        assertEquals("its blood follows the broadcast", 0, EvlaViaManager.instance.bossViewState.bossHpFlow.value?.remainHp)
        room.finish()
    }
}
