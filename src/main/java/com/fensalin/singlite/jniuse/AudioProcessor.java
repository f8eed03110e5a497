/*
 * Wraps the native audio kit in one object covering reverb, MP3 decoding, extraction from original
 * song files, pitch shifting, resampling and mixing of an accompaniment with a recording. Most
 * calls forward directly and add a constant argument, but reverb and pitch keep static state
 * across calls. Reverb uses two native engines: initReverb creates both and keeps the handle-based
 * one in reverbHandle, applyReverb and setReverbType choose an engine by comparing the type with
 * MODE_BASE, and releaseReverb frees both. A pitcher is tracked in pitcherFlags from createPitcher
 * until its first full output buffer or rPitcher.
 */
package com.fensalin.singlite.jniuse;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.BeatCallback;
import com.fensalin.singlite.deprecate.model.DecObj;
import com.fensalin.singlite.jni.JNIAudioKit;

import config.AudioConfig;

import java.util.HashMap;

import app.util.LogUtil;

public final class AudioProcessor {
    public static final AudioProcessor INSTANCE = new AudioProcessor();
    // Handle of the reverb instance used for types above MODE_BASE.
    private static long reverbHandle;
    // Pitcher handles whose first full output buffer is still to be dropped.
    private static final HashMap<Long, Boolean> pitcherFlags = new HashMap<>();
    /**
     * Starts at MODE_BASE, so until initReverb or setReverbType changes it, applyReverb takes the
     * handle-based path.
     */
    private static int reverbType = 100;
    private static final int MODE_1 = 1;
    private static final int MODE_2 = 2;
    private static final int MODE_3 = 3;
    private static final int MODE_4 = 4;
    private static final int MODE_5 = 5;
    private static final int MODE_6 = 6;
    private static final int MODE_7 = 7;
    private static final int MODE_8 = 8;
    private static final int MODE_9 = 9;
    private static final int MODE_10 = 10;
    private static final int MODE_11 = 11;
    /**
     * Threshold between the engines: types below it use the handle-free calls, types from it
     * upward process through reverbHandle, and only types strictly above it are pushed with
     * aReverbParam.
     */
    public static final int MODE_BASE = 100;
    private static final int MODE_101 = 101;
    private static final int MODE_102 = 102;
    private static final int MODE_103 = 103;
    private static final int MODE_104 = 104;
    private static final int MODE_105 = 105;
    private static final int MODE_106 = 106;
    private static final int MODE_107 = 107;
    private static final int MODE_108 = 108;
    private static final int MODE_109 = 109;
    private static final int MODE_110 = 110;
    private static final int MODE_111 = 111;
    private static final int MODE_112 = 112;
    public static final int DEFAULT_PARAM = 8;

    /**
     * Handle-free engine: aReverbMode, cReverb, pReverbMode and rReverb act on native state
     * without any handle passed from Java.
     */
    private final void aReverbMode(int type) {
        JNIAudioKit.INSTANCE.sReverb1(type, 67);
    }

    private final void aReverbParam(int type, long handle) {
        JNIAudioKit.INSTANCE.sReverb2(70L, type, handle);
    }

    private final int cReverb(int type, float level, int mode, int rate) {
        return JNIAudioKit.INSTANCE.cReverb1(type, level, mode, 51, rate);
    }

    /**
     * Creates the handle-based engine; initReverb keeps the returned handle in reverbHandle.
     */
    private final long cReverbV2(int rate, int channels, int type) {
        return JNIAudioKit.INSTANCE.cReverb2(rate, channels, 99, type);
    }

    // Maps a list index to its reverb type; unknown indices fall back to MODE_101.
    public static final int getReverbType(int n) {
        switch (n) {
        case 0:
            return MODE_101;
        case 1:
            return MODE_102;
        case 2:
            return MODE_103;
        case 3:
            return MODE_104;
        case 4:
            return MODE_105;
        case 5:
            return MODE_106;
        // Index 6 yields MODE_BASE itself, so indices 0 to 5 map to 101 to 106 and indices 7 to 12
        // map to 107 to 112.
        case 6:
            return MODE_BASE;
        case 7:
            return MODE_107;
        case 8:
            return MODE_108;
        case 9:
            return MODE_109;
        case 10:
            return MODE_110;
        case 11:
            return MODE_111;
        case 12:
            return MODE_112;
        default:
            return MODE_101;
        }
    }

    private final int pReverbMode(byte[] byteArray) {
        return JNIAudioKit.INSTANCE.pReverb1(54, byteArray);
    }

    private final int pReverb(byte[] byteArray, long handle) {
        return JNIAudioKit.INSTANCE.pReverb2(byteArray, handle, 47);
    }

    private final int rReverb() {
        return JNIAudioKit.INSTANCE.rReverb1(72L);
    }

    private final void rReverbV2(long handle) {
        JNIAudioKit.INSTANCE.rReverb2(79L, handle);
    }

    public final int applyReverb(byte[] byteArray) {
        // MODE_BASE is not below itself, so type 100 processes through pReverb with reverbHandle,
        // just like 101 to 112.
        if (reverbType < MODE_BASE) {
            return pReverbMode(byteArray);
        }
        return pReverb(byteArray, reverbHandle);
    }

    public final int decodeMp3(long handle, byte[] enc, byte[] src) {
        return JNIAudioKit.INSTANCE.pMp3Decoder(handle, 57, 2, enc, src);
    }

