// Stand-in for Agora's RtcEngine: the API the app calls; create() gives the in-process engine stand-in (LocalRtcEngine).
package io.agora.rtc2;

import android.content.Context;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.VideoCanvas;

public abstract class RtcEngine {
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new LocalRtcEngine(context, appId, handler);
    }

    public static String getSdkVersion() {
        return "4.2.6-local";
    }

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int uid);

    public abstract int leaveChannel();

    public abstract int renewToken(String token);

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int setClientRole(int role, ClientRoleOptions options);

    public abstract int setAudioProfile(int profile, int scenario);

    public abstract int setParameters(String parameters);

    public abstract int setLogFile(String filePath);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustUserPlaybackSignalVolume(int uid, int volume);

    public abstract int registerAudioFrameObserver(IAudioFrameObserver observer);

    public abstract int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract int setEarMonitoringAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos);

    public abstract int stopAudioMixing();

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract int setAudioMixingPitch(int pitch);

    public abstract int getAudioMixingDuration();

    public abstract int getAudioMixingCurrentPosition();

    public abstract int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    public abstract int stopAllEffects();

    public abstract int createDataStream(DataStreamConfig config);

    public abstract int sendStreamMessage(int streamId, byte[] message);

    public abstract IMediaPlayer createMediaPlayer();

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int stopPreview();

    public static synchronized void destroy() {
        LocalRtcEngine.destroyAll();
    }
}
