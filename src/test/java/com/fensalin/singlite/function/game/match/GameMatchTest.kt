package com.fensalin.singlite.function.game.match

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.login.repo.LoginRepository
import com.fensalin.singlite.App
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.room.GameRoomActivity
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.launch.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/** Matching into a game: the match screen asks the server for a room and opens the game room with the room it got. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameMatchTest {

    @Test
    fun matchOpensTheGameRoomTheServerGave() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The launcher leads to the main screen, from which the game is opened (it stays below the match screen).
        val main = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // The launcher signs the device in as a guest; the LINE account replaces it.
        waitFor { App.isLogin() }
        val guest = App.getInstance().userId
        LoginRepository.getInstance().sendLoginRequest("line-gamer", "line-token", 4)
        waitFor { App.isLogin() && App.getInstance().userId != guest }
        shadowOf(app).clearNextStartedActivities()

        val intent = Intent(app, GameMatchActivity::class.java)
            .putExtra("uri", "app://gameMatch?gid=2")
            .putExtra("gameInfo", GameInfo(id = 2, name = "Ludo"))
        Robolectric.buildActivity(GameMatchActivity::class.java, intent).setup()
        // What Android reports and Robolectric leaves out: the match screen is the top of the app's task.
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, GameMatchActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }

        assertNotNull("game room started " + server.AppServer.log(), next)
        assertEquals(GameRoomActivity::class.java.name, next!!.component!!.className)
        val game = next!!.getParcelableExtra<GameInfo>("gameInfo")!!
        assertEquals(2, game.id)
        assertTrue("room " + game.rid, game.rid > 0)
        assertTrue(server.AppServer.asked().any { it.contains("GameRoom.matchRoom") })
    }

    /** Runs the main looper and lets the app's requests reach the server until [done], for up to 10 s. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
