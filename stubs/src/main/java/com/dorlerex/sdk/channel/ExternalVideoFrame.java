// Stand-in for the DorleRex voice SDK's ExternalVideoFrame: a frame pushed to the engine (format 1 I420, 2 NV21, 3 NV12 in buf; 4 RGB, 5 OES textures).
package com.dorlerex.sdk.channel;

public class ExternalVideoFrame {
    public int format;
    public byte[] buf;
    public int stride;
    public int height;
    public int textureID;
    public float[] transform;
    public int cropLeft;
    public int cropTop;
    public int cropRight;
    public int cropBottom;
    public int rotation;
    public long timeStamp;
}
