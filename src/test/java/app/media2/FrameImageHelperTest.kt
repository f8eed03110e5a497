package app.media2

import com.fensalin.singlite.media.ve.model.Frame
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The image sequence behind a lyric or score animation: which image a point in time shows. */
@RunWith(RobolectricTestRunner::class)
class FrameImageHelperTest {

    /** A frame without fps runs at 25 fps, as its decoder and seek time it: 40 ms an image, 1200 ms for 30 images. */
    @Test
    fun aFrameWithoutFpsShowsAnImageEvery40Ms() {
        val asked = mutableListOf<Int>()
        val images = object : ArrayList<File>((0 until 30).map { File("image$it.png") }) {
            override fun get(index: Int): File = super.get(index).also { asked += index }
        }
        val helper = FrameImageHelper(listOf(Frame(false, null, "frames", true, images)), false)

        helper.consumeFrame(1500, 0)

        // 1500 ms is 300 ms into the second cycle: image 7.
        assertEquals(listOf(7), asked)
    }
}
