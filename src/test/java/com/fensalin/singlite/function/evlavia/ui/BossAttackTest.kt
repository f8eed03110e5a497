package com.fensalin.singlite.function.evlavia.ui

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.UserInfoManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.party.room.PartyStart
import evlavia.EvlaViaManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import android.widget.FrameLayout
import evlavia.EvlaViaController
import evlavia.EvlaViaHp
import evlavia.EvlaViaSource
import evlavia.ui.attackboss.AttackBossLayout
import kotlinx.collections.immutable.persistentListOf
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/** With the boss alive, the home tab's boss entry opens the attack screen (on the boss mask over the tab); a weapon's hit takes its blood from the boss, one the coins don't cover tells the user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BossAttackTest {

    @Test
    fun weaponHitTakesTheBossBlood() {
        val left = BossStart.liveBoss()
        // On another phone the user spent 800 of their 1000 coins in the mall (store items 1, 1 and 3).
        val token = PartyStart.post("Login.login", "account", "boss-attacker", "passwd", "", "type", "3").getJSONObject("response_data").getString("token")
        for (item in listOf("1", "1", "3")) PartyStart.post("store.buyItem", "token", token, "store_item_id", item)
        val main = PartyStart.startSignedIn("boss-attacker")
        val boss = EvlaViaManager.instance
        GameStart.waitFor { boss.bossViewState.pendingFlow.value && boss.bossViewState.bossHpFlow.value?.remainHp == left }
        assertEquals(left, boss.bossViewState.bossHpFlow.value?.remainHp)

        // The mask lies over the home tab: a touch where it shows nothing reaches the view below.
        // (one outside the tabs' pager, which takes a touch for itself while it settles)
        val below = ProfileStart.find(main.findViewById<View>(android.R.id.content)!!) { v ->
            v.hasOnClickListeners() && v.isShown && v.width > 0 && v.parent !is EvlaViaMaskView &&
                generateSequence(v.parent) { it.parent }.none { it is RecyclerView }
        }!!
        val at = IntArray(2).also { below.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + below.width / 2f, at[1] + below.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue("pressed through the mask: $below", below.isPressed)
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))

        val mask = BossStart.openAttack(main)
        val coins = UserInfoManager.getInstance().selfUser.walletBalance
        // Each weapon card shows its price in coins (weapon 1: 10).
        assertTrue(BossStart.texts(mask), BossStart.texts(mask).contains("Weapon 1 10"))
        assertTrue(ProfileStart.tapText(mask, "Weapon 1"))
        GameStart.waitFor { boss.bossViewState.bossHpFlow.value!!.remainHp < left }
        assertEquals("weapon 1 takes 100 blood; server: " + server.AppServer.log(), left - 100, boss.bossViewState.bossHpFlow.value!!.remainHp)
        // The attack screen stays, its cards on the screen, for the next hit (weapon 2: 600 blood for 50 coins); the app's
        // coins go down by both prices.
        val card = Rect().also { r -> ProfileStart.composeNodes(mask).first { it.second.text?.contains("Weapon 2") == true }.second.getBoundsInScreen(r) }
        assertTrue("weapon 2 at $card", !card.isEmpty && card.left >= 0 && card.top >= 0 && card.bottom <= main.window.decorView.height)
        assertTrue(BossStart.texts(mask), ProfileStart.tapText(mask, "Weapon 2"))
        GameStart.waitFor { boss.bossViewState.bossHpFlow.value!!.remainHp < left - 100 && UserInfoManager.getInstance().selfUser.walletBalance == coins - 60 }
        assertEquals(left - 700, boss.bossViewState.bossHpFlow.value!!.remainHp)
        assertEquals(coins - 60, UserInfoManager.getInstance().selfUser.walletBalance)
        // Weapon 3 costs 200 coins, more than the 140 left: no hit, and the balance dialog tells the user.
        assertTrue(ProfileStart.tapText(mask, "Weapon 3"))
        val short = RuntimeEnvironment.getApplication().getString(R.string.balance_left_not_enough)
        GameStart.waitFor { BossStart.texts(mask).contains(short) }
        assertTrue(BossStart.texts(mask), BossStart.texts(mask).contains(short))
        assertEquals(left - 700, boss.bossViewState.bossHpFlow.value!!.remainHp)
        main.finish()
    }

    /** The boss's animation on the attack screen comes from the boss's source, also when the source comes after the screen shows. */
    @Test
    fun bossAnimationFollowsASourceThatComesLater() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = EvlaViaController().apply { setBossHp(EvlaViaHp(1000, 800)) }
        val source = mutableStateOf<EvlaViaSource?>(null)
        val view = ComposeView(activity)
        view.setContent { AttackBossLayout(bossSource = source.value, evlaViaState = controller) }
        activity.setContentView(view, FrameLayout.LayoutParams(1080, 1920))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val normal = "http://static." + server.AppServer.DOMAIN + "/boss/later-normal.png"
        source.value = EvlaViaSource(persistentListOf(), null, null, null, null, null, normal, null, null, null, null, null)
        GameStart.waitFor { server.AppServer.log().any { it.contains("later-normal.png") } }
        assertTrue(server.AppServer.log().toString(), server.AppServer.log().any { it.contains("later-normal.png") })
    }
}
