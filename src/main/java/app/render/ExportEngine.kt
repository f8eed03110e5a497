package app.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.util.SparseArray
import androidx.core.util.Pools
import app.build.UrlConfig
import com.fensalin.singlite.jniuse.Mp4Muxer
import app.audio.decode.Mp3PlaybackController
import app.audio.decode.PlaybackListener
import media.editor.VideoParams
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import media.export.ExportProgressListener
import app.media.mp4.AacEncoder
import app.media.mp4.AbstractEncoder
import app.media.mp4.AvcEncoder
import app.media.mp4.BytesUtil
import app.media.mp4.FileChunkReader
import track.OverlayTrack2
import app.util.LogUtil

class ExportEngine
{
    // Tracks keyed by id; this must be assigned before startExportMusic runs, or drawAsync throws
    // on first access. SparseArray iterates in ascending key order, so higher keys are drawn later
    // and end up on top.
    lateinit var tracks: SparseArray<OverlayTrack2>

    // Only clears isExporting. The draw loop, the encode loop, the audio feed loop and the AAC
    // record replay all check this flag and end early when it is false.
    fun stop()
    {
        isExporting = false
    }

    // Frames pass from the drawing coroutine to the encoding coroutine through this queue.
    // drawAsync is the only producer and encodeAsync the only consumer.
    private val frameQueue: Queue<TimedFrame> = ConcurrentLinkedQueue()
    // Recycles pixel arrays between the two stages and keeps at most 15 of them. Arrays that do
    // not fit are dropped and left to the garbage collector.
    private val pixelPool: Pools.Pool<IntArray> = Pools.SynchronizedPool(15)
    // Volatile because encoder callbacks and several IO-dispatcher coroutines read this flag while
    // stop() writes it from another thread.
    @Volatile
    var isExporting = true
        private set

