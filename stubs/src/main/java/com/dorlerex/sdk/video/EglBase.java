// Stand-in for the DorleRex voice SDK's EglBase: the EGL config attributes the renderers are set up with (no EGL here).
package com.dorlerex.sdk.video;

public class EglBase {
    public static final int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3038};

    /** A shared EGL context; the renderers take one or null. */
    public interface Context {
    }
}
