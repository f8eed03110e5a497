/*
 * Decodes an mp3 on its own HandlerThread into 16-bit stereo PCM at 44100 Hz and stores it as a
 * WAV file at UrlConfig.VideoWAVPath, then passes that path to the callback. startDecoding posts
 * decodeFile to the thread's looper. Data reaches processChunk in one of two ways: decodeFile
 * reads the file itself in 104-byte pieces, or extractOrgFile feeds onDataCallback. processChunk
 * decodes, optionally trims to a time window, resamples when the source rate differs, and appends
 * to the output file. The volatile released and cancelled flags are checked inside both read loops
 * so another thread can stop a decode mid-file.
 */
package agora.voice;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.Unit;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.BeatCallback;
import com.fensalin.singlite.deprecate.model.DecObj;
import com.fensalin.singlite.jniuse.AudioProcessor;

import app.audio.decode.RingBuffer;
import app.build.UrlConfig;
import app.build.BuildFlavor;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * 在后台线程解码本地 mp3，输出 44100Hz PCM 并写入 WAV 文件
 */
public class AccDecoder extends HandlerThread implements BeatCallback {

    private final Function1<String, Unit> callback;
    private final int targetSampleRate = 44100;
    private DecObj decObj = new DecObj(null);
    private RandomAccessFile outFile;
    /**
     * Counts decoded source-rate bytes for the time-window check, not bytes written to the output
     * file.
     */
    private int bytesWritten;
    private long durationMs;
    private volatile boolean released = false;
    private volatile boolean cancelled = false;
    private Handler handler;
    /**
     * Stays unset until the decoder first reports a positive sample rate.
     */
    private int srcBlockSize;

    public AccDecoder(Function1<? super String, Unit> callback) {
        super("AccDecoder");
        this.callback = (Function1<String, Unit>) callback;
    }

    private void processChunk(DecObj obj, byte[] playBuf) throws IOException {
        AudioProcessor ap = AudioProcessor.INSTANCE;
        int decodeLen = ap.decodeMp3(obj.mDecId, obj.mPcmData, playBuf);
        // Until the decoder reports a positive rate, mOnceSR stays true and the check below drops
        // every decoded chunk; the chunk on which the rate is found is already kept.
        if (obj.mOnceSR) {
            int sr = ap.gMp3SampleRate(obj.mDecId);
            if (sr > 0) {
                obj.mSampleRate = sr;
                srcBlockSize = 4096;
                if (obj.mSampleRate != targetSampleRate) {
                    obj.mResampleId = ap.createResampler(obj.mSampleRate, targetSampleRate, 2);
                }
                obj.mOnceSR = false;
            }
        }
        if (!obj.mOnceSR && decodeLen > 0) {
            if (obj.mEndTime > 0) {
                // Converts milliseconds to byte offsets for 16-bit stereo: startTime 1000 ms at
                // 48000 Hz gives 2*1000*48000*2/1000 = 192000 bytes.
                long startByte = 2 * obj.mStartTime * obj.mSampleRate * 2 / 1000;
                long endByte = 2 * obj.mEndTime * obj.mSampleRate * 2 / 1000;
                bytesWritten += decodeLen;
                // The counter grows before this check, so a chunk is kept only if the running
                // total after it lies inside the window.
                if (bytesWritten < startByte || bytesWritten > endByte) return;
            }
            if (targetSampleRate != obj.mSampleRate) {
                obj.mBufForResampler.writeRange(obj.mPcmData, 0, decodeLen);
                if (obj.mSrcBuf == null) {
                    obj.mSrcBuf = new byte[srcBlockSize];
                }
                // The resampler is only fed whole 4096-byte blocks; any remainder stays in the
                // ring buffer until later chunks fill it.
                while (obj.mBufForResampler.available() >= srcBlockSize) {
                    obj.mBufForResampler.read(obj.mSrcBuf);
                    int len = ap.resample(obj.mSrcBuf, obj.mResampleBuf, obj.mResampleId, obj.mSrcBuf.length);
                    if (len > 0 && outFile != null) {
                        outFile.write(obj.mResampleBuf, 0, len);
                    }
                }
            } else {
                if (outFile != null) {
                    outFile.write(obj.mPcmData, 0, decodeLen);
                }
            }
        }
    }

