/*
 * Writes an MP4 through JNIMp4Kit: openMp4 takes the file name, tracks are added, audio and video
 * data are written, and closeMp4 ends it. No handle passes between these calls, so the file state
 * lives on the native side. Every method is synchronized on the single instance, so threads cannot
 * interleave calls into that state.
 */
package com.fensalin.singlite.jniuse;

import com.fensalin.singlite.jni.JNIMp4Kit;

public final class Mp4Muxer {
    public static final Mp4Muxer INSTANCE = new Mp4Muxer();

    private Mp4Muxer() {}

    public final synchronized int addAudioTrack(byte[] data, int sampleRate, int channels) {
        return JNIMp4Kit.INSTANCE.aAudioTrack(data, sampleRate, 68, channels);
    }

    public final synchronized int addVideoTrack(int width, int height, byte[] data, float bitRate, int frameRate) {
        return JNIMp4Kit.INSTANCE.aVideoTrack(width, height, 0.1663264f, data, bitRate, frameRate);
    }

    public final synchronized int openMp4(String fileName) {
        return JNIMp4Kit.INSTANCE.cMp4Coder(fileName, 55L);
    }

    public final synchronized int closeMp4() {
        return JNIMp4Kit.INSTANCE.rMp4Coder(61);
    }

    public final synchronized int writeAudioData(long length, byte[] buffer, int dataLength) {
        return JNIMp4Kit.INSTANCE.wAudioData(length, buffer, dataLength, 72L);
    }

    public final synchronized int writeVideoData(int type, byte[] data, long frameCount) {
        return JNIMp4Kit.INSTANCE.wVideoData(type, 0.039683998f, data, frameCount);
    }
}
