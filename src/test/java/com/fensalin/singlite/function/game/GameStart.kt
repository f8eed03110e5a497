package com.fensalin.singlite.function.game

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.fensalin.singlite.function.game.room.GameIpcActivity
import com.fensalin.singlite.function.gift.panel.GiftItemView
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.login.repo.LoginRepository
import com.fensalin.singlite.App
import com.fensalin.singlite.function.game.CocosCallNative
import com.fensalin.singlite.function.game.download.GameDownloadActivity
import com.fensalin.singlite.function.game.match.GameMatchActivity
import com.fensalin.singlite.function.game.room.GameRoomActivity
import com.fensalin.singlite.function.game.service.GameJobService
import com.fensalin.singlite.function.home.view.ConfigGameView
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.launch.ui.SplashActivity
import com.fensalin.singlite.function.region.ui.RegionActivity
import com.fensalin.singlite.function.game.model.GameInfo
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The games tests' start (tests are `@LazyApplication(LazyLoad.ON)`): the server stand-in, the
 * application, the launcher into MainActivity, then a LINE sign-in (a new account) through
 * LoginRepository.
 */
object GameStart {

    fun startSignedIn(account: String): MainActivity {
        server.AppServer.start()
        seen.clear()
        // The game rooms of earlier tests in this JVM are never closed: their listeners would hear this test's game.
        CocosCallNative.INSTANCE.destroy()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { App.isLogin() }
        val guest = App.getInstance().userId
        LoginRepository.getInstance().sendLoginRequest(account, "$account-token", 4)
        // A new account's first sign-in opens the region step over MainActivity; the user stays signed in.
        waitFor { App.isLogin() && App.getInstance().userId != guest && started(app).any { it.component?.className == RegionActivity::class.java.name } }
        check(App.isLogin() && App.getInstance().userId != guest) { "not signed in: " + server.AppServer.log() }
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    /**
     * From the home tab into a game room, as the user goes: a game of the game zone (the
     * [index]th: tests in one JVM share the server, so each takes its own game and finds its
     * rooms as it expects), its download screen, the match, then the room the match found (its game service bound as Android
     * binds it: the service created, its binder handed to the room's connection).
     */
    fun enterRoom(main: MainActivity, index: Int): GameRoomActivity {
        var games = emptyList<ConfigGameView>()
        waitFor { games = find(main.window.decorView, ConfigGameView::class.java); games.size > index && games[index].isLaidOut }
        check(games.size > index) { "too few games on the home tab: " + games.size }
        swipeTo(games[index])
        start.AppStart.tap(games[index])
        val download = checkNotNull(nextStarted()) { "no download screen: " + server.AppServer.log() }
        Robolectric.buildActivity(GameDownloadActivity::class.java, download).setup()
        val match = checkNotNull(nextStarted()) { "no match screen: " + server.AppServer.log() }
        Robolectric.buildActivity(GameMatchActivity::class.java, match).setup()
        val room = checkNotNull(nextStarted()) { "no game room: " + server.AppServer.log() }
        check(room.component?.className == GameRoomActivity::class.java.name) { "not the game room: $room" }
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, GameJobService::class.java).putExtras(room.extras!!)
        val service = Robolectric.buildService(GameJobService::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GameJobService::class.java), service.onBind(bind))
        val activity = Robolectric.buildActivity(GameRoomActivity::class.java, room).setup().get()
        return activity
    }

    /** A signed-in [player] in the room of the [index]th game, with [partner] seated there too: the room and the partner's uid. */
    fun inRoomWith(player: String, partner: String, index: Int): Pair<GameRoomActivity, Int> {
        val room = enterRoom(startSignedIn(player), index)
        return room to otherPlayer(partner, room.intent.getParcelableExtra<GameInfo>("gameInfo")!!)
    }

    /**
     * Another player, on another device: signs in to the server and matches the same game, which
     * seats them in the room the signed-in player sits in. Returns their uid.
     */
    fun otherPlayer(account: String, game: GameInfo): Int {
        val login = otherClient("Login.login", "account" to account, "type" to "4")
        val token = login.getString("token")
        val matched = otherClient("GameRoom.matchRoom", "token" to token, "gid" to game.id.toString())
        check(matched.getInt("rid") == game.rid) { "matched another room: $matched" }
        return login.getInt("uid")
    }

    /** A request another device makes to the server; its response_data. */
    fun otherClient(action: String, vararg params: Pair<String, String>): JSONObject {
        val query = params.joinToString("") { "&" + it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val body = URL(server.AppServer.baseUrl() + "index.php?action=" + action + query).readText()
        return JSONObject(body).getJSONObject("response_data")
    }

    /** The game asks the room for its gift panel for [partner]: the panel screen opens, its gifts listed. */
    fun openGiftPanel(partner: Int): Dialog {
        CocosCallNative.callApp("""{"method":"openGameGiftsPanel","data":{"user":{"uid":$partner,"nick":"Partner","headImg":""}}}""")
        val ipc = checkNotNull(nextStarted()) { "no gift panel screen: " + server.AppServer.log() }
        check(ipc.getStringExtra("action") == "showGiftPop") { "not the gift panel: $ipc" }
        panelScreen = Robolectric.buildActivity(GameIpcActivity::class.java, ipc).setup()
        val panel = ShadowDialog.getLatestDialog()
        waitFor { find(panel.window!!.decorView, GiftItemView::class.java).isNotEmpty() }
        return panel
    }

    private var panelScreen: ActivityController<GameIpcActivity>? = null

    /**
     * What Android does once the panel's screen finishes (its panel closed): pauses, stops and destroys it, so the game
     * room is on top of the task again and the app opens its next screen from there.
     */
    fun panelClosed() {
        waitFor { panelScreen?.get()?.isFinishing == true }
        panelScreen?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
        panelScreen = null
    }

    /** Taps the panel's gift of that name (a short press, as GiftItemView reads a tap). */
    fun pickGift(panel: Dialog, name: String) {
        val gift = find(panel.window!!.decorView, GiftItemView::class.java)
            .first { v -> find(v, TextView::class.java).any { it.text.toString() == name } }
        start.AppStart.shown(gift)
        val now = SystemClock.uptimeMillis()
        gift.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        gift.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Swipes the screen up, as a user scrolls the home tab, until [view] lies inside its window (up to ten swipes). */
    @JvmOverloads
    fun swipeTo(view: View, grab: Boolean = false) {
        val root = view.rootView
        for (swipe in 0 until 10) {
            val seen = android.graphics.Rect()
            if (view.getGlobalVisibleRect(seen) && seen.height() == view.height) return
            // with grab, the drag starts on what the user sees of the view, or else of the list holding it (a list is dragged by its rows)
            var held = view
            while (grab && !held.getGlobalVisibleRect(seen) && held.parent is View) held = held.parent as View
            val x = root.width / 2f
            val from = if (grab) seen.exactCenterY() else root.height * 0.8f
            val to = root.height * 0.3f
            val t = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
            for (step in 1..10) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16L, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0))
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176L, MotionEvent.ACTION_UP, x, to, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    /** The shown text view of a view tree whose text holds [part], or null. */
    fun showing(v: View, part: String): TextView? = find(v, TextView::class.java).firstOrNull { it.isShown && it.text.contains(part) }

    /** All texts a view tree shows, joined with '|'. */
    fun texts(v: View): String = find(v, TextView::class.java).filter { it.isShown }.joinToString("|") { it.text }

    private val seen = ArrayList<Intent>()

    /** The activities started so far (taken from Robolectric's queue and kept). */
    private fun started(app: Application): List<Intent> {
        while (true) {
            seen.add(shadowOf(app).nextStartedActivity ?: return seen)
        }
    }

    /** The next activity the app starts, waited for. */
    fun nextStarted(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    /** The views of type [T] in a view tree. */
    fun <T : View> find(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Runs the main looper and lets the app's requests reach the server until [done], for up to 10 s. */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
