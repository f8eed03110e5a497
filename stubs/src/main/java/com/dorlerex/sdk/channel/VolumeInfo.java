// Stand-in for the DorleRex voice SDK's VolumeInfo: one speaker's entry of a volume indication.
package com.dorlerex.sdk.channel;

public class VolumeInfo {
    public int uid;
    public int vad;
    public int volume;
    public String name;
}
