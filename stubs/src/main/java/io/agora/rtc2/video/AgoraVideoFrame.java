// Stand-in for Agora's AgoraVideoFrame: an external frame's bytes or texture as the DorleRex adapter reads it.
package io.agora.rtc2.video;

public class AgoraVideoFrame {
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
