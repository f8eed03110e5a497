/*
 * Exposes one audio-channel API over two backends and routes each call by the type field: 0 goes
 * to an AgoraImpl owned by this manager, 1 goes to the AgoraVoice singleton. type is read on every
 * call, so setType should come first; changing it later redirects later calls but moves no state
 * between backends. setListener creates the AccDecoder that sendStream feeds; each string it
 * delivers is passed to handleSource, which starts mixing on the active backend. The last join's
 * token and scene are kept so joinChannel(cid) can rejoin under another channel.
 */
package agora;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import agora.voice.AccDecoder;
import agora.voice.AgoraVoice;
import agora.voice.BaseAgoraEngine;

public class RadioManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager; the
     * public constructor still allows other, separate instances.
     */
    private static volatile RadioManager instance;
    /**
     * 0 selects agoraImpl and 1 selects AgoraVoice; only setType changes it.
     */
    private int type = 0;
    private AccDecoder streamLoader;
    private AgoraImpl agoraImpl;
    /**
     * -1 when not in role 1; otherwise the time of the first setRole(1) call.
     */
    private long roleStartTime = -1;
    private boolean localAudioEnabled;
    /**
     * Returned by getScene and reset to 0 by leaveChannel, unlike joinScene.
     */
    private int scene;
    private boolean autoSwitch = false;
    /** The channel, token and scene of the last join; only the channel is cleared by leaveChannel. */
    private String channelName;
    private String token;
    private int joinScene;

    public RadioManager() {
        agoraImpl = new AgoraImpl();
    }

    public static RadioManager getInstance() {
        if (instance == null) {
            synchronized (RadioManager.class) {
                if (instance == null) {
                    instance = new RadioManager();
                }
            }

        }
        return instance;
    }

    public void setProfile(int profile) {
        if (type == 0) {
            agoraImpl.setVoiceVolume(profile);
        } else {
            AgoraVoice.getInstance().setEffectMode(profile);
        }
    }

    public boolean setRole(int role) {
        Log.e("radioImpl", "setRole role--" + role);
        if (role == 1) {
            // A repeated setRole(1) keeps the earlier start time; any other role resets it to -1.
            if (roleStartTime == -1) {
                roleStartTime = System.currentTimeMillis();
            }
        } else {
            roleStartTime = -1;
        }
        return type == 0 ? agoraImpl.setClientRole(role, null) : AgoraVoice.getInstance().setClientRole(role);
    }

    public void setType(String type) {
        // Any other string, including null, gives 0: setType(null) selects agoraImpl.
        this.type = "qtt".equals(type) ? 1 : 0;
        Log.e("radioImpl", "setType--" + this.type);
    }

    private Unit handleSource(String source) {
        // Reads type when the decoder delivers, not when the loader was created.
        if (type == 0) {
            agoraImpl.startMixingWithVolumes(source);
        } else {
            AgoraVoice.getInstance().startMixingAndSync(source);
        }
        return null;
    }

    public void setPan(float left, float right) {
        if (type == 0) {
            agoraImpl.setMixGains(left, right);
        } else {
            AgoraVoice.getInstance().setGains(left, right);
        }
    }

    @Deprecated
    public void sendStream(String data, boolean single, long interval, long frameSize) {
        // Does nothing until setListener has created a loader, or after destroy has cleared it.
        if (streamLoader != null) {
            streamLoader.startDecoding(data, single, interval, frameSize);
        }
    }

    public void setToken(String s) {
        if (type == 0) {
            agoraImpl.renewToken(s);
        } else {
            AgoraVoice.getInstance().renewToken(s);
        }
    }

    public void startAudio() {
        if (type == 0) {
            agoraImpl.resetBuffers();
        } else {
            AgoraVoice.getInstance().clearBuffers();
        }
    }

    public void stopAudio() {
        // Cancels the loader but keeps it, unlike destroy, which releases and clears it.
        if (streamLoader != null) {
            streamLoader.cancel();
        }

        if (type == 0) {
            agoraImpl.stopAudioMixing();
        } else {
            AgoraVoice.getInstance().stopMixing();
        }
    }

    public void setAudioMix(int vol1, int vol2) {
        if (type == 0) {
            agoraImpl.setRemotePlaybackVolume(vol1, vol2);
        } else {
            AgoraVoice.getInstance().setUserVolume(vol1, vol2);
        }
    }

    public void setAudioRoute(int routing, int profile) {
        if (type == 0) {
            agoraImpl.createNativeHandle(routing, profile);
        } else {
            AgoraVoice.getInstance().createNativeHandle(routing, profile);
        }
    }


    public void destroy() {
        if (streamLoader != null) {
            streamLoader.release();
            // Cleared so sendStream and stopAudio skip the released loader until setListener makes
            // a new one.
            streamLoader = null;
        }

        if (type == 0) {
            agoraImpl.reset();
        } else {
            AgoraVoice.getInstance().release();
        }

        localAudioEnabled = false;
    }

    public void enableEngine() {
        if (type == 0) {
            agoraImpl.releaseNativeHandle();
        } else {
            AgoraVoice.getInstance().destroyNativeHandle();
        }
    }

    public void stopAllEffects() {
        // Goes to agoraImpl whatever the type, as does playEffect below.
        agoraImpl.stopAllEffects();
    }

    public void playEffect(String path) {
        agoraImpl.playEffect(path);
    }

    public void muteLocalAudio(boolean value) {
        if (type == 0) {
            agoraImpl.setInEarMonitoring(value);
        } else {
            AgoraVoice.getInstance().setInEarMonitoring(value);
        }
    }

    public int getState() {
        // Returns the active backend's mixing position; getQuality below returns its mixing
        // duration.
        return type == 0 ? agoraImpl.getMixingPosition() : AgoraVoice.getInstance().getMixingPosition();
    }

    public int getQuality() {
        return type == 0 ? agoraImpl.getMixingDuration() : AgoraVoice.getInstance().getMixingDuration();
    }

    public String getTypeName() {
        return type == 1 ? "qtt" : "agora";
    }

    public int getScene() {
        return scene;
    }


    public void setListener(BaseAgoraEngine.AgoraEventListener listener) {
        // Releases the previous loader first so only one is live at a time.
        if (streamLoader != null) {
            streamLoader.release();
        }
        this.streamLoader = new AccDecoder(new Function1<String, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(String it) {
                handleSource(it);
                return kotlin.Unit.INSTANCE;
            }
        });
        if (type == 0) {
            agoraImpl.setListener(listener);
        } else {
            AgoraVoice.getInstance().init(listener);
        }
    }

    public void setEffect(int name, float param1, int param2, int param3) {
        if (type == 0) {
            agoraImpl.setVoiceEffect(name, param1, param2, param3);
        } else {
            AgoraVoice.getInstance().setVoiceEffect(name, param1, param2, param3);
        }
    }


    public void joinChannel(String token, String cid, int scene) {
        Log.e("radioImpl", "joinChannel--" + type + " scene=" + scene);
        // scene is set both for getScene and as joinScene, which survives leaveChannel.
        this.scene = scene;
        this.token = token;
        this.joinScene = scene;
        this.channelName = cid;
        if (type == 0) {
            agoraImpl.startJoin(token, cid, null, scene);
        } else {
            AgoraVoice.getInstance().joinChannel(token, cid, scene);
        }
    }

    public void leaveChannel() {
        Log.e("radioImpl", "leaveChannel--" + type + " scene=" + scene);
        if (type == 0) {
            agoraImpl.leaveChannel();
        } else {
            AgoraVoice.getInstance().leaveChannel();
        }
        scene = 0;
        channelName = null;
    }

    /** The channel joined last, null when none or after leaveChannel. */
    public String getChannelName() {
        return channelName;
    }

    /** Moves to another channel with the token and scene of the last join. */
    public void joinChannel(String cid) {
        // Before any join, token is null and joinScene is 0, and those are passed.
        joinChannel(token, cid, joinScene);
    }

    public boolean enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        // The flag is stored before the backend call and set back to false by destroy.
        return type == 0 ? agoraImpl.muteAllRemoteAudio(enabled) : AgoraVoice.getInstance().muteAllRemoteAudio(enabled);
    }

    public void setPublishing(boolean publishing) {
        // Same as setPlaybackState with autoSwitch true.
        RadioManager.this.setPlaybackState(publishing, true);
    }

    public void setPlaybackState(boolean playing, boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
        if (type == 0) {
            agoraImpl.setMute(playing);
        } else {
            AgoraVoice.getInstance().setLocalAudioMuted(playing);
        }
    }

    public void setSourceUrl(String url) {
        if (type == 0) {
            agoraImpl.startMixing(url);
        } else {
            AgoraVoice.getInstance().startMixing(url);
        }
    }

    public void pause() {
        if (type == 0) {
            agoraImpl.clearVoiceEffect();
        } else {
            AgoraVoice.getInstance().resetVoiceEffect();
        }
    }

    public void resume() {
        if (type == 0) {
            agoraImpl.resetBuffers();
        } else {
            AgoraVoice.getInstance().clearBuffers();
        }
    }

    public void setNetworkSource(String url) {
        // With type 1 this does nothing.
        if (type == 0) {
            agoraImpl.startAudioMixing(url);
        }
    }

    public void setSpeakerVolume(int volume) {
        if (type == 0) {
            agoraImpl.setRecordingVolume(volume);
        } else {
            AgoraVoice.getInstance().setRecordingVolume(volume);
        }
    }

    public void setMicVolume(int volume) {
        if (type == 0) {
            agoraImpl.setMixingVolume(volume);
        } else {
            AgoraVoice.getInstance().setMixingVolume(volume);
        }
    }

    public void setPlayoutVolume(int value) {
        if (type == 0) {
            agoraImpl.adjustVolume(value);
        } else {
            // With type 1 the value goes to the mixing pitch rather than a volume.
            AgoraVoice.getInstance().setMixingPitch(value);
        }
    }
}
