package com.fensalin.singlite.function.game.download

import android.content.Intent
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.game.match.GameMatchActivity
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.checkFileExist
import com.fensalin.singlite.function.home.view.ConfigGameView
import com.fensalin.singlite.function.mine.ProfileStart
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A game picked on the home tab whose files are not on the device: the app opens the download
 * screen, which fetches the game's package from the server and unpacks it, then goes on to the match.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameDownloadTest {

    @Test
    fun pickedGameIsDownloadedThenMatched() {
        val main = GameStart.startSignedIn("line-player")

        // The home tab's game zone lists the server's games; the user taps the first one.
        var games = emptyList<ConfigGameView>()
        GameStart.waitFor { games = GameStart.find(main.window.decorView, ConfigGameView::class.java); games.isNotEmpty() && games[0].isLaidOut }
        assertTrue("games on the home tab", games.isNotEmpty())
        GameStart.swipeTo(games[0])
        start.AppStart.tap(games[0])

        val next = GameStart.nextStarted()
        assertNotNull("download screen started " + server.AppServer.log(), next)
        assertEquals(GameDownloadActivity::class.java.name, next!!.component!!.className)
        val game = next.getParcelableExtra<GameInfo>("gameInfo")!!
        assertTrue("not on the device yet", !game.checkFileExist())

        Robolectric.buildActivity(GameDownloadActivity::class.java, next).setup()
        val match: Intent? = GameStart.nextStarted()

        assertNotNull("match started after the download " + server.AppServer.log(), match)
        assertEquals(GameMatchActivity::class.java.name, match!!.component!!.className)
        assertEquals(game.id, match.getParcelableExtra<GameInfo>("gameInfo")!!.id)
        assertTrue("game unpacked", game.checkFileExist())
        assertTrue(server.AppServer.asked().any { it.contains("media/game/" + game.id + ".zip") })
    }

    /** A game whose package fails to load: the user closes the failure popup, and the app reports that popup's close. */
    @Test
    fun closingTheFailedPopupReportsItsClose() {
        GameStart.startSignedIn("line-fail-closer")
        val events = { SensorsDataAPI.sharedInstance().events.map { it.name } }
        val mark = events().size
        // The game's package is no zip, so its download fails.
        val game = GameInfo(id = 9001, name = "Broken", path = server.AppServer.baseUrl() + "media/game/broken.txt")
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDownloadActivity::class.java)
            .putExtra("uri", "joyparty://game").putExtra("gameInfo", game)
        val page = Robolectric.buildActivity(GameDownloadActivity::class.java, intent).setup().get()
        GameStart.waitFor { "sencli_homepage_gameload_fail_popup" in events().drop(mark) }
        assertTrue("close button", ProfileStart.tapText(page.window.decorView, "关闭"))
        assertTrue(page.isFinishing)
        val sent = events().drop(mark)
        assertTrue(sent.toString(), "sencli_homepage_gameload_failpopup_close" in sent && "sencli_homepage_gameload_popup_close" !in sent)
    }
}