    /**
     * The returned handle is the one decodeMp3, gMp3SampleRate and rMp3Decoder take.
     */
    public final long cMp3Decoder() {
        return JNIAudioKit.INSTANCE.cMp3Decoder(53L);
    }

    public final int gMp3SampleRate(long handle) {
        return JNIAudioKit.INSTANCE.gMp3SampleRate(76L, handle);
    }

    public final void rMp3Decoder(long handle) {
        JNIAudioKit.INSTANCE.rMp3Decoder(38L, handle);
    }

    public final int getOrgDuration(String assignPath, Object assignObject) {
        // The assign type is read again on every call rather than cached here.
        int assignType = AudioConfig.getAssignType();
        return JNIAudioKit.INSTANCE.gOrgDura(assignPath, 61L, assignObject, assignType);
    }

    public final boolean extractOrgFile(String inputPath, Object filterObject, DecObj decObj, BeatCallback beatCallback) {
        int assignType = AudioConfig.getAssignType();
        return JNIAudioKit.INSTANCE.gOrgFile(79, inputPath, filterObject, assignType, decObj, beatCallback);
    }

    public final boolean getOrgMp3(String inputPath, String outputPath) {
        int assignType = AudioConfig.getAssignType();
        JNIAudioKit audioKit = JNIAudioKit.INSTANCE;
        // Unlike the other extraction calls, this one also hands the application context to native
        // code and adds no constant.
        App app = App.getContext();
        return audioKit.getOrgMp3(inputPath, outputPath, app, assignType);
    }

    public final String getOrgText(Object filterObject, String assignPath) {
        int assignType = AudioConfig.getAssignType();
        return JNIAudioKit.INSTANCE.getOrgTxt(35, filterObject, assignPath, assignType);
    }

    public final long createPitcher(int channels, int sampleRate) {
        long handle = JNIAudioKit.INSTANCE.cPitcher(7, channels, sampleRate);
        // Marks the new handle so that pPitcher runs its next call in first-buffer mode.
        pitcherFlags.put(handle, Boolean.TRUE);
        return handle;
    }

    public final int pPitcher(byte[] inputData, long handle, int size, byte[] outputData) {
        HashMap<Long, Boolean> map = pitcherFlags;
        boolean containsKey = map.containsKey(handle);
        int result = 0;
        boolean firstBuffer;
        if (containsKey) {
            firstBuffer = map.get(handle);
        } else {
            firstBuffer = false;
        }
        int processed = JNIAudioKit.INSTANCE.pPitcher(inputData, firstBuffer, 68, handle, size, outputData);
        // Trace with a 4096-byte output: while flagged, a call that fills 4096 bytes removes the
        // entry and returns 0, so that buffer is dropped, and later calls return their counts. A
        // flagged call that fills only 1024 bytes returns 1024 and keeps the flag.
        if (processed >= outputData.length && firstBuffer) {
            map.remove(Long.valueOf(handle));
        } else {
            result = processed;
        }
        return result;
    }

    public final void rPitcher(long handle) {
        JNIAudioKit.INSTANCE.rPitcher(handle, 87L);
        // Also drops the flag entry, so a released handle does not stay in the map.
        pitcherFlags.remove(Long.valueOf(handle));
    }

    public final void aPitcherScale(long handle, float frequencyScale) {
        JNIAudioKit.INSTANCE.sPitcher(20L, handle, frequencyScale);
    }

    /**
     * The returned handle is what resample and releaseResampler take.
     */
    public final long createResampler(int channelCount, int inputRate, int outputRate) {
        return JNIAudioKit.INSTANCE.cResample(93, channelCount, inputRate, outputRate);
    }

    public final int resample(byte[] input, byte[] output, long resampler, int procCnt) {
        return JNIAudioKit.INSTANCE.pResample(input, output, resampler, procCnt, 15);
    }

    public final void releaseResampler(long ptr) {
        JNIAudioKit.INSTANCE.rResample(ptr, 73L);
    }

    public final int initReverb(int rate, float level, int mode, int type) {
        LogUtil.logThreadInfo("initReverb " + type);
        // The type is recorded before the engines are created, so applyReverb picks its path from
        // it as soon as this returns.
        reverbType = type;
        // The handle-based engine is always created with two channels, whatever the type, and its
        // handle is stored rather than returned; the caller gets cReverb's result.
        reverbHandle = cReverbV2(rate, 2, type);
        return cReverb(type, level, mode, rate);
    }

    public final int releaseReverb() {
        LogUtil.logThreadInfo("releaseReverb begin");
        // Releases the handle-based engine and zeroes reverbHandle first, then the handle-free
        // one; only the second release's result is returned.
        rReverbV2(reverbHandle);
        reverbHandle = 0L;
        int result = rReverb();
        LogUtil.logThreadInfo("releaseReverb end " + result);
        return result;
    }

    public final int mixAudio(byte[] accompany, byte[] output, float accompanyVolume, byte[] rec, float recVolume, int size, float gain) {
        return JNIAudioKit.INSTANCE.mixSound(accompany, output, 93, accompanyVolume, rec, recVolume, size, gain);
    }

    public final void setReverbType(int type) {
        LogUtil.logThreadInfo("setReverbType " + type);
        // Exactly MODE_BASE makes no native call; recording it still switches applyReverb to the
        // handle path.
        if (type < MODE_BASE) {
            aReverbMode(type);
        } else if (type > MODE_BASE) {
            aReverbParam(type, reverbHandle);
        }
        reverbType = type;
    }

    private AudioProcessor() {
    }
}
