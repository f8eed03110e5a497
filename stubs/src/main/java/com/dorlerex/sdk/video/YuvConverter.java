// Stand-in for the DorleRex voice SDK's YuvConverter: reads textures back to YUV on the GPU, which this machine has not; the texture buffers keep it only.
package com.dorlerex.sdk.video;

public class YuvConverter {
    private boolean released;

    /** Frees the converter; a converter once released is not used again. */
    public void release() {
        released = true;
    }
}
