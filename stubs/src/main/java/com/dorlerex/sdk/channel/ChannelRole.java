// Stand-in for the DorleRex voice SDK's ChannelRole: a talker speaks, an audience member only listens.
package com.dorlerex.sdk.channel;

public enum ChannelRole {
    TALKER(1),
    AUDIENCE(2);

    private final int value;

    ChannelRole(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
