// Stand-in for the DorleRex voice SDK's AudioOutput: keeps the application context the engine plays through.
package com.dorlerex.sdk.channel;

import android.content.Context;

public final class AudioOutput {
    private static Context context;

    private AudioOutput() {
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }
}
