// Stand-in for the DorleRex voice SDK's AudioQuality: the quality ChannelEngine.setAudioConfig hands to the engine.
package com.dorlerex.sdk.channel;

public enum AudioQuality {
    AUDIO_QUALITY_MUSIC_STEREO(0);

    private final int value;

    AudioQuality(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
