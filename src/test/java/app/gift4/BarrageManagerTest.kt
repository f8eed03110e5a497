package app.gift4

import com.fensalin.singlite.deprecate.views.WrapVapView
import com.fensalin.singlite.function.gift.effect.ShowGiftWork
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The work player's gift field: a video (mp4) gift effect queued after attach is handed to the attached video view. */
@RunWith(RobolectricTestRunner::class)
class BarrageManagerTest {

    @Test
    fun videoGiftEffectGoesToTheAttachedVideoView() {
        val context = RuntimeEnvironment.getApplication()
        val vap = WrapVapView(context)
        val barrages = BarrageManager()
        barrages.attach(ShowGiftWork(context, null), SVGAImageView(context), vap)
        val task = GiftAnimManager.AnimTask().apply {
            type = "mp4"
            path = File.createTempFile("gift", ".mp4").path
        }
        barrages.showLuckyBox(task)
        // The player's worker takes a queued effect within 500 ms.
        val until = System.currentTimeMillis() + 3000
        while (vap.tag == null && System.currentTimeMillis() < until) Thread.sleep(50)
        barrages.release()
        assertSame(task, vap.tag)
    }
}