    // Renders every frame of the timeline into one reused bitmap and queues a copy of its pixels.
    // The bitmap is width×height, since dy holds params.width and dx holds params.height.
    private fun drawAsync(scope: CoroutineScope, params: VideoParams, listener: ExportProgressListener?): Deferred<Boolean>
    {
        // 计算全局时间轴
        val dy = params.width
        val dx = params.height
        // Example: durationMs 10000 at frameRate 30 gives 10000*30/1000 = 300 frames.
        val frameTotal = (params.durationMs * params.frameRate / 1000).toInt()
        return scope.async {
            try
            {
                val bitmap = Bitmap.createBitmap(dy, dx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                var i = 0
                // Ends after frameTotal frames, or earlier once stop() or an error clears
                // isExporting.
                while (i < frameTotal && isExporting)
                {
                    // Back-pressure: no more than 30 frames wait for the encoder. At 1280×720 each
                    // frame holds 921,600 ints, about 3.7 MB, so the queue caps memory at roughly
                    // 110 MB.
                    if (frameQueue.size >= 30)
                    {
                        delay(5)
                        continue
                    }
                    // The post-increment uses the old i for the timestamp. With 10000 ms over 300
                    // frames, i=0 gives 0 ms and i=1 gives 33 ms, while the progress below already
                    // uses the incremented i (1/300).
                    val currentTime = (params.durationMs * (i++.toFloat() / frameTotal)).toLong()
                    for (k in 0 until tracks.size())
                    {
                        val key = tracks.keyAt(k)
                        val track = tracks[key]
                        val range = track.timing
                        // A track draws only when startTime <= currentTime < endTime, so a frame
                        // exactly at endTime skips it.
                        if (currentTime >= range.endTime || currentTime < range.startTime)
                        {
                            continue
                        }
                        track.draw(canvas, currentTime)
                    }
                    // The pool may return null or an array sized for another resolution. In both
                    // cases a new width×height array is allocated.
                    var pixels = pixelPool.acquire()
                    if (pixels == null || pixels.size != dy * dx)
                    {
                        pixels = IntArray(dy * dx)
                    }
                    // A stride of bitmap.width packs the rows back to back, which fills exactly
                    // dy*dx ints.
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

                    frameQueue.offer(TimedFrame(currentTime, pixels))
                    listener?.onProgress(i.toFloat() / frameTotal)
                }
                // Tracks are released only after the loop ends normally or stops. If an exception
                // is thrown, this release step is skipped.
                for (k in 0 until tracks.size())
                {
                    val key = tracks.keyAt(k)
                    val track = tracks.valueAt(k)
                    track.release()
                }
            } catch (e: Exception)
            {
                LogUtil.debug("export--", "error---$e")
                // Clearing the flag also makes encodeAsync leave its loop, so the encoder does not
                // wait for frames that will never come.
                isExporting = false
            }
            return@async true
        }
    }

    // Pulls frames from frameQueue, encodes them with AvcEncoder, and forwards the encoded output
    // to Mp4Muxer. It finishes once the encoder reports onStopped.
    private fun encodeAsync(scope: CoroutineScope, params: VideoParams): Deferred<Boolean>
    {
        // 计算全局时间轴
        val frameTotal = (params.durationMs * params.frameRate / 1000).toInt()
        val dy = params.height
        val oh = params.width
        return scope.async {
            try
            {
                // The block runs at once on the calling IO thread, including the blocking loop
                // below. The coroutine resumes only when onStopped fires after encoder.stop().
                suspendCancellableCoroutine<Unit?> { continuation ->
                    var lastTime: Long = 0
                    var videoTs = 0
                    var first = true
                    // 创建编码器
                    val encoder = AvcEncoder(object : AvcEncoder.EncoderCallback
                    {
                        override fun onStarted(threadId: Int)
                        {
                        }

                        override fun onData(
                            out: ByteArray,
                            offset: Int,
                            count: Int,
                            flags: Int
                        )
                        {
                            // The first output buffer sets up the video track instead of being
                            // written as a sample. The timestamp counter therefore starts with the
                            // second buffer.
                            if (first)//第一次
                            {
                                Mp4Muxer.INSTANCE.addVideoTrack(dy, count, out, params.frameRate, oh)
                                first = false
                                Log.d(javaClass.name, " write h264 track, len = $count")
                            } else
                            {
                                // Timestamps are spread evenly over the duration. With 10000 ms
                                // and 300 frames, videoTs 0..3 gives 0, 33, 66 and 100 ms, so the
                                // diffs written are 0, 33, 33 and 34.
                                val time: Long = params.durationMs * videoTs / frameTotal
                                val diff = time - lastTime
                                Mp4Muxer.INSTANCE.writeVideoData(count, out, diff)
                                lastTime = time
                                videoTs++
                            }
                        }

                        override fun onStopped(threadId: Int)
                        {
                            // This is the only place that resumes this coroutine. encoder.stop()
                            // must therefore lead to onStopped, or encodeAsync never completes.
                            continuation.resume(null)
                            {

                            }

                        }

                        override fun onFormatChanged(format: MediaFormat)
                        {


                        }

                        override fun onRawOutput(buffer: ByteBuffer, info: MediaCodec.BufferInfo)
                        {


                        }
                    },0)
                    // 配置编码器
                    val config = AvcEncoder.EncoderConfig()
                    config.mimeType = "video/avc"
                    config.width = (oh)
                    config.height = dy
                    config.frameRate = (params.frameRate)
                    config.bitrate = params.bitrate
                    config.iFrameInterval = 5
                    encoder.start(config)
                    // 循环编码帧
                    var encodeIndex = 0
                    // Sleeps 5 ms while the queue is empty instead of suspending. This blocks the
                    // IO thread it runs on.
                    while (isExporting)
                    {
                        if (frameQueue.isEmpty())
                        {
                            try
                            {
                                Thread.sleep(5)
                            } catch (e: Exception)
                            {

                            } // 避免频繁唤醒
                            continue
                        }
                        // poll cannot return null here, because this loop is the only consumer and
                        // the queue was just seen non-empty.
                        val frame = frameQueue.poll()
                        encodeIndex++

                        encoder.encodeFrame(frame.intArray,0,frame.intArray.size)
                        // The array goes back to the pool right after encodeFrame. drawAsync may
                        // then reuse it and overwrite it for a later frame.
                        pixelPool.release(frame.intArray)

                        // Stops after frameTotal frames, the same count drawAsync produces, so a
                        // normal run needs no stop() call.
                        if (encodeIndex >= frameTotal)
                        {
                            break
                        }
                    }
                    encoder.stop()
                }
            } catch (e: Exception)
            {
                // Only logs. The Deferred still completes with true, so awaitAll below does not
                // see encoder failures.
                LogUtil.error("export--", "encoderError --" + e.message)
            }
            return@async true
        }
    }

    // 主导出流程
    suspend fun startExportMusic(
        audioPath: String,
        outputPath: String,
        params: VideoParams,
        listener: ExportProgressListener?
    )
    {
        // Resets the flag so that an engine stopped earlier can export again.
        isExporting = true
        withContext(Dispatchers.IO)
        {
            // Drops frames left over from an earlier run, whose arrays never returned to the pool.
            frameQueue.clear()


            val startTime =System.currentTimeMillis()

            val fn = outputPath

            var file = File(fn)
            val dirs = file.parentFile
            dirs.mkdirs()

            // The muxer is opened before any job starts, because the video and audio callbacks
            // write tracks into it. It is closed only after all three jobs finish.
            Mp4Muxer.INSTANCE.openMp4(outputPath)
            // 2. 启动管道
            var audioJob = async {
                // The audio pipeline runs in three phases: decode the MP3, encode the resulting
                // file to AAC records in a temp file, then replay those records into the muxer.
                try
                {
                    withContext(Dispatchers.IO)
                    {
                        // Resumes only from the listener's onError callback, so the next step
                        // waits until the decoder reports through onError.
                        suspendCancellableCoroutine<Unit?> { continuation ->
                            val decoder = Mp3PlaybackController()
                            decoder.start(
                                audioPath,
                                null,
                                null,
                                true, object :
                                    PlaybackListener
                                {
                                    override fun onProgress(ms: Int)
                                    {

                                    }

                                    override fun onError(msg: Int)
                                    {

                                        continuation.resume(null, null)
                                    }

                                },
                                false
                            )
                            // Cancelling the export stops the decoder instead of leaving it
                            // running.
                            continuation.invokeOnCancellation {
                                decoder.stop()
                            }
                        }
                    }
                    val reader = FileChunkReader(File(UrlConfig.decAccomPath))
                    reader.open()

                    // Input is fed to the AAC encoder in 2048-byte chunks, and this buffer is
                    // reused for every chunk.
                    val buf = ByteArray(1024 * 2)

                    var count = 0
                    val raf = RandomAccessFile(UrlConfig.appRootPath + "aac.tmp", "rw")
                    // Truncates leftovers from an earlier export so that record counting starts
                    // from an empty file.
                    raf.setLength(0)

                    withContext(Dispatchers.IO)
                    {
                        suspendCancellableCoroutine<Unit?> { continuation ->
                            val aacEncoder = AacEncoder(object :
                                AbstractEncoder.Listener
                            {
                                override fun onStart()
                                {


                                }

                                override fun onPacket(buffer: ByteArray, offset: Int, len: Int)
                                {

                                    if (len <= 0)
                                    {
                                        return
                                    }
                                    var pos = -1L
                                    try
                                    {
                                        pos = raf.filePointer
                                        // Each record is a 4-byte length followed by that many
                                        // bytes. onEnd reads the records back in the same layout,
                                        // and count tracks how many whole records were written.
                                        raf.write(BytesUtil.intToBytes(len))
                                        raf.write(buffer, 0, len)
                                        count++
                                    } catch (e: IOException)
                                    {
                                        // A partly written record is cut off so that only whole records remain.
                                        if (pos >= 0)
                                        {
                                            // If truncation fails too, the partial record stays,
                                            // and onEnd may read a corrupt length.
                                            try { raf.setLength(pos) } catch (e2: IOException) { }
                                        }
                                    }

                                }

                                override fun onEnd()
                                {
                                    // The audio length comes from the video duration, not from the
                                    // decoded file.
                                    val duration: Long = params.durationMs

                                    // 44.1 samples per ms, 2 bytes per sample, 2 channels
                                    val totalLen: Long =
                                        (duration.toDouble() * 44.1 * 2 * 2).toLong()
                                    try
                                    {
                                        raf.seek(0)
                                        var first = true
                                        // Replays every record in order. The loop ends at end of
                                        // file, when fewer than 4 length bytes remain, or once
                                        // export stops.
                                        while (isExporting)
                                        {
                                            val lb = ByteArray(4)
                                            val ret = raf.read(lb)
                                            if (ret != 4)
                                            {
                                                break
                                            }

                                            val len = BytesUtil.readInt(lb)
                                            val buf = ByteArray(len)
                                            raf.read(buf)
                                            if (first)
                                            {
                                                first = false
                                                // A single record gets a per-sample duration of 0.
                                                // This also avoids dividing by zero in count - 1
                                                // below.
                                                if (count == 1)
                                                {
                                                    Mp4Muxer.INSTANCE.addAudioTrack(buf, len, 0)
                                                } else
                                                {
                                                    // Example: 10000 ms gives totalLen 1,764,000, and
                                                    // with count 101 the value is 1764000/100/4 = 4410.
                                                    val itemDuration: Long =
                                                        totalLen / (count - 1) / 4
                                                    Mp4Muxer.INSTANCE.addAudioTrack(
                                                        buf,
                                                        len,
                                                        itemDuration.toInt()
                                                    )
                                                }
                                            } else
                                            {
                                                Mp4Muxer.INSTANCE.writeAudioData(0, buf, len)
                                            }
                                        }
                                    } catch (e: IOException)
                                    {
                                    }

                                    // Resuming here lets the audio job continue to raf.close().
                                    // The temp file must therefore stay open until every record
                                    // has been read back.
                                    continuation.resume(null, null)
                                } //end

                            })
                            val config = AbstractEncoder.Packet()
                            config.index = 2
                            config.size = 96000
                            config.offset = 44100

                            config.flags = 2048
                            config.keyFrame = false
                            aacEncoder.start4(config)
                            continuation.invokeOnCancellation {
                                aacEncoder.stop()
                            }

                            // Reads until end of input or until stop() clears the flag.
                            while (isExporting)
                            {
                                val l = reader.read(buf)
                                if (l > 0)
                                {
                                    // A short final chunk is zero-padded so that the encoder
                                    // always receives a full 2048-byte buffer. The padding adds
                                    // trailing silence.
                                    if (l < buf.size) buf.fill(0, l, buf.size)
                                    aacEncoder.queueInput(buf)
                                } else
                                {
                                    break
                                }
                            }
                            // aacEncoder.stop() below is expected to lead to onEnd, which resumes
                            // this coroutine.
                            reader.close()
                            //等待callback

                            aacEncoder.stop()


                        }
                    }
                    // The temp file closes only when both suspensions completed without an
                    // exception.
                    raf.close()
                } catch (e: Exception)
                {
                    // Audio errors are logged but not rethrown, so video still finishes and the
                    // muxer is closed.
                    e.printStackTrace()
                    LogUtil.debug("export--", "error---$e")
                }
            }
            // 2. 启动管道
            val drawJob = drawAsync(this,params, listener)
            val encodeJob = encodeAsync(this,params)
            // Waits for audio, drawing and encoding. The muxer must not be closed while any of
            // them still writes.
            awaitAll(audioJob, drawJob, encodeJob)
            Mp4Muxer.INSTANCE.closeMp4()
            // Called once all jobs return, including after stop() or a logged failure, so the file
            // at outputPath may be partial.
            listener?.onComplete(outputPath)

            LogUtil.debug(
                "export--",
                "encode finish time = " + (System.currentTimeMillis() - startTime) + " ms"
            )

        }
    }

    companion object

    // Pairs a frame's timestamp with its pixel array. The encoder returns the array to pixelPool
    // after use.
    class TimedFrame(private var time: Long, intArray: IntArray)
    {
        var intArray: IntArray = intArray
            private set
    }
}
