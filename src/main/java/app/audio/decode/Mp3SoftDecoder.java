/*
 * Decodes an accompaniment MP3, and optionally a second original-track MP3, into PCM files on
 * separate worker threads, and records the peak sample magnitude of each track. Calls must come in
 * this order: setup opens the output streams and builds the DecObj state, start launches the
 * threads, and free stops them and closes the streams. Each thread either reads its file in Java,
 * skipping any ID3v2 tag and sending 64-byte chunks, or hands the path to
 * AudioProcessor.extractOrgFile; onDataCallback also feeds data in 128-byte pieces. Every chunk
 * goes through feedData, which decodes it, resamples to 44100 Hz when needed and appends the bytes
 * through writePcm, which also updates the peaks. When a thread ends or fails, it sends its peak
 * to the listener, lowers the shared decoder count and posts an event; the static isBusy flag
 * makes setup throw until the last decoder finishes or free runs.
 */
package app.audio.decode;

import android.util.Log;

import app.build.BuildFlavor;
import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.util.LogUtil;
import analytics.ByteUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.BeatCallback;
import com.fensalin.singlite.deprecate.model.DecObj;
import com.fensalin.singlite.jniuse.AudioProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

public class Mp3SoftDecoder implements BeatCallback {
    private final String logTag = "Mp3SoftDecoding";
    /**
     * Static, so it is shared by every instance: while any decoder set is between setup and its
     * last thread finishing (or free), setup on any instance throws.
     */
    public static boolean isBusy = false;
    private DecObj mainDec;
    private DecObj origDec;
    private long lastTimestamp = 0;

    private boolean paused = false;
    private FileOutputStream mainOutput = null;
    private FileOutputStream origOutput = null;
    private boolean resampleEnabled = true;
    private boolean nativeAllowed;
    private final int targetSampleRate = 44100;
    private PlaybackListener callback;
    /**
     * Set by start to 2 when an original track exists, else 1, and lowered once per thread by
     * decoderDone.
     */
    private int activeDecoders = 0;

    /**
     * Synchronized so the two threads cannot lose a decrement; only the thread that takes the
     * count to zero or below gets true. Example with two decoders: the first finisher drops 2 to 1
     * (false), the second drops 1 to 0 (true) and clears isBusy.
     */
    private synchronized boolean decoderDone() {
        return --activeDecoders <= 0;
    }

    public Mp3SoftDecoder() {
    }

