package com.fensalin.singlite.function.game.room

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.game.CocosCallNative
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.game.model.GameInfo
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The game room a match leads to: the game's surface joins the room once its service is bound, the engine runs the
 * downloaded game, which reports its page ready (the loading cover goes) and draws its name and the player the app
 * gave it, and the game's question about its room is answered with the room the server matched.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameRoomTest {

    @Test
    fun roomHostsTheGameAndAnswersIt() {
        val main = GameStart.startSignedIn("line-roomer")
        val room = GameStart.enterRoom(main, 0)
        val game = room.intent.getParcelableExtra<GameInfo>("gameInfo")!!
        val cover = room.findViewById<View>(R.id.ivBuffer)!!
        var drawn = ""
        GameStart.waitFor {
            drawn = GameStart.find(room.window.decorView, Cocos2dxGLSurfaceView::class.java).singleOrNull()?.let { drawnTexts(it) }.orEmpty()
            cover.parent == null && drawn.contains("Player " + App.getInstance().userId)
        }
        assertTrue("loading cover removed", cover.parent == null)
        val surface = start.AppStart.shown(GameStart.find(room.window.decorView, Cocos2dxGLSurfaceView::class.java).single())
        assertTrue("game and player drawn: $drawn", game.name.isNotEmpty() && drawnTexts(surface) == game.name + "|Player " + App.getInstance().userId)

        // The game (its JS, through the engine's bridge) asks for its room.
        CocosCallNative.callApp("""{"method":"getGameRoomInfo","callback":"cb7"}""")
        var answer: String? = null
        GameStart.waitFor {
            answer = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().lastOrNull { it.contains("cb7") }
            answer != null
        }

        assertTrue("answer $answer", answer!!.startsWith("window.onCallApp(") && answer!!.contains("\"rid\":" + game.rid))
        assertTrue(game.rid > 0)
        GameStart.waitFor { server.AppServer.asked().any { it.contains("GameRoom.getRoomMediaToken") } }
        assertTrue("joined the room's voice " + server.AppServer.log(), server.AppServer.asked().any { it.contains("GameRoom.getRoomMediaToken") })
    }

    /** The texts the view draws, in order, joined with '|'. */
    private fun drawnTexts(view: View): String {
        val canvas = Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val drawn = shadowOf(canvas)
        return (0 until drawn.textHistoryCount).joinToString("|") { drawn.getDrawnTextEvent(it).text }
    }
}
