/*
 * Decodes the audio track of a file on its own thread using the platform MediaExtractor and
 * MediaCodec, and pushes PCM into a shared RingBuffer. Calls must come in order: open picks the
 * track and starts the codec, startDecoding runs the loop, and release stops it. Each pass of run
 * first waits while the RingBuffer is well filled. feedAndDrain then queues one compressed sample
 * and takes at most one decoded buffer. Decoded bytes pass through pushPcm, which resamples to
 * 44100 Hz when needed, and writeOutput, which widens mono and can apply a pitch step, before
 * reaching the RingBuffer.
 */
package app.audio.decode;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.fensalin.singlite.deprecate.model.DecObj;
import com.fensalin.singlite.jniuse.AudioProcessor;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.util.LogUtil;

@SuppressLint({"InlinedApi", "NewApi"})
public class Mp3Decoder extends Thread {
    MediaCodec codec;
    MediaExtractor extractor;
    MediaFormat format = null;
    // Volatile because release sets it on the caller's thread while run reads it on the decoder
    // thread; feedAndDrain also sets it once the codec reports end of stream.
    private volatile boolean endOfStream = false;
    // Once true, feedAndDrain stops asking for input buffers and only drains output until the
    // end-of-stream flag comes out.
    private boolean inputDone = false;
    private RingBuffer pcmBuffer = null;

    private DecObj decObj;
    // Static, so it is shared by every instance; run clears it on entry and sets it on exit.
    public static boolean decodeFinished;
    private final int outputSampleRate = 44100;
    // Kept at 2 until open reads the real count from the selected track; writeOutput widens the
    // data only when this is 1.
    private int channelCount = 2;

    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int inputIndex = 0;
    private int outputIndex = 0;
    private byte[] outBytes = null;

