package app.media2

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The score file of a sung work: 20 ms frames folded into waves, hits, combos and running totals. */
@RunWith(RobolectricTestRunner::class)
class VEScoreUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** An 80-byte little-endian header, then one frame of frameLength*2 bytes each. */
    private fun scoreFile(frameLength: Int, headerTotal: Int, vararg frames: IntArray): String {
        val size = frameLength * 2
        val buf = ByteBuffer.allocate(80 + size * frames.size + maxOf(0, 6 - size)).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(0, 0).putInt(4, 10).putInt(8, 1).putInt(12, frameLength).putInt(16, headerTotal)
        frames.forEachIndexed { n, f ->
            val at = 80 + n * size
            buf.put(at, f[0].toByte()).put(at + 1, f[1].toByte()).putShort(at + 2, f[2].toShort())
                .put(at + 4, f[3].toByte()).put(at + 5, f[4].toByte())
        }
        val file = tmp.newFile()
        file.writeBytes(buf.array())
        return file.path
    }

    // hitType, standardPos, score, comboType, comboNum
    private fun frame(vararg v: Int) = v

    @Test
    fun framesFoldIntoWavesHitsCombosAndTotals() = runBlocking {
        val path = scoreFile(
            3, 90,
            frame(2, 5, 10, 0, 0),  // 0 ms: wave and hit open
            frame(2, 5, 20, 1, 3),  // 20 ms: combo
            frame(1, 5, 0, 0, 0),   // 40 ms: hit ends
            frame(2, 7, 5, 0, 0),   // 60 ms: pitch line moves: the wave splits, its score kept by the first
            frame(0, 0, -3, 0, 0),  // 80 ms: silence closes the wave; a negative score is not counted
        )
        val score = VEScoreUtils.parseScore(path)!!

        assertEquals(35, score.totalScore)
        assertEquals(1, score.comboList.size)
        assertEquals(20, score.comboList[0].startTimeMs)
        assertEquals(3, score.comboList[0].comboNum.toInt())

        assertEquals(2, score.waveList.size)
        val first = score.waveList[0]
        assertEquals(listOf(0, 60, 5, 35), listOf(first.startTimeMs, first.endTimeMs, first.standardPos.toInt(), first.addScore))
        assertEquals(1, first.hits.size)
        assertEquals(listOf(0, 40, 35), listOf(first.hits[0].startTimeMs, first.hits[0].endTimeMs, first.hits[0].score))
        val second = score.waveList[1]
        assertEquals(listOf(60, 80, 7, 0), listOf(second.startTimeMs, second.endTimeMs, second.standardPos.toInt(), second.addScore))
        assertEquals(listOf(60, 80), listOf(second.hits[0].startTimeMs, second.hits[0].endTimeMs))

        // running totals at each wave's end; the last one shows the header's total when it differs
        assertEquals(listOf(60 to 35, 80 to 90), score.evaluateList.map { it.startTimeMs to it.score })
    }

    @Test
    fun aNonSilentLastFrameClosesTheOpenWave() = runBlocking {
        val path = scoreFile(3, 0, frame(2, 4, 7, 0, 0), frame(2, 4, 8, 0, 0))
        val score = VEScoreUtils.parseScore(path)!!
        assertEquals(15, score.totalScore)
        assertEquals(1, score.waveList.size)
        assertEquals(20, score.waveList[0].endTimeMs)
        assertEquals(15, score.waveList[0].hits.single().score)
        assertEquals(listOf(20 to 15), score.evaluateList.map { it.startTimeMs to it.score })
    }

    @Test
    fun framesTooShortToReadOrMissingFilesAreRejected() = runBlocking {
        assertNull(VEScoreUtils.parseScore(scoreFile(2, 0, frame(2, 4, 7, 0, 0))))
        assertNull(VEScoreUtils.parseScore(File(tmp.root, "none.score").path))
    }
}
