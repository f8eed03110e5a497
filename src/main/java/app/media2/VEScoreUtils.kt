/*
 * Parses a binary score file into 20 ms frames and groups them into waves, hits, combos and
 * running-score checkpoints, and also turns a comma-separated rect string into a RectF. parseScore
 * reads the header ints, checks the frame length against the file size, reads fixed-size frames in
 * batches, then walks the frames once keeping at most one open wave and one open hit. A final pass
 * adjusts the last hit of each wave and the last checkpoint. Any exception while parsing yields
 * null.
 */
package app.media2

import analytics.ByteUtils
import android.graphics.RectF
import android.util.Log
import app.media.mp4.BytesUtil
import com.fensalin.singlite.media.ve.model.ScoreCombo
import com.fensalin.singlite.media.ve.model.ScoreEvaluate
import com.fensalin.singlite.media.ve.model.ScoreFile
import com.fensalin.singlite.media.ve.model.ScoreFrame
import com.fensalin.singlite.media.ve.model.ScoreHit
import com.fensalin.singlite.media.ve.model.ScoreWave
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VEScoreUtils {

    /**
     * @param bgRect "0,0,0.5,1"
     */
    fun parseBgRect(bgRect: String): RectF {
        val rectF = RectF()
        // Defaults to the unit rect 0,0,1,1; set is called only after all four parts parse, so a
        // short or bad string keeps this default instead of a partial rect.
        rectF[0f, 0f, 1f] = 1f
        if (bgRect.isNotEmpty()) {
            try {
                val split = bgRect.split(",")
                rectF[split[0].toFloat(), split[1].toFloat(), split[2].toFloat()] =
                    split[3].toFloat()
            } catch (e: Exception) {
            }
        }
        return rectF
    }

    suspend fun parseScore(scorePath: String): ScoreFile? {
        return withContext(Dispatchers.IO) {
            try {
                val scoreFile = ScoreFile()
                val file = File(scorePath)
                val fileInputStream = FileInputStream(file)
                // Up to 80 header bytes are consumed; only the first five ints are used, and
                // frames begin right after this read.
                val readBytes = ByteArray(80)
                var n = fileInputStream.read(readBytes)

                // 文件头字段
                for (i in 0 until n step 4) {
                    // Offsets past 16 are ignored, and fields whose offset is not below n keep
                    // their defaults.
                    when (i) {
                        0 -> scoreFile.startTimeMs = ByteUtils.readIntLE(readBytes, i)
                        4 -> scoreFile.maxLine = ByteUtils.readIntLE(readBytes, i)
                        8 -> scoreFile.minLine = ByteUtils.readIntLE(readBytes, i)
                        12 -> scoreFile.frameLength = ByteUtils.readIntLE(readBytes, i)
                        16 -> scoreFile.parseTotalScore = ByteUtils.readIntLE(readBytes, i)
                    }
                }

                val arrayList = ArrayList<ScoreFrame>()
                var readCount: Int

                // Each frame is frameLength * 2 bytes, computed as Long so a large header value
                // cannot overflow.
                val frameSize = scoreFile.frameLength.toLong() * 2
                val fileLength = file.length()
                // Lengths 1 and 2 give 2 or 4 bytes, fewer than the six read per frame, so they
                // are rejected; zero passes and yields no frames.
                if ((scoreFile.frameLength != 0 && scoreFile.frameLength < 3)
                    || frameSize > fileLength
                    || frameSize > Int.MAX_VALUE
                ) {
                    fileInputStream.close()
                    return@withContext null
                }
                val framesPerRead = if (frameSize == 0L) {
                    0L
                } else {
                    // Up to 100 frames per batch, bounded by file size and Int range, e.g.
                    // frameLength 8 gives 16-byte frames and a 10000-byte file gives min(100, 625)
                    // = 100 frames, a 1600-byte buffer.
                    minOf(100L, fileLength / frameSize, Int.MAX_VALUE / frameSize)
                }
                val frameBytes = ByteArray((frameSize * framesPerRead).toInt())
                do {
                    readCount = fileInputStream.read(frameBytes)
                    if (readCount > 0) {
                        // Steps by whole frames within the bytes actually read; only six bytes per
                        // frame are used: hit type, standard position, a two-byte score, combo
                        // type and combo count.
                        for (i in 0 until readCount step scoreFile.frameLength * 2) {
                            val scoreFrame = ScoreFrame()
                            scoreFrame.hitType = frameBytes[i + 0]
                            scoreFrame.standardPos = frameBytes[i + 1]

                            scoreFrame.score = BytesUtil.readShort(frameBytes, i + 2)
                            scoreFrame.comboType = frameBytes[i + 4]
                            scoreFrame.comboNum = frameBytes[i + 5]

                            arrayList.add(scoreFrame)
                        }
                    }
                } while (readCount > 0)


                var num = 0
                var totalScore = 0
                var addScore = 0
                var standardPos: Byte = 0
                var scoreWave: ScoreWave? = null
                var scoreHit: ScoreHit? = null

                for (scoreFrame2 in arrayList) {
                    // Frame index times 20 ms gives its time, e.g. the fourth frame is at 60 ms.
                    num++
                    val timeStamp = (num - 1) * 20
                    // Any positive combo type records a combo at that time, whatever the wave
                    // state.
                    if (scoreFrame2.comboType > 0) {
                        val scoreCombo = ScoreCombo()
                        scoreCombo.comboType = scoreFrame2.comboType
                        scoreCombo.comboNum = scoreFrame2.comboNum
                        scoreCombo.startTimeMs = timeStamp
                        scoreFile.comboList.add(scoreCombo)
                    }

                    // addScore accumulates since the last wave closed, including frames between
                    // waves.
                    if (scoreFrame2.score > 0) {
                        totalScore += scoreFrame2.score
                        addScore += scoreFrame2.score
                    }

                    var evaluate: ScoreEvaluate
                    // Hit type 0 closes the open wave, if any: ends its open hit, records a
                    // checkpoint with the running total and stores the wave.
                    if (scoreFrame2.hitType.toInt() == 0) {
                        if (scoreWave != null) {
                            scoreWave.endTimeMs = timeStamp
                            scoreWave.addScore = addScore
                            if (scoreHit != null) {
                                scoreHit.endTimeMs = timeStamp
                                scoreWave.hits.add(scoreHit)
                                scoreHit = null
                            }
                            evaluate = ScoreEvaluate()
                            evaluate.score = totalScore
                            evaluate.startTimeMs = timeStamp
                            scoreFile.evaluateList.add(evaluate)

                            scoreFile.waveList.add(scoreWave)
                            addScore = 0
                            scoreWave = null
                        }
                        // 其他情况
                    } else {
                        // 一波的开始
                        if (scoreWave == null) {
                            scoreWave = ScoreWave()
                            scoreWave.startTimeMs = timeStamp
                            scoreWave.standardPos = scoreFrame2.standardPos
                            standardPos = scoreWave.standardPos
                        }

                        // A change of standard position among non-zero frames closes the current
                        // wave and opens a new one at the same time.
                        if (num > 1
                            && standardPos != scoreFrame2.standardPos
                        ) {
                            // 结束当前波
                            scoreWave.endTimeMs = timeStamp
                            scoreWave.addScore = addScore
                            if (scoreHit != null) {
                                scoreHit.endTimeMs = timeStamp
                                scoreWave.hits.add(scoreHit)
                                scoreHit = null
                            }

                            // 判定
                            evaluate = ScoreEvaluate()
                            evaluate.score = totalScore
                            evaluate.startTimeMs = timeStamp
                            scoreFile.evaluateList.add(evaluate)
                            scoreFile.waveList.add(scoreWave)

                            scoreWave = ScoreWave()
                            scoreWave.startTimeMs = timeStamp
                            scoreWave.standardPos = scoreFrame2.standardPos
                            standardPos = scoreWave.standardPos

                            addScore = 0
                        }
                        // Hit type 2 opens a hit if none is open and adds this frame's score to
                        // it; hit type 1 closes the open hit.
                        if (scoreFrame2.hitType.toInt() == 2) {
                            if (scoreHit == null) {
                                scoreHit = ScoreHit()
                                scoreHit.startTimeMs = timeStamp
                            }
                            scoreHit.score += scoreFrame2.score
                        }

                        if (scoreFrame2.hitType.toInt() == 1 && scoreHit != null) {
                            scoreHit.endTimeMs = timeStamp
                            scoreWave.hits.add(scoreHit)
                            scoreHit = null
                        }

                        // The last frame closes a still-open wave even without hit type 0, so a
                        // trailing wave is kept.
                        if (num - 1 == arrayList.size - 1) {
                            scoreWave.endTimeMs = timeStamp
                            scoreWave.standardPos = scoreFrame2.standardPos
                            scoreWave.addScore = addScore
                            if (scoreHit != null) {
                                scoreHit.endTimeMs = timeStamp
                                scoreWave.hits.add(scoreHit)
                            }

                            evaluate = ScoreEvaluate()
                            evaluate.score = totalScore
                            evaluate.startTimeMs = timeStamp
                            scoreFile.evaluateList.add(evaluate)

                            scoreFile.waveList.add(scoreWave)
                        }
                    }
                }
                // Example: hit types 1,2,2,1,0 at one standard position with scores 0,10,20,0,0
                // give one wave from 0 to 80 ms with addScore 30, one hit from 20 to 60 ms scored
                // 30, and a checkpoint of 30 at 80 ms.
                scoreFile.totalScore = totalScore
                // 一波中最后一击的得分设为该波的得分
                for (value in scoreFile.waveList) {
                    if (value.hits.isNotEmpty()) {
                        // Earlier hits keep their own sums, but the last one carries the whole
                        // wave's score.
                        value.hits.last().score = value.addScore
                    }
                }
                // scoreFile.evaluateList 最后一个判定得分设置为文件头中的总分
                if (scoreFile.parseTotalScore > 0 && scoreFile.parseTotalScore != totalScore) {
                    // With no checkpoints there is nothing to replace, and the mismatch is left as
                    // is.
                    if (scoreFile.evaluateList.isNotEmpty()) {
                        scoreFile.evaluateList.last().score = scoreFile.parseTotalScore
                    }
                }

                Log.e("scorelog", "template score=$totalScore praseTotalScore=${scoreFile.parseTotalScore}")
                Log.e("VEScoreUtils", "scoreFile,frameLength=${scoreFile.frameLength},maxLine=${scoreFile.maxLine},minLine=${scoreFile.minLine} $arrayList")
                arrayList.clear()
                fileInputStream.close()
                scoreFile
            } catch (exception: Exception) {
                //解析谱面文件失败
                null
            }
        }
    }
}
