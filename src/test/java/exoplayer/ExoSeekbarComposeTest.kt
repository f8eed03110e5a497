/*
 * Checks that ExoSeekbar, hosted in a ComposeView inside a bare ComponentActivity, turns one touch
 * at the horizontal midpoint into a single onTap call of about 0.5. Setup runs in a fixed order
 * before any activity is built: server.AppServer starts, StartApp.pointAtServer switches the URLs,
 * and AppStart.host adds the platform behaviour. Time only moves when the main looper is idled, so
 * each step that needs composition, layout or gesture handling idles it for a set span.
 */
package exoplayer

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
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

/** The player's seek bar composes inside a ComposeView, and a tap on it reaches its onTap (in the app pointed at the server stand-in, as LaunchTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ExoSeekbarComposeTest {

    @Test
    fun tapInTheMiddleReportsHalf() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val taps = mutableListOf<Float>()
        val view = ComposeView(activity)
        view.setContent {
            ExoSeekbar(modifier = Modifier.fillMaxWidth().height(40.dp), value = 0.25f, onTap = { taps += it })
        }
        // The 400 px width fixes the arithmetic: x = 200 is 200 / 400 = 0.5 of the bar. The test
        // expects 0.5 rather than the initial value 0.25, so the reported fraction must follow the
        // touch position.
        activity.setContentView(view, FrameLayout.LayoutParams(400, 100))
        val looper = shadowOf(Looper.getMainLooper())
        // The composition and layout passes run only while the looper idles, and the
        // hasComposition and width checks below rely on them.
        looper.idleFor(Duration.ofMillis(100))
        assertTrue("composed", view.hasComposition)
        assertEquals(400, view.width)

        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 20f, 0))
        looper.idleFor(Duration.ofMillis(50))
        // The up event reuses down as its downTime and lands 50 ms later at the same point, so the
        // pair makes one short press rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 200f, 20f, 0))
        // Idling for 500 ms lets any delayed tap handling run before the count is checked, and
        // exactly one callback is expected.
        looper.idleFor(Duration.ofMillis(500))

        assertEquals(1, taps.size)
        assertEquals(0.5f, taps[0], 0.01f)
    }
}