    // Runs one feed-and-drain step and returns false to end the loop in run, either when there is
    // no codec or when the end-of-stream buffer has been drained; otherwise it returns true, even
    // when no output was ready.
    private boolean feedAndDrain() {
        if (codec == null) return false;
        // A timeout of -1 blocks until the codec frees an input buffer; once input is done, the
        // index -1 skips the feed half.
        inputIndex = inputDone ? -1 : codec.dequeueInputBuffer(-1);
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
            inputBuffer.clear();
            // A size of 0 or less means the extractor has no more samples, which leads to the
            // empty end-of-stream buffer below.
            int simpleDataSize = extractor.readSampleData(inputBuffer, 0);
            if (simpleDataSize > 0) {
                if (codec == null) return false;
                // 告诉解码器有多少数据，什么时间戳
                codec.queueInputBuffer(inputIndex, 0, simpleDataSize, 0, endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                // After release has set endOfStream, the extractor is not advanced further.
                if (!endOfStream) {
                    extractor.advance(); // 下一个数据
                }
            } else {
                // 结束
                codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputDone = true;
            }
        }
        if (codec == null) return false;
        // A timeout of 0 makes this call non-blocking, so an empty output queue just returns a
        // negative index.
        outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        if (outputIndex >= 0) {
            ByteBuffer outBuffer = codec.getOutputBuffer(outputIndex);
            // clear resets the position to 0, so the get below copies bufferInfo.size bytes from
            // the start of the buffer.
            outBuffer.clear();
            // bufferInfo里会保存解码后数据的大小
            outBytes = new byte[bufferInfo.size];
            outBuffer.get(outBytes);
            pushPcm(outBytes, 0, bufferInfo.size);
            // 释放掉这个输出缓冲
            codec.releaseOutputBuffer(outputIndex, false);
            // The flags are compared for exact equality, so the loop ends here only when end of
            // stream is the sole flag set.
            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM)  // 结束
            {
                endOfStream = true;
                return false;
            }
        } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Other negative indices, such as try-again-later, fall through to return true so run
            // simply loops.
            LogUtil.warn("MediaCodec", "decode format changed");
        }
        return true;
    }

    // Native pitcher handle created in run and freed at the end of run; writeOutput uses it only
    // when playbackRate is not 0.
    private long resampleHandle;

    // Stops decoding from another thread: setting endOfStream lets the run loop exit on its next
    // check.
    public void release() {
        endOfStream = true;

        inputBuffers = null;
        outputBuffers = null;

        long startTime = System.currentTimeMillis();
        try {
            // Waits up to 2000 ms for run to finish its own cleanup.
            join(2000);
        } catch (InterruptedException ignore) {
        }

        // Interrupting breaks a pending Thread.sleep in run, which then leaves the loop through
        // the InterruptedException branch.
        if (isAlive()) {
            interrupt();
            LogUtil.error("Mp3Decoding", "call free, but thread is alive ");
        }

        Log.i("TEST", "Mp3Decoding free  " + (System.currentTimeMillis() - startTime));

        // A thread that is still alive frees codec and extractor itself when run() ends.
        if (!isAlive() && codec != null) {
            codec.release();
            codec = null;
        }
        if (!isAlive() && extractor != null) {
            extractor.release();
            extractor = null;
        }
    }

    // Prepares decoding of path into out; if the data source or codec cannot be set up, codec
    // stays null and run will finish at once.
    public void open(String path, RingBuffer out) {
        decObj = new DecObj(path);
        this.pcmBuffer = out;

        // Reopening stops and frees any earlier codec, and frees any earlier extractor, before new
        // ones are made.
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
        }
        extractor = new MediaExtractor();
        File f = null;
        try {
            f = new File(decObj.mPath);
            extractor.setDataSource(decObj.mPath);
        } catch (IOException e) {
            LogUtil.debug("Mp3Decoding", f.exists() + " : " + f.length());
            LogUtil.debug("Mp3Decoding", "mExtractor setdatasource error " + e.toString() + " , path " + decObj.mPath);
            return;
        }
        LogUtil.debug("Mp3Decoding", "trackcount: " + extractor.getTrackCount());
        // Takes the first track whose MIME type starts with audio/, so format ends up holding that
        // track's format.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                LogUtil.debug("Mp3Decoding", "mime " + mime);
                extractor.selectTrack(i);
                try {
                    codec = MediaCodec.createDecoderByType(mime);
                } catch (IOException e) {
                    LogUtil.debug("Mp3Decoding", "mCodec createDecoderByType error " + e.toString());
                    // On failure codec stays null, which the check below turns into an early
                    // return.
                    break;
                }
                codec.configure(format, null, null, 0);
                break;
            }
        }
        if (codec == null) return;
        codec.start();

        // Read from the chosen track; writeOutput and the resampler set-up in run depend on these
        // two values.
        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        decObj.mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }

    // At a source rate of 44100, data goes straight to writeOutput. Otherwise it is buffered and
    // resampled in whole chunks the size of mSrcBuf, which run sets to 4096 bytes, so run must
    // come first. For example, 10000 buffered bytes yield two 4096-byte chunks and leave 1808
    // bytes for the next call.
    void pushPcm(byte[] buf, int offset, int len) {
        if (decObj.mSampleRate != outputSampleRate) {
            decObj.mBufForResampler.writeRange(buf, offset, len);
            while (decObj.mBufForResampler.available() >= decObj.mSrcBuf.length) {
                decObj.mBufForResampler.read(decObj.mSrcBuf);
                int outLen = AudioProcessor.INSTANCE.resample(decObj.mSrcBuf, decObj.mResampleBuf, decObj.mResampleId, decObj.mSrcBuf.length);
                if (outLen > 0) writeOutput(decObj.mResampleBuf, 0, outLen);
            }
        } else {
            writeOutput(buf, offset, len);
        }
    }

    private float playbackRate;
    byte[] resampleOut = null;
    byte[] stereoBuf = null;
    ByteBuffer[] inputBuffers;
    ByteBuffer[] outputBuffers;

    // Treats the data as 2-byte samples: with one channel, each sample is written to both left and
    // right. For example, the bytes a b become a b a b, so both the offset and the length double.
    void writeOutput(byte[] buf, int offset, int len) {
        if (channelCount == 1) {
            stereoBuf = new byte[len * 2];
            // 扩展，一个帧共用
            for (int i = 0; i < len; i += 2) {
                stereoBuf[i * 2] = buf[i];
                stereoBuf[i * 2 + 2] = buf[i];
                stereoBuf[i * 2 + 1] = buf[i + 1];
                stereoBuf[i * 2 + 3] = buf[i + 1];
            }
            buf = stereoBuf;
            offset *= 2;
            len *= 2;
        }

        // A rate of 0 writes the PCM as it is; any other value rescales the pitcher and writes its
        // output.
        if (playbackRate == 0) {
            pcmBuffer.writeRange(buf, offset, len);
        } else {
            AudioProcessor.INSTANCE.aPitcherScale(resampleHandle, playbackRate);
            // Grown only when too small, with 2000 bytes of headroom over the input length, so the
            // pitcher's output can exceed its input.
            if (resampleOut == null || resampleOut.length < len + 2000) {
                resampleOut = new byte[len + 2000];
            }
            int outLen = AudioProcessor.INSTANCE.pPitcher(buf, resampleHandle, len, resampleOut);
            if (outLen > 0)
                pcmBuffer.writeRange(resampleOut, 0, outLen);
        }
    }

    // Starts run on this thread object; call it only after open, and at most once.
    public void startDecoding() {
        start();
    }

    @Override
    public void run() {
        decodeFinished = false;
        if (codec == null) {
            decodeFinished = true;
            return;
        }

        // A resampler is created only when the source rate differs from 44100, which matches the
        // test in pushPcm.
        if (decObj.mSampleRate != outputSampleRate) {
            decObj.mResampleId = AudioProcessor.INSTANCE.createResampler(decObj.mSampleRate, outputSampleRate, channelCount);
        }
        resampleHandle = AudioProcessor.INSTANCE.createPitcher(2, decObj.mSampleRate);
        decObj.mSrcBuf = new byte[4096];

        while (!endOfStream) {
            try {
                // wait while the output buffer is nearly full
                if (pcmBuffer.available() > 120000) {
                    // Above 120000 buffered bytes the loop sleeps instead of decoding: 100 ms past
                    // 140000 bytes, and 20 ms otherwise. This keeps the buffer near 120000 bytes.
                    if (pcmBuffer.available() > 140000)
                        Thread.sleep(100);
                    else
                        Thread.sleep(20);
                    continue;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt from release ends decoding here.
                break;
            }

            try {
                if (!feedAndDrain()) break;
            } catch (IllegalStateException e) {
                LogUtil.debug("Mp3Decoding", "decoder  error  " + e.toString());
                // Only a transient codec error is tried again; any other leaves the codec unusable.
                if (!(e instanceof MediaCodec.CodecException && ((MediaCodec.CodecException) e).isTransient())) break;
            }
        }
        try {
            // Flushing can throw if the codec is already in an error state, so that exception is
            // ignored and release still runs.
            codec.flush();
        } catch (IllegalStateException ignore) {
        }

        if (codec != null) {
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }

        // Set before the native resampler and pitcher are freed.
        decodeFinished = true;
        AudioProcessor.INSTANCE.releaseResampler(decObj.mResampleId);
        AudioProcessor.INSTANCE.rPitcher(resampleHandle);
    }
}
