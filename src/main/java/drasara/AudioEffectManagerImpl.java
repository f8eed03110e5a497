package drasara;

import io.agora.rtc2.IAudioEffectManager;

/**
 * The effect manager NotificationCenter.getAudioEffectManager hands out, created once; the engine's
 * effects are played through NotificationCenter itself, so it adds nothing.
 */
public class AudioEffectManagerImpl implements IAudioEffectManager {
}
