package app.media.mp4;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import com.fensalin.singlite.jniuse.YuvConverter2;

import java.nio.ByteBuffer;

/**
 * H.264 hardware encoder fed ARGB frames through encodeFrame; each frame is converted to YUV and
 * queued with a timestamp from its index and the frame rate. Encoded output goes to the callback
 * from a drain thread: the first output is the codec config (SPS/PPS), then one sample per frame.
 */
public class AvcEncoder implements Runnable {
    public static final String TAG = "AvcEncoder";
    /** inputFormat: NV12, semi-planar Y then interleaved UV. */
    public static final int INPUT_NV12 = 0;
    /** inputFormat: I420, planar Y, U, V. */
    public static final int INPUT_I420 = 1;

    /** What the encoder reports, on its drain thread. */
    public interface EncoderCallback {
        void onStarted(int threadId);

        void onData(byte[] out, int offset, int count, int flags);

        void onStopped(int threadId);

        void onFormatChanged(MediaFormat format);

        void onRawOutput(ByteBuffer buffer, MediaCodec.BufferInfo info);
    }

    /** The stream's settings; frameRate in frames per second, bitrate in bits per second. */
    public static class EncoderConfig {
        public String mimeType = "video/avc";
        public int width;
        public int height;
        public float frameRate = 25f;
        public int bitrate = 4_000_000;
        public int iFrameInterval = 1;
    }

    private final EncoderCallback callback;
    private final int inputFormat;
    private MediaCodec codec;
    private EncoderConfig config;
    private byte[] yuv;
    private long frameIndex;
    private volatile boolean running;
    private volatile boolean outputEnded;
    private Thread drainThread;

    public AvcEncoder(EncoderCallback callback, int inputFormat) {
        this.callback = callback;
        this.inputFormat = inputFormat;
    }

    public boolean start(EncoderConfig config) {
        this.config = config;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(config.mimeType, config.width, config.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, inputFormat == INPUT_I420
                    ? MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                    : MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrate);
            format.setFloat(MediaFormat.KEY_FRAME_RATE, config.frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.iFrameInterval);
            codec = MediaCodec.createEncoderByType(config.mimeType);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            Log.e(TAG, "start failed " + e);
            if (codec != null) {
                codec.release();
            }
            codec = null;
            return false;
        }
        yuv = new byte[config.width * config.height * 3 / 2];
        frameIndex = 0;
        running = true;
        outputEnded = false;
        drainThread = new Thread(this, "AvcEncoder");
        drainThread.start();
        return true;
    }

    /** Converts length ARGB pixels from offset and queues them as the next frame. */
    public boolean encodeFrame(int[] argb, int offset, int length) {
        if (codec == null) {
            return false;
        }
        int[] pixels = argb;
        if (offset != 0 || length != argb.length) {
            pixels = new int[length];
            System.arraycopy(argb, offset, pixels, 0, length);
        }
        if (inputFormat == INPUT_I420) {
            YuvConverter2.INSTANCE.argb32ToI420(config.width, yuv, config.width, pixels);
        } else {
            YuvConverter2.INSTANCE.argb32ToNv12(pixels, yuv, config.width, config.height);
        }
        try {
            int index = -1;
            while (index < 0 && running) {
                index = codec.dequeueInputBuffer(10000);
            }
            if (index < 0) {
                return false;
            }
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            input.put(yuv, 0, Math.min(yuv.length, input.remaining()));
            long ptsUs = (long) (frameIndex++ * 1_000_000L / config.frameRate);
            codec.queueInputBuffer(index, 0, yuv.length, ptsUs, 0);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "encode failed " + e);
            return false;
        }
    }

    /** Flushes the stream, waits for the drain thread to end, and releases the codec. */
    public void stop() {
        if (codec == null) {
            return;
        }
        try {
            int index = -1;
            while (index < 0) {
                index = codec.dequeueInputBuffer(10000);
            }
            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            while (!outputEnded) {
                Thread.sleep(10);
            }
        } catch (Exception e) {
            Log.e(TAG, "stop failed " + e);
        }
        running = false;
        try {
            codec.stop();
            codec.release();
        } catch (Exception e) {
            Log.e(TAG, "release failed " + e);
        }
        codec = null;
        callback.onStopped((int) Thread.currentThread().getId());
    }

    @Override
    public void run() {
        callback.onStarted((int) Thread.currentThread().getId());
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running) {
            try {
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    callback.onFormatChanged(codec.getOutputFormat());
                } else if (index >= 0) {
                    ByteBuffer out = codec.getOutputBuffer(index);
                    if (out != null && info.size > 0) {
                        out.position(info.offset);
                        out.limit(info.offset + info.size);
                        callback.onRawOutput(out, info);
                        byte[] data = new byte[info.size];
                        out.position(info.offset);
                        out.get(data);
                        callback.onData(data, 0, info.size, info.flags);
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "drain failed " + e);
                break;
            }
        }
        outputEnded = true;
    }
}
