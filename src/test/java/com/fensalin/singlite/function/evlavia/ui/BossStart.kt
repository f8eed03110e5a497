package com.fensalin.singlite.function.evlavia.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.mine.ProfileStart
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import start.AppStart
import java.time.Duration

/** The boss tests' start: the server's boss, other players' hits, and the boss screens as the user opens them. */
object BossStart {

    /** Waits until the server's boss is alive (a defeated boss is followed by a new one 30 s on); its blood left. */
    fun liveBoss(): Int {
        server.AppServer.start()
        val token = player("line-boss-watch").getString("token")
        var info = GameStart.otherClient("BossWar.getBossInfo", "token" to token)
        for (i in 0 until 45) {
            if (info.getBoolean("state")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(1000)
            info = GameStart.otherClient("BossWar.getBossInfo", "token" to token)
        }
        check(info.getBoolean("state")) { "no live boss: $info" }
        return info.getInt("blood_total") - info.getInt("blood_lost")
    }

    /** Another player, on another device, signed in: their sign-in answer (uid, token). */
    fun player(account: String): JSONObject = GameStart.otherClient("Login.login", "account" to account, "type" to "4")

    /** Another player's hits with weapon 3 (2600 blood) while the boss has more than [left] blood. */
    fun hitUntil(token: String, left: Int) {
        while (true) {
            val info = GameStart.otherClient("BossWar.getBossInfo", "token" to token)
            if (info.getInt("blood_total") - info.getInt("blood_lost") <= left) return
            GameStart.otherClient("BossWar.hitBoss", "token" to token, "weapon_id" to "3")
        }
    }

    /** The boss mask over [screen]'s content. */
    fun mask(screen: Activity): EvlaViaMaskView = GameStart.find(screen.window.decorView, EvlaViaMaskView::class.java).single()

    /** The texts the mask shows (its Compose nodes, its dialogs' too), joined with '|'. */
    fun texts(mask: View): String = ProfileStart.composeNodes(mask).mapNotNull { it.second.text }.joinToString("|")

    /** On the home tab the user taps the boss entry; the attack screen opens on the mask. */
    fun openAttack(main: Activity): EvlaViaMaskView {
        AppStart.tap(GameStart.find(main.window.decorView, EvlaViaSmallIconView::class.java).single())
        val mask = mask(main)
        GameStart.waitFor { texts(mask).contains("Weapon 1") }
        check(texts(mask).contains("Weapon 1")) { "no attack screen: " + texts(mask) }
        return mask
    }
}