    /**
     * Worker body for the original track; it mirrors accompanyDecodeThread but writes to
     * origOutput and reports through onProgress with origPeak.
     */
    private Runnable originalSoundDecodeThread = new Runnable() {
        @Override
        public void run() {
            // Set once this decoder has reported its end, so a later exception does not report it twice.
            boolean reported = false;
            try {
                long time = System.currentTimeMillis();
                // Each run creates a fresh native decoder and buffers: an 80 KB decode output
                // array, a 96 KB ring buffer that collects PCM waiting for resampling, and a 48 KB
                // resample output array.
                origDec.mDecId = AudioProcessor.INSTANCE.cMp3Decoder();
                // mOnceSR stays true until feedData learns the sample rate from the decoder; until
                // then, decoded output is dropped.
                origDec.mOnceSR = true;
                origDec.mPcmData = new byte[1024 * 80];
                origDec.mBufForResampler = new RingBuffer(1024 * 96);
                origDec.mResampleBuf = new byte[1024 * 48];

                // start polls this flag to know the thread has begun; free clears it to end the
                // read loop.
                origDec.mIsRunning = true;

                // The Java file reader runs when the build flavor is unknown or native extraction
                // is not allowed; otherwise the native path below is used.
                if (!BuildFlavor.isKnownFlavor() || !nativeAllowed) {
                    //提取原唱
                    RandomAccessFile origMp3Access = new RandomAccessFile(origDec.mPath, "r");
                    FileChannel chan = origMp3Access.getChannel();
                    try {
                    ByteBuffer id3v2HeaderBuf = ByteBuffer.allocate(4);
                    byte[] id3v2HeaderByteArr = new byte[4];
                    // Probes the first 4 bytes, then rewinds to 0 so the full 10-byte tag header
                    // can be read from the start when the probe matches.
                    chan.read(id3v2HeaderBuf);
                    ((Buffer) id3v2HeaderBuf).rewind();
                    id3v2HeaderBuf.get(id3v2HeaderByteArr);
                    ((Buffer) id3v2HeaderBuf).clear();
                    chan.position(0);
                    if (id3v2HeaderByteArr[0] == 'I' && id3v2HeaderByteArr[1] == 'D' && id3v2HeaderByteArr[2] == '3') {
                        ByteBuffer id3v2Buf = ByteBuffer.allocate(10);
                        byte[] id3v2Arr = new byte[10];
                        chan.read(id3v2Buf);
                        ((Buffer) id3v2Buf).rewind();
                        id3v2Buf.get(id3v2Arr);
                        ((Buffer) id3v2Buf).clear();
                        // The ID3v2 size field in bytes 6 to 9 holds 7 bits per byte, so each step
                        // multiplies by 128. Example: size bytes 0,0,2,1 give
                        // ((0*128+0)*128+2)*128+1 = 257, and headLen = 257 + 10 for the header
                        // itself = 267.
                        int tmpPos = 0;
                        for (int j = 6; j < 9; j++) {
                            tmpPos += id3v2Arr[j];
                            tmpPos *= 128;
                        }
                        tmpPos += id3v2Arr[9];
                        long headLen = tmpPos + 10;
                        Log.e(logTag, "Include ID3 Header, headLen = " + headLen);
                        // Seeking past the tag makes the decoder receive only audio frames.
                        chan.position(headLen);
                    } else {
                        Log.e(logTag, "Have no id3 header");
                    }
                    ByteBuffer mp3Buf = ByteBuffer.allocate(64);
                    byte[] mp3Arr = new byte[64];
                    // Ends at end of file or when free clears mIsRunning; while paused, it sleeps
                    // 20 ms per turn without reading.
                    while (origDec.mIsRunning) {
                        if (paused) {
                            Thread.sleep(20);
                            continue;
                        }
                        // A read may return fewer than 64 bytes near the end, so the chunk is
                        // trimmed to len and stale bytes from the previous read are never fed.
                        int len = chan.read(mp3Buf);
                        if (len == -1) {
                            LogUtil.error(logTag, " decoder, read buf fail");
                            break;
                        }
                        ((Buffer) mp3Buf).rewind();
                        mp3Buf.get(mp3Arr);
                        ((Buffer) mp3Buf).clear();
                        feedData(origDec, len == mp3Arr.length ? mp3Arr : Arrays.copyOf(mp3Arr, len));
                    }
                    } finally {
                        // The finally closes the channel and file even when reading or decoding
                        // throws, before the catch below reports the failure.
                        chan.close();
                        origMp3Access.close();
                    }
                } else {
                    AudioProcessor.INSTANCE.extractOrgFile(origDec.mPath, App.getInstance(), origDec, Mp3SoftDecoder.this);
                }
                // Same condition as in feedData, so a resampler is released only if one was
                // created.
                if (origDec.mSampleRate != targetSampleRate && resampleEnabled) {
                    AudioProcessor.INSTANCE.releaseResampler(origDec.mResampleId);
                }
                AudioProcessor.INSTANCE.rMp3Decoder(origDec.mDecId);

                // Reports before lowering the count, so the listener has the final origPeak by the
                // time isBusy may be cleared.
                if (callback != null) {
                    callback.onProgress(origPeak);
                }
                // Only the last decoder to finish clears isBusy.
                if (decoderDone()) {
                    isBusy = false;
                }
                reported = true;
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6116));

                LogUtil.debug(logTag, " --- decode orig use time : " + (System.currentTimeMillis() - time));
                ReportUtil.postLog("decodeTime", " --- decode orig use time : " + (System.currentTimeMillis() - time));
            } catch (Exception e) {
                LogUtil.error(logTag, " orig decoder failed: " + e);
                if (reported) {
                    return;
                }
                if (callback != null) {
                    callback.onProgress(origPeak);
                }
                if (decoderDone()) {
                    isBusy = false;
                }
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6116));
            }
        }
    };

    /**
     * Worker body for the accompaniment; it follows the same steps as the original-track runnable
     * but writes to mainOutput and reports through onError with mainPeak.
     */
    private Runnable accompanyDecodeThread = new Runnable() {
        @Override
        public void run() {
            // Set once this decoder has reported its end, so a later exception does not report it twice.
            boolean reported = false;
            try {
                long time = System.currentTimeMillis();
                mainDec.mDecId = AudioProcessor.INSTANCE.cMp3Decoder();
                mainDec.mOnceSR = true;
                mainDec.mPcmData = new byte[1024 * 80];
                mainDec.mBufForResampler = new RingBuffer(1024 * 96);
                mainDec.mResampleBuf = new byte[1024 * 48];

                mainDec.mIsRunning = true;

                // Same choice between Java reading and native extraction as for the original
                // track.
                if (!BuildFlavor.isKnownFlavor() || !nativeAllowed) {
                    //提取伴唱
                    RandomAccessFile accMp3Access = new RandomAccessFile(mainDec.mPath, "r");
                    FileChannel chan = accMp3Access.getChannel();
                    try {
                    ByteBuffer id3v2HeaderBuf = ByteBuffer.allocate(4);
                    byte[] id3v2HeaderByteArr = new byte[4];
                    chan.read(id3v2HeaderBuf);
                    ((Buffer) id3v2HeaderBuf).rewind();
                    id3v2HeaderBuf.get(id3v2HeaderByteArr);
                    ((Buffer) id3v2HeaderBuf).clear();
                    chan.position(0);
                    if (id3v2HeaderByteArr[0] == 'I' && id3v2HeaderByteArr[1] == 'D' && id3v2HeaderByteArr[2] == '3') {
                        ByteBuffer id3v2Buf = ByteBuffer.allocate(10);
                        byte[] id3v2Arr = new byte[10];
                        chan.read(id3v2Buf);
                        ((Buffer) id3v2Buf).rewind();
                        id3v2Buf.get(id3v2Arr);
                        ((Buffer) id3v2Buf).clear();
                        // Same 7-bits-per-byte tag size decoding as above: the tag length plus its
                        // 10-byte header gives the offset of the first audio byte.
                        int tmpPos = 0;
                        for (int j = 6; j < 9; j++) {
                            tmpPos += id3v2Arr[j];
                            tmpPos *= 128;
                        }
                        tmpPos += id3v2Arr[9];
                        long headLen = tmpPos + 10;
                        Log.e(logTag, "Include ID3 Header, headLen = " + headLen);
                        chan.position(headLen);
                    } else {
                        Log.e(logTag, "Have no id3 header");
                    }
                    ByteBuffer mp3Buf = ByteBuffer.allocate(64);
                    byte[] mp3Arr = new byte[64];
                    while (mainDec.mIsRunning) {
                        if (paused) {
                            Thread.sleep(20);
                            continue;
                        }
                        int len = chan.read(mp3Buf);
                        if (len == -1) {
                            LogUtil.error(logTag, " decoder, read buf fail");
                            break;
                        }
                        ((Buffer) mp3Buf).rewind();
                        mp3Buf.get(mp3Arr);
                        ((Buffer) mp3Buf).clear();
                        // Only the bytes actually read this time are passed on.
                        feedData(mainDec, len == mp3Arr.length ? mp3Arr : Arrays.copyOf(mp3Arr, len));
                    }
                    } finally {
                        chan.close();
                        accMp3Access.close();
                    }
                } else {
                    AudioProcessor.INSTANCE.extractOrgFile(mainDec.mPath, App.getInstance(), mainDec,  Mp3SoftDecoder.this);
                }

                if (mainDec.mSampleRate != targetSampleRate && resampleEnabled) {
                    AudioProcessor.INSTANCE.releaseResampler(mainDec.mResampleId);
                }
                AudioProcessor.INSTANCE.rMp3Decoder(mainDec.mDecId);

                // Called on success as well as in the catch below, each time with mainPeak.
                if (callback != null) {
                    callback.onError(mainPeak);
                }
                if (decoderDone()) {
                    isBusy = false;
                }
                reported = true;
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6116));

                LogUtil.debug(logTag, " --- decode use time : " + (System.currentTimeMillis() - time));
                ReportUtil.postLog("decodeTime", " --- decode use time : " + (System.currentTimeMillis() - time));
             } catch (Exception e) {
                LogUtil.error(logTag, " decoder failed: " + e);
                if (reported) {
                    return;
                }
                if (callback != null) {
                    callback.onError(mainPeak);
                }
                if (decoderDone()) {
                    isBusy = false;
                }
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6116));
            }
        }
    };

    /**
     * Decodes one compressed chunk into dec.mPcmData and appends the PCM to the output that
     * belongs to dec, chosen by comparing dec with mainDec.
     */
    private void feedData(DecObj dec, byte[] buf) {
        int readLen = AudioProcessor.INSTANCE.decodeMp3(dec.mDecId, dec.mPcmData, buf);
        // The sample rate is asked for after every chunk until the decoder reports a positive
        // value; the resampler is built once, for 2 channels, from that rate to 44100.
        if (dec.mOnceSR) {
            int sr = AudioProcessor.INSTANCE.gMp3SampleRate(dec.mDecId);
            if (sr > 0) {
                dec.mSampleRate = sr;
                if (sr != targetSampleRate && resampleEnabled) {
                    dec.mResampleId = AudioProcessor.INSTANCE.createResampler(sr, targetSampleRate, 2);
                }
                dec.mOnceSR = false;
            }
        }
        // Output decoded before the rate was known is not written, and a result of zero or less
        // writes nothing.
        if (!dec.mOnceSR && readLen > 0) {
            if (resampleEnabled && targetSampleRate != dec.mSampleRate) {
                // Resampling works in fixed 4096-byte blocks; any remainder under 4096 bytes stays
                // in the ring buffer and is combined with the next chunk. Example: 10000 buffered
                // bytes give two blocks, leaving 1808 for later.
                dec.mBufForResampler.writeRange(dec.mPcmData, 0, readLen);
                if (dec.mSrcBuf == null) {
                    dec.mSrcBuf = new byte[1024*4];
                }
                // 固定1024*4字节长度重采样，以免读空
                while (dec.mBufForResampler.available() >= 1024 * 4) {
                    dec.mBufForResampler.read(dec.mSrcBuf);
                    int pcmLen = AudioProcessor.INSTANCE.resample(dec.mSrcBuf, dec.mResampleBuf, dec.mResampleId, dec.mSrcBuf.length);
                    if (pcmLen > 0) {
                        // mDecLen grows only by what writePcm reports as written, which is 0 on a
                        // write failure.
                        dec.mDecLen += writePcm(dec == mainDec ? mainOutput : origOutput, dec.mResampleBuf, 0, pcmLen);
                    }
                }
            } else {
                dec.mDecLen += writePcm(dec == mainDec ? mainOutput : origOutput, dec.mPcmData, 0, readLen);
            }
        }
    }

    /**
     * Both stay -1 until a nonzero sample is seen for that track, and they are read by the
     * listener calls when a thread ends.
     */
    public int origPeak = -1;
    public int mainPeak = -1;

    /**
     * Must run before start. It throws if any decoder set is busy, opens both output files at the
     * configured paths and marks the decoder set busy; the original track is set up only when
     * pathOrg is not null.
     */
    public void setup(String pathAcc, String pathOrg, boolean resampleEnabled, PlaybackListener callback, boolean nativeAllowed) {
        if (isBusy) {
            throw new RuntimeException("soft mp3 decoder have no free");
        }
        // A FileNotFoundException is swallowed, so a stream that failed to open is left as it was.
        try {
            mainOutput = new FileOutputStream(new File(UrlConfig.decAccompanimentPath));
            origOutput = new FileOutputStream(new File(UrlConfig.decOriginalPath));
        } catch (FileNotFoundException e) {
        }

        this.nativeAllowed = nativeAllowed;
        this.callback = callback;
        mainDec = new DecObj(pathAcc);
        if (pathOrg != null)
            origDec = new DecObj(pathOrg);
        this.resampleEnabled = resampleEnabled;
        isBusy = true;
    }

    /**
     * Closes the output streams first, then stops each thread by clearing mIsRunning and waiting
     * up to 2 seconds for it. A thread still alive after that is interrupted. isBusy is cleared in
     * every case.
     */
    public void free() {
        try {
            //关闭文件流
            if (mainOutput != null) {
                mainOutput.close();
                mainOutput = null;
            }
            if (origOutput != null) {
                origOutput.close();
                origOutput = null;
            }
        } catch (IOException e) {
        }
        long time = System.currentTimeMillis();
        if (mainDec != null) {
            mainDec.mIsRunning = false;
            try {
                mainDec.mThread.join(2000);
            } catch (InterruptedException e) {
            }
            if (mainDec.mThread.isAlive()) {
                mainDec.mThread.interrupt();
                LogUtil.error(logTag, "call free, but mp3 thread is alive");
            }
        }
        if (origDec != null) {
            origDec.mIsRunning = false;
            try {
                origDec.mThread.join(2000);
            } catch (InterruptedException e) {
            }
            if (origDec.mThread.isAlive()) {
                origDec.mThread.interrupt();
                LogUtil.error(logTag, "call free, but orig thread is alive");
            }
        }
        isBusy = false;
        Log.i("TEST", logTag + " free  "+(System.currentTimeMillis()-time));
    }

    /**
     * Returns readLen after writing, or 0 if anything throws, so callers count only successful
     * writes.
     */
    int writePcm(FileOutputStream output, byte[] buf, int offExtra, int readLen) {
        try {
            // The peak is the largest absolute value among all 16-bit samples converted from buf;
            // the field updated depends on whether output is mainOutput.
            short[] pcmShorts = ByteUtils.bytesToShorts(buf);
            for (short value : pcmShorts) {
                int tmp = Math.abs(value);
                if (output == mainOutput) {
                    if (tmp > 0 && tmp > mainPeak)
                        mainPeak = tmp;
                } else {
                    if (tmp > 0 && tmp > origPeak)
                        origPeak = tmp;
                }
            }
            output.write(buf, offExtra, readLen);
            return readLen;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Must follow setup. Sets the decoder count before starting the threads, so decoderDone cannot
     * see a stale count.
     */
    public void start() {
        activeDecoders = origDec != null ? 2 : 1;
        mainDec.mThread = new Thread(accompanyDecodeThread);
        mainDec.mThread.start();
        if (origDec != null) {
            origDec.mThread = new Thread(originalSoundDecodeThread);
            origDec.mThread.start();
        }
        // Blocks in 20 ms steps. With no original track, it waits until the accompaniment thread
        // is running; with both, it returns as soon as either thread is running.
        while (!mainDec.mIsRunning && (origDec == null || !origDec.mIsRunning)) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * BeatCallback entry point: splits origBuf into pieces of at most 128 bytes and feeds them in
     * order to feedData, stopping early once obj.mIsRunning is cleared.
     */
    @Override
    public void onDataCallback(DecObj obj, byte[] origBuf) {
        int offExtra = 0;
        byte[] buf = new byte[128];
        while (obj.mIsRunning) {
            // Example: a 300-byte origBuf gives pieces of 128, 128 and 44 bytes, and then readLen
            // is 0, which ends the loop.
            int readLen = Math.min(buf.length, origBuf.length - offExtra);
            if (readLen <= 0)
                break;
            System.arraycopy(origBuf, offExtra, buf, 0, readLen);
            offExtra += readLen;
            // The last, shorter piece is copied to its exact length so leftover bytes from the
            // previous piece are not decoded.
            feedData(obj, readLen == buf.length ? buf : Arrays.copyOf(buf, readLen));
        }
    }
}
