// Stand-in for Cocos2d-x's Cocos2dxAudioFocusManager: asks Android for music audio focus while the game runs.
package org.cocos2dx.lib;

import android.content.Context;
import android.media.AudioManager;

public class Cocos2dxAudioFocusManager {
    /**
     * Focus changes are ignored here, whereas the engine's listener passes them to native code to
     * pause and resume its audio.
     */
    private static final AudioManager.OnAudioFocusChangeListener LISTENER = focusChange -> { };

    public static boolean registerAudioFocusListener(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.requestAudioFocus(LISTENER, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public static void unregisterAudioFocusListener(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(LISTENER);
        }
    }
}
