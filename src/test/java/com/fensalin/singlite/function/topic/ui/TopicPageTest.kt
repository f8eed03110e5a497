package com.fensalin.singlite.function.topic.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.squre.SquareStart
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart
import java.time.Duration

/**
 * A topic's page from the square: the seeded cover's work card in the Recommend feed shows its topic ("#covers", named
 * in its description) before the description; a tap on the tag opens TopicActivity, whose header takes the topic the
 * server describes, with the cover among its works.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn, so the test sees the tag where a user does
class TopicPageTest {

    @Test
    fun workCardTopicTagOpensItsTopicPage() {
        val app = SquareStart.startSignedIn("d4-topic")
        val main = SquareStart.openMain(app)
        val recommend = SquareStart.find(SquareStart.openSquare(main).childFragmentManager, RecommendFragment::class.java)!!
        fun card() = ProfileStart.composeNodes(recommend.requireView()).firstOrNull { it.second.text?.contains("#covers  ") == true }
        SquareStart.until({ card() != null }, 10000)
        // The tag where a user sees it: the first pixel of the card in the topics' colour (#6788E1), tapped.
        val bounds = Rect().also { checkNotNull(card()) { "no #covers tag on the Recommend feed" }.second.getBoundsInScreen(it) }
        val root = main.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val (x, y) = (bounds.top until minOf(bounds.bottom, shot.height)).asSequence()
            .flatMap { y -> (bounds.left until bounds.right).asSequence().map { it to y } }.first { (x, y) -> shot.getPixel(x, y) == 0xFF6788E1.toInt() }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, x.toFloat(), y.toFloat(), 0))
        }
        var intent: Intent? = null
        SquareStart.until({
            intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == TopicActivity::class.java.name }
            intent != null
        }, 5000)
        assertEquals("covers", intent?.getStringExtra("topic"))
        val activity = Robolectric.buildActivity(TopicActivity::class.java, intent).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(android.R.id.widget_frame) as TopicHomeFragment
        SquareStart.until({ TopicHomeFragment.topicOf(home) != null }, 5000)
        assertEquals("covers", TopicHomeFragment.topicOf(home)!!.topic)
        assertEquals("1", TopicHomeFragment.topicOf(home)!!.songNum)
    }

    @Test
    fun anEmptyTopicSaysNoData() {
        SquareStart.startSignedIn("d4-topic-empty")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TopicActivity::class.java).putExtra("topic", "eveningsongs")
        val activity = Robolectric.buildActivity(TopicActivity::class.java, intent).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(android.R.id.widget_frame) as TopicHomeFragment
        SquareStart.until({ TopicHomeFragment.topicOf(home) != null }, 5000)
        assertEquals("0", TopicHomeFragment.topicOf(home)!!.songNum)
        // A topic nobody sang yet: its works page tells the user so, in the window.
        val root = activity.window.decorView
        SquareStart.until({ ProfileStart.find(root) { it.id == R.id.layout_no_data_text && it.isShown && it.width > 0 } != null }, 10000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // what the page posted to lay itself out has run
        assertEquals(app.getString(R.string.no_data), AppStart.read(ProfileStart.find(root) { it.id == R.id.layout_no_data_text } as TextView))
    }

    @Test
    fun aRefreshKeepsTheTopicsWorks() {
        SquareStart.startSignedIn("d4-topic-refresh")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TopicActivity::class.java).putExtra("topic", "covers")
        val activity = Robolectric.buildActivity(TopicActivity::class.java, intent).setup().get()
        fun works() = SquareStart.find(activity.supportFragmentManager, TopicWorksListFragment::class.java)
        fun listed() = works()?.view?.findViewById<RecyclerView>(R.id.fragmentRv)?.let { it.isShown && it.childCount > 0 } == true
        SquareStart.until({ listed() }, 10000)
        works()!!.onRefresh() // what the refresh layout calls when the user pulls the list down
        SquareStart.until({ false }, 2000)
        assertTrue("the cover is still listed after a refresh", listed())
    }
}
