/*
 * Chooses between two decoder paths for a file, starting one in start and tearing down the same
 * one in stop. useMediaCodec returns a constant true, so both methods take the Mp3SoftDecoder
 * branch.
 */
package app.audio.decode;

import android.util.Log;

public class Mp3PlaybackController {
    private static boolean useMediaCodec() {
        return true;
    }

    private Mp3Decoder threadDecoder = null;
    private Mp3SoftDecoder codecDecoder = null;

    /**
     * Only the Mp3Decoder branch uses _decoderBuffer; path2, prefix, the listener and extraOption
     * are passed only to Mp3SoftDecoder.setup.
     */
    public void start(String path1, String path2, RingBuffer _decoderBuffer, boolean prefix, PlaybackListener playbackStateListener, boolean extraOption) {
        if (useMediaCodec()) {
            Log.w("android 4.0", " startAudio Mp3Decoder");
            codecDecoder = new Mp3SoftDecoder();
            codecDecoder.setup(path1, path2, prefix, playbackStateListener, extraOption);
            codecDecoder.start();
        } else {
            threadDecoder = new Mp3Decoder();
            threadDecoder.open(path1, _decoderBuffer);
            threadDecoder.startDecoding();
        }
    }

    /**
     * Tests the same flag as start, so it frees whichever decoder start created; calling it with
     * none started does nothing.
     */
    public void stop() {
        if (useMediaCodec()) {
            if (codecDecoder != null) {
                codecDecoder.free();
                codecDecoder = null;
            }
        } else {
            if (threadDecoder != null) {
                threadDecoder.release();
                threadDecoder = null;
            }
        }
    }
}
