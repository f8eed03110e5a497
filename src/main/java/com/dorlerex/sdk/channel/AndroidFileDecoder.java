/*
 * Decodes the audio track of a file or URI into raw output chunks using the platform
 * MediaExtractor and MediaCodec. Callers set the shared static Context, call setFile, then start.
 * start picks the audio track, configures and starts the codec, and records sample rate, channel
 * count and duration. Each doFileDecode call then feeds at most one compressed sample to the codec
 * and drains at most one output buffer, copying it into the reusable direct buffer returned by
 * getDecodeBuffer. Results come back as a packed long holding a byte count or status plus the
 * position in milliseconds; reset and seekTo flush the codec and move the extractor.
 */
package com.dorlerex.sdk.channel;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AndroidFileDecoder {
    /**
     * Static, so one Context is shared by every decoder instance; start refuses to run while it is
     * null.
     */
    private static Context mContext = null;
    private String mFile = null;
    private int mSamplerate = -1;
    private int mChannels = -1;
    private int mDuration = 0;
    /**
     * Position in milliseconds last reported by doFileDecode; it only advances when an output
     * buffer is delivered.
     */
    private int mCurPos = 0;
    private MediaExtractor mExtractor = null;
    private MediaCodec mCodec = null;
    private MediaFormat mFormat = null;
    /**
     * Set once the extractor runs out of samples and the end-of-stream flag has been queued; after
     * that doFileDecode only drains output until reset or seekTo clears it.
     */
    private boolean mInputEof = false;
    /**
     * Dequeue timeout in microseconds (100000 = 100 ms), static and therefore shared by all
     * instances.
     */
    private static int TIMEOUTUS = 100000;
    /**
     * Receives a copy of each decoded chunk; 1024 * 100 = 102400 bytes, so a larger output buffer
     * makes put throw.
     */
    private ByteBuffer mDecodeBuffer = ByteBuffer.allocateDirect(1024 * 100);
    private boolean mLegacyDequeueHandle = false;

    // Packs "left" into the low 32 bits and "right" into the high 32 bits.
    private static long combineInt2Long(int left, int right) {
        // mask is 0xFFFFFFFF; masking left stops sign extension of a negative value from
        // overwriting the high half. Example: left = -1, right = 2500 gives high word 2500 and low
        // word 0xFFFFFFFF, so both values can be recovered.
        final long mask = (((long)0x1) << 32) - 1;
        long l = ((long)right << 32) & ~mask;
        long l2 = (long)left & mask;
        l = (l | l2);
        return l;
    }
    public static void setContext(Context context) {
        mContext = context;
    }
    private void setDequeueTimeout(int ms) {
        TIMEOUTUS = ms;
    }
    private void setLegacyDequeueHandle(boolean set) {
        mLegacyDequeueHandle = set;
    }
    /**
     * Rewinds source so its whole content up to its limit is copied, and clears the target so each
     * chunk starts at index 0; the target's position ends just past the copied bytes.
     */
    public void deepCopy(ByteBuffer source) {
        source.rewind();
        mDecodeBuffer.clear();
        mDecodeBuffer.position(0);
        mDecodeBuffer.put(source);
    }

    public AndroidFileDecoder() {

    }

    /**
     * The low word is the decoded byte count, 0 when no output was ready, or -1 on end of stream,
     * on a missing input buffer in legacy mode, or on an exception. The high word is mCurPos,
     * except after an exception, where it is 0.
     */
    public long doFileDecode() {
        long fileSample = 0;
        try {
            ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mCodec.getOutputBuffers();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            if (!mInputEof) {
                int inputIndex = mCodec.dequeueInputBuffer(TIMEOUTUS);
                // In legacy mode a missing input buffer ends the call with -1 at once; otherwise
                // the input step is skipped and output is still polled.
                if (mLegacyDequeueHandle) {
                    if (inputIndex < 0) {
                        Log.e("qtt_mixer", "inputIndex < 0");
                        return combineInt2Long(-1, mCurPos);
                    }
                    ByteBuffer inputBuffer = inputBuffers[inputIndex];
                    inputBuffer.clear();

                    int sampleSize = mExtractor.readSampleData(inputBuffer, 0);
                    // A negative size means no samples remain, so an empty buffer carrying
                    // END_OF_STREAM is queued to let the codec emit its last frames.
                    if (sampleSize < 0) {
                        mInputEof = true;
                        Log.i("qtt_mixer", "android decoder read input eof");
                        mCodec.queueInputBuffer(inputIndex, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        mCodec.queueInputBuffer(inputIndex, 0, sampleSize, 0, 0);
                        // The extractor advances only after a successful queue, so the same sample
                        // is not read twice.
                        mExtractor.advance();
                    }
                } else {
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = inputBuffers[inputIndex];
                        inputBuffer.clear();
                        int sampleSize = mExtractor.readSampleData(inputBuffer, 0);
                        if (sampleSize  < 0) {
                            mInputEof = true;
                            Log.i("qtt_mixer", "android decoder read input eof");
                            mCodec.queueInputBuffer(inputIndex, 0, 0, 0,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            mCodec.queueInputBuffer(inputIndex, 0, sampleSize, 0, 0);
                            mExtractor.advance();
                        }
                    }
                }
            }
            // Negative statuses such as a timeout or a format change fall through to the 0 result.
            int status = mCodec.dequeueOutputBuffer(bufferInfo, TIMEOUTUS);
            if (status >= 0) {
                ByteBuffer decodeBuffer = outputBuffers[status];
                if (bufferInfo.size >= 0) {
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        return combineInt2Long(-1, mCurPos);
                    deepCopy(decodeBuffer);
                    // The codec buffer is handed back only after its bytes are copied, since the
                    // codec may reuse it at once.
                    mCodec.releaseOutputBuffer(status, false);
                    fileSample = bufferInfo.size;
                    // getSampleTime is in microseconds and refers to the next sample to read; for
                    // example, 2500000 becomes 2500 ms.
                    mCurPos = (int) (mExtractor.getSampleTime() / 1000);
                    return combineInt2Long((int) fileSample, mCurPos);
                }
            }
            return combineInt2Long(0, mCurPos);
        } catch(Exception e) {
            Log.e("qtt_mixer", "do file decode exception: " + e.getMessage());
        }
        return combineInt2Long(-1, 0);
    }

    public int getCurPosition() {
        return (int) (mExtractor.getSampleTime() / 1000);
    }

    public ByteBuffer getDecodeBuffer() {
        return mDecodeBuffer;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getFileChannelNum() {
        return mChannels;
    }

    public int getFileSampleRate() {
        return mSamplerate;
    }

    public int isAudioMpg() {
        if (mFormat.getString(MediaFormat.KEY_MIME).equals("audio/mpeg"))
            return 1;
        else
            return 0;
    }

    public void reset() {
        mInputEof = false;
        mCodec.flush();
        // Flushing first drops frames still queued in the codec from the old position before
        // returning to the sync sample nearest time 0.
        mExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    }

    public int seekTo(int msec) {
        mInputEof = false;
        mCodec.flush();
        // The long literal keeps the microsecond product from overflowing int; for example,
        // 3000000 ms exceeds the int range once multiplied by 1000. Landing on the nearest sync
        // sample means output can begin slightly away from msec.
        mExtractor.seekTo(msec * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        return 0;
    }

    public int setFile(String filePath) {
        Log.e("qtt_mixer", "android decoder set file: " + filePath);
        mFile = filePath;
        return 0;
    }

    /**
     * Returns 0 on success and -1 in four cases: the context is null, the source cannot be opened,
     * no audio track exists, or rate or channel count is still -1. Each of these returns releases
     * the extractor and any codec created.
     */
    public int start(int channelNum, boolean legacyDequeuue) {
        Log.i("qtt_mixer", "android decoder starting: " + mFile);
        mLegacyDequeueHandle = legacyDequeuue;
        mExtractor = new MediaExtractor();

        try {
            if (mContext == null) {
                Log.e("qtt_mixer", "android decoder context cannot be null");
                mExtractor.release();
                return -1;
            }
            Uri uri = Uri.parse(mFile);
            mExtractor.setDataSource(mContext, uri, null);
            // The first track whose MIME type starts with "audio" wins; mFormat keeps that track's
            // format, which isAudioMpg reads later.
            for (int i = 0; i < mExtractor.getTrackCount(); i++) {
                mFormat = mExtractor.getTrackFormat(i);
                String mime = mFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio")) {
                    mExtractor.selectTrack(i);
                    mCodec = MediaCodec.createDecoderByType(mime);
                    mCodec.configure(mFormat, null, null, 0);
                    mSamplerate = mFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    Log.i("qtt_mixer", "android decoder file: " + mFile + " samplerate: " + mSamplerate);
                    mChannels = mFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    Log.i("qtt_mixer", "android decoder file: " + mFile + " channels: " + mChannels);
                    // KEY_DURATION is in microseconds; dividing by 1000 stores milliseconds.
                    mDuration = (int) (mFormat.getLong(MediaFormat.KEY_DURATION) / 1000);
                    Log.i("qtt_mixer", "android decoder file: " + mFile + " duration: " + mDuration);
                    break;
                }
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            Log.e("qtt_mixer", "android decoder extractor error: " + e.getMessage());
            if (mCodec != null) {
                mCodec.release();
                mCodec = null;
            }
            mExtractor.release();
            return -1;
        }
        // Reached when no audio track was found, so no decoder was created.
        if (mCodec == null) {
            mExtractor.release();
            Log.e("qtt_mixer", "android decoder no codec got");
            return -1;
        }
        if (mSamplerate == -1 || mChannels == -1) {
            mCodec.flush();
            mCodec.release();
            mExtractor.release();
            Log.e("qtt_mixer", "android decoder extract samplerate and channel error");
            return -1;
        }
        mCodec.start();
        return 0;
    }
}
