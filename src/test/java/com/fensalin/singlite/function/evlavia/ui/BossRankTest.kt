package com.fensalin.singlite.function.evlavia.ui

import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity
import com.fensalin.singlite.function.game.GameStart
import evlavia.EvlaViaManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * The boss event's entry on the home tab, once other players have defeated the boss: it shows
 * the boss with no blood left, and a tap opens the event's ranking page the server names.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BossRankTest {

    @Test
    fun defeatedBossEntryOpensItsRanking() {
        BossStart.liveBoss()
        // Another player defeats the boss: weapon 3 takes 2600 of its blood for 200 coins, until none is left.
        val hunter = GameStart.otherClient("Login.login", "account" to "line-hunter", "type" to "4")
        BossStart.hitUntil(hunter.getString("token"), 0)

        val main = GameStart.startSignedIn("line-onlooker")
        val boss = EvlaViaManager.instance
        GameStart.waitFor { boss.bossStateFlow.value != null && boss.bossViewState.bossHpFlow.value.totalHp > 0 }
        assertEquals("no blood left", 0, boss.bossViewState.bossHpFlow.value.remainHp)
        val entry = GameStart.find(main.window.decorView, EvlaViaSmallIconView::class.java).single()
        AppStart.tap(entry)

        val page = GameStart.nextStarted()
        assertNotNull("ranking page " + server.AppServer.log(), page)
        assertEquals(BaseWebViewActivity::class.java.name, page!!.component!!.className)
        val url = page.getStringExtra("base_webview_url")!!
        assertTrue(url, url.startsWith(boss.bossStateFlow.value!!.rankH5Url!!) && url.contains("/boss/rank.html"))
    }
}