    private void decodeFile(String path, boolean isOrgFile, long startTime, long endTime) {
        // Resets per-decode state, including cancelled, so a cancel sent before this run does not
        // stop it.
        bytesWritten = 0;
        cancelled = false;
        decObj.mOnceSR = true;
        boolean failed = false;
        decObj.mDecId = AudioProcessor.INSTANCE.cMp3Decoder();
        decObj.mStartTime = startTime;
        decObj.mEndTime = endTime;
        byte[] header;
        RandomAccessFile fin = null;
        try {
            outFile = new RandomAccessFile(UrlConfig.VideoWAVPath, "rw");
            // Truncates any earlier output and reserves the 44-byte header, which is filled in
            // once the PCM size is known.
            outFile.setLength(44);
            outFile.seek(44); // 跳到 payload 区，等写完 PCM 后回头写 WAV header
            decObj.mPcmData = new byte[20480];
            decObj.mBufForResampler = new RingBuffer(96000);
            decObj.mResampleBuf = new byte[48000];
            decObj.mOnceSR = true;

            if (BuildFlavor.isKnownFlavor() && isOrgFile) {
                AudioProcessor.INSTANCE.extractOrgFile(path, App.getContext(), decObj, this);
            } else {
                fin = new RandomAccessFile(path, "r");
                header = new byte[4];
                fin.read(header);
                fin.seek(0);
                if ((char) header[0] == 'I' && (char) header[1] == 'D' && (char) header[2] == '3') {
                    byte[] tags = new byte[10];
                    fin.read(tags);
                    int size = 0;
                    // Reads the ID3v2 size as 7-bit groups: tag bytes 6..9 = 0,0,2,1 give (2*128)
                    // + 1 + 10, so the seek lands at byte 267, just past the tag.
                    for (int i = 6; i < 9; i++) size = (size + tags[i]) * 128;
                    fin.seek(size + tags[9] + 10);
                }
                byte[] playBuf = new byte[104];
                int n;
                while (!released && !cancelled && (n = fin.read(playBuf)) != -1) {
                    // A short final read is copied to its exact length so processChunk never sees
                    // stale bytes from the previous pass.
                    processChunk(decObj, n == playBuf.length ? playBuf : Arrays.copyOf(playBuf, n));
                }
            }

            // 回头写 WAV 头
            long filePtr = outFile.getFilePointer();
            long dataSize = filePtr - 44;
            outFile.seek(0);
            outFile.write(buildWavHeader(dataSize, targetSampleRate, 2));
            outFile.close();
            // Output runs at 176.4 bytes per ms (4 bytes per frame at 44100 Hz), so 176400 data
            // bytes give 1000 ms.
            durationMs = (long) (dataSize / ((long) 4 * targetSampleRate / 1000.0));
        } catch (Exception e) {
            failed = true;
        }
        if (fin != null) try { fin.close(); } catch (IOException ignored) {}
        if (outFile != null) try { outFile.close(); } catch (IOException ignored) {}
        // A resampler exists only when a rate was found and it differed.
        if (!decObj.mOnceSR && decObj.mSampleRate != targetSampleRate) {
            AudioProcessor.INSTANCE.releaseResampler(decObj.mResampleId);
        }
        AudioProcessor.INSTANCE.rMp3Decoder(decObj.mDecId);
        // Runs on the decoder thread, and only for a decode that finished without error, cancel or
        // release.
        if (!released && !cancelled && !failed) {
            callback.invoke(UrlConfig.VideoWAVPath);
        }
    }

    /**
     * Builds a little-endian PCM WAV header with 16-bit samples; byteRate for 44100 Hz stereo is
     * 44100*2*2 = 176400.
     */
    private byte[] buildWavHeader(long pcmDataSize, long sampleRate, int channels) {
        long byteRate = sampleRate * channels * 16 / 8;
        long totalSize = pcmDataSize + 36;
        byte[] h = new byte[44];
        h[0]='R';h[1]='I';h[2]='F';h[3]='F';
        h[4]=(byte)(totalSize&0xff); h[5]=(byte)((totalSize>>8)&0xff);
        h[6]=(byte)((totalSize>>16)&0xff); h[7]=(byte)((totalSize>>24)&0xff);
        h[8]='W';h[9]='A';h[10]='V';h[11]='E';h[12]='f';h[13]='m';h[14]='t';h[15]=' ';
        h[16]=16;h[17]=0;h[18]=0;h[19]=0;h[20]=1;h[21]=0;h[22]=(byte)channels;h[23]=0;
        h[24]=(byte)(sampleRate&0xff); h[25]=(byte)((sampleRate>>8)&0xff);
        h[26]=(byte)((sampleRate>>16)&0xff); h[27]=(byte)((sampleRate>>24)&0xff);
        h[28]=(byte)(byteRate&0xff); h[29]=(byte)((byteRate>>8)&0xff);
        h[30]=(byte)((byteRate>>16)&0xff); h[31]=(byte)((byteRate>>24)&0xff);
        // Block align is fixed at 4, which matches only 16-bit stereo.
        h[32]=4; h[33]=0; h[34]=16; h[35]=0;
        h[36]='d';h[37]='a';h[38]='t';h[39]='a';
        h[40]=(byte)(pcmDataSize&0xff); h[41]=(byte)((pcmDataSize>>8)&0xff);
        h[42]=(byte)((pcmDataSize>>16)&0xff); h[43]=(byte)((pcmDataSize>>24)&0xff);
        return h;
    }

    public void startDecoding(String path, boolean isOrgFile, long startTime, long endTime) {
        // Makes any decode already running on the thread leave its read loop; the new one then
        // clears the flag itself.
        cancelled = true;
        if (handler == null) {
            // The thread starts on first use; getLooper blocks until the thread's looper exists.
            start();
            handler = new Handler(getLooper());
        }
        handler.post(() -> {
            if (!released) decodeFile(path, isOrgFile, startTime, endTime);
        });
    }

    public void release() {
        released = true;
        // Drops queued decodes; a running one stops at its next check of released, and quit ends
        // the looper afterwards.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        quit();
    }

    public void cancel() {
        cancelled = true;
        // Unlike release, the thread keeps running, so startDecoding can be called again later.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    // BeatCallback for extractOrgFile
    @Override
    public void onDataCallback(DecObj obj, byte[] playBuf) throws IOException {
        // Splits each buffer from extractOrgFile into 128-byte slices: 300 bytes become 128, 128
        // and a copied 44.
        byte[] chunk = new byte[128];
        int offset = 0;
        while (!released && !cancelled) {
            int len = Math.min(128, playBuf.length - offset);
            if (len <= 0) break;
            System.arraycopy(playBuf, offset, chunk, 0, len);
            offset += len;
            processChunk(obj, len == chunk.length ? chunk : Arrays.copyOf(chunk, len));
        }
    }
}
