package com.fensalin.singlite.function.game.room

import android.view.View
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.CocosCallNative
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.game.model.GameInfo
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The game room a match leads to: the game's surface joins the room once its service is bound, the
 * loading cover goes when the game reports its page ready, and the game's question about its room
 * is answered with the room the server matched.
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
        GameStart.waitFor { GameStart.find(room.window.decorView, Cocos2dxGLSurfaceView::class.java).isNotEmpty() }
        assertEquals("game surface", 1, GameStart.find(room.window.decorView, Cocos2dxGLSurfaceView::class.java).size)
        assertTrue("loading cover shown", cover.parent != null)

        // The game (its JS, through the engine's bridge) reports its page ready and asks for its room.
        CocosCallNative.callApp("""{"method":"pageInited"}""")
        CocosCallNative.callApp("""{"method":"getGameRoomInfo","callback":"cb7"}""")
        var answer: String? = null
        GameStart.waitFor {
            answer = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().lastOrNull { it.contains("cb7") }
            answer != null && cover.parent == null
        }

        assertTrue("loading cover removed", cover.parent == null)
        assertTrue("answer $answer", answer!!.startsWith("window.onCallApp(") && answer!!.contains("\"rid\":" + game.rid))
        assertTrue(game.rid > 0)
        GameStart.waitFor { server.AppServer.asked().any { it.contains("GameRoom.getRoomMediaToken") } }
        assertTrue("joined the room's voice " + server.AppServer.log(), server.AppServer.asked().any { it.contains("GameRoom.getRoomMediaToken") })
    }
}
