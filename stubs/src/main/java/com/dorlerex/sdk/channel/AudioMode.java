// Stand-in for the DorleRex voice SDK's AudioMode (the SDK and its native engine can't be had): the mode ChannelEngine.setAudioConfig hands to the engine.
package com.dorlerex.sdk.channel;

public enum AudioMode {
    AUDIO_MODE_MIX(0);

    private final int value;

    AudioMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
