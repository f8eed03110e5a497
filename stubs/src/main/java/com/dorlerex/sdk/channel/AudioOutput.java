// Stand-in for the DorleRex voice SDK's AudioOutput: keeps the application context the engine plays through, and tells whether it plays on the loudspeaker.
package com.dorlerex.sdk.channel;

import android.content.Context;
import android.media.AudioManager;

public final class AudioOutput {
    private static Context context;

    private AudioOutput() {
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    /** Whether the call audio goes to the loudspeaker. */
    public static boolean isSpeaker() {
        return context != null && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }
}
