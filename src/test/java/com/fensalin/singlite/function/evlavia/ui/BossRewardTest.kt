package com.fensalin.singlite.function.evlavia.ui

import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.party.room.PartyStart
import evlavia.EvlaViaManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The user's hit takes the boss's last blood: the killer's reward pops up over the home tab until confirmed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BossRewardTest {

    @Test
    fun lastBlowEarnsTheReward() {
        BossStart.liveBoss()
        BossStart.hitUntil(BossStart.player("line-boss-helper").getString("token"), 2600)
        val main = PartyStart.startSignedIn("boss-winner")
        val boss = EvlaViaManager.instance
        GameStart.waitFor { boss.bossViewState.pendingFlow.value && (boss.bossViewState.bossHpFlow.value?.remainHp ?: 0) in 1..2600 }

        val mask = BossStart.openAttack(main)
        assertTrue(ProfileStart.tapText(mask, "Weapon 3"))
        // The killer's reward, the store's first item for 7 days.
        GameStart.waitFor { BossStart.texts(mask).contains("Golden Ring") }
        assertTrue(BossStart.texts(mask) + "; server: " + server.AppServer.log(), BossStart.texts(mask).contains("Golden Ring"))
        val confirm = RuntimeEnvironment.getApplication().getString(R.string.confirm)
        // Confirmed, it goes (and the next reward of this user, for their place in the top three, with it).
        for (i in 0 until 3) {
            if (BossStart.texts(mask).contains(confirm)) ProfileStart.tapText(mask, confirm)
            GameStart.waitFor { !BossStart.texts(mask).contains(confirm) }
        }
        val titles = listOf(R.string.kill_boss_title_is_hero, R.string.kill_boss_title_not_hero).map { RuntimeEnvironment.getApplication().getString(it) }
        assertFalse(BossStart.texts(mask), titles.any { BossStart.texts(mask).contains(it) })
        main.finish()
    }
}
