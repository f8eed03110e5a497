/*
 * Adapts the RtcEngine API onto a ChannelEngine. An app written against RtcEngine calls these
 * overrides, which convert arguments into ChannelEngine types and forward them. In the other
 * direction, channelObserver turns ChannelEngine callbacks into IRtcEngineEventHandler events on
 * the handler given to the constructor. Most engine-backed methods take the static lock, answer -1
 * once engine is null, and otherwise return the engine's result or 0. The two directions share
 * state through fields: join and leave callbacks set localUid and notJoined, which gate
 * remote-audio muting, and setClientRole writes clientRole, which is read back when the engine
 * reports the local role change. Many overrides do no work and return a fixed 0, -1, false or
 * null.
 */
package drasara;

import android.content.Context;
import android.util.Log;

import com.dorlerex.sdk.channel.AudioMode;
import com.dorlerex.sdk.channel.AudioOutput;
import com.dorlerex.sdk.channel.AudioQuality;
import com.dorlerex.sdk.channel.ChannelEngine;
import com.dorlerex.sdk.channel.ChannelObserver;
import com.dorlerex.sdk.channel.ChannelRelayConfiguration;
import com.dorlerex.sdk.channel.ChannelRole;
import com.dorlerex.sdk.channel.DataObserver;
import com.dorlerex.sdk.channel.ExternalVideoFrame;
import com.dorlerex.sdk.channel.LogLevel;
import com.dorlerex.sdk.channel.RtcStat;
import com.dorlerex.sdk.channel.VolumeInfo;

import io.agora.base.NV12Buffer;
import io.agora.base.NV21Buffer;
import io.agora.base.TextureBuffer;
import io.agora.base.VideoFrame;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerCacheManager;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.DataStreamConfig;
import io.agora.rtc2.DeviceInfo;
import io.agora.rtc2.DirectCdnStreamingMediaOptions;
import io.agora.rtc2.EchoTestConfiguration;
import io.agora.rtc2.EncodedVideoTrackOptions;
import io.agora.rtc2.ExtensionInfo;
import io.agora.rtc2.IAudioEffectManager;
import io.agora.rtc2.IAudioEncodedFrameObserver;
import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.IDirectCdnStreamingEventHandler;
import io.agora.rtc2.IMetadataObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.LeaveChannelOptions;
import io.agora.rtc2.LocalTranscoderConfiguration;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.ScreenCaptureParameters;
import io.agora.rtc2.SimulcastStreamConfig;
import io.agora.rtc2.SpatialAudioParams;
import io.agora.rtc2.UserInfo;
import io.agora.rtc2.audio.AdvancedAudioOptions;
import io.agora.rtc2.audio.AgoraRhythmPlayerConfig;
import io.agora.rtc2.audio.AudioTrackConfig;
import io.agora.rtc2.audio.IAudioSpectrumObserver;
import io.agora.rtc2.internal.AudioEncodedFrameObserverConfig;
import io.agora.rtc2.internal.AudioRecordingConfiguration;
import io.agora.rtc2.internal.EncryptionConfig;
import io.agora.rtc2.internal.LastmileProbeConfig;
import io.agora.rtc2.live.LiveTranscoding;
import io.agora.rtc2.proxy.LocalAccessPointConfiguration;
import io.agora.rtc2.video.AgoraImage;
import io.agora.rtc2.video.AgoraVideoFrame;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.ChannelMediaInfo;
import io.agora.rtc2.video.ChannelMediaRelayConfiguration;
import io.agora.rtc2.video.CodecCapInfo;
import io.agora.rtc2.video.ColorEnhanceOptions;
import io.agora.rtc2.video.ContentInspectConfig;
import io.agora.rtc2.video.EncodedVideoFrameInfo;
import io.agora.rtc2.video.IVideoEncodedFrameObserver;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.ImageTrackOptions;
import io.agora.rtc2.video.LowLightEnhanceOptions;
import io.agora.rtc2.video.SegmentationProperty;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoDenoiserOptions;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import io.agora.rtc2.video.VideoSubscriptionOptions;
import io.agora.rtc2.video.VirtualBackgroundSource;
import io.agora.rtc2.video.WatermarkOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;

public class NotificationCenter extends RtcEngine {
    /** The constant EvlaViaState.AttackState folds into its own FLAGS. */
    public static final int FLAGS = 0;
    /**
     * Static, so every instance synchronizes on one monitor; it guards engine and the observer
     * fields in each locked method.
     */
    private static Object lock = new Object();
    /**
     * Null before the constructor succeeds and after destroyChannelEngine; locked methods test it
     * first and answer -1, or false, when it is null.
     */
    private ChannelEngine engine = null;
    /**
     * Set from onJoinSuccess and onReJoinSuccess; onNetworkStats puts it in place of uid 0, so the
     * handler sees the local uid instead of zero.
     */
    private long localUid = 0;
    /**
     * Written by setClientRole before changeRole runs, so the local branch of onRoleStatusChanged
     * reads the role that was requested.
     */
    private ChannelRole clientRole = ChannelRole.AUDIENCE;
    /**
     * Volatile because engine callbacks write it while locked API calls read it on other threads.
     * It is true until onJoinSuccess and again after onLeave, and while it is true both
     * mute-all-remote-audio methods return -1.
     */
    private volatile boolean notJoined = true;
    private Context context = null;
    /**
     * Reused across onNetworkStats calls: each remote report overwrites its fields and passes the
     * same object to the handler, so a handler that keeps the reference sees later values.
     */
    private IRtcEngineEventHandler.RemoteAudioStats remoteStats = new IRtcEngineEventHandler.RemoteAudioStats();
    /**
     * Reused in the same way as remoteStats, filled from the uid 0 branch of onNetworkStats.
     */
    private IRtcEngineEventHandler.LocalAudioStats localStats = new IRtcEngineEventHandler.LocalAudioStats();
    /**
     * Every channelObserver callback calls this without a null test, so the constructor's handler
     * argument must be non-null.
     */
    private IRtcEngineEventHandler eventHandler = null;
    private IAudioEffectManager effectManager = null;
    /**
     * Set by registerVideoFrameObserver and read by VideoFrameObserverAdapter on each query, so it
     * may be null and can change after the adapter is registered.
     */
    private IVideoFrameObserver appVideoObserver = null;
    private VideoFrameObserverAdapter videoFrameAdapter = null;
    /**
     * Defaults to 48000 Hz, 2 channels, samples -1. registerAudioFrameObserver turns a samples
     * count of 0 or below into a buffer length of 0 and divides by channels when sizing frames, so
     * channels must stay above zero.
     */
    private AudioParams recordParams = AudioParams.defaultParams();
    /**
     * Playback counterpart of recordParams, with the same defaults and the same use in
     * registerAudioFrameObserver.
     */
    private AudioParams playbackParams = AudioParams.defaultParams();

    /**
     * Registered with the engine in place of the app's IVideoFrameObserver. It answers the three
     * preference queries from appVideoObserver, or false, false and 0 when none is set. Its frame
     * callbacks return false and do not reach appVideoObserver.
     */
    private class VideoFrameObserverAdapter extends com.dorlerex.sdk.channel.IVideoFrameObserver {

        @Override
        public boolean getMirrorApplied() {
            if (appVideoObserver != null)
                return appVideoObserver.getMirrorApplied();
            else
                return false;
        }

        @Override
        public boolean getRotationApplied() {
            if (appVideoObserver != null)
                return appVideoObserver.getRotationApplied();
            else
                return false;
        }

        @Override
        public int getVideoFormatPreference() {
            if (appVideoObserver != null)
                return appVideoObserver.getVideoFormatPreference();
            else
                return 0;
        }

        /**
         * Neither this callback nor the other two frame callbacks convert the frame or call the
         * app observer; each one returns false.
         */
        @Override
        public boolean onCaptureVideoFrame(BufferVideoFrame videoFrame) {
            return false;
        }

        @Override
        public boolean onRenderVideoFrame(int uid, BufferVideoFrame videoFrame) {
            return false;
        }

        @Override
        public boolean onCaptureVideoFrame(com.dorlerex.sdk.video.VideoFrame videoFrame) {
            return false;
        }
    }


    /**
     * Value holder for the PCM format of the record and playback data observers. samples is a
     * per-callback frame count, and a value of 0 or below means no fixed length.
     */
    public static class AudioParams {
        public int sampleRate;
        public int channels;
        public int samples;

        public AudioParams(int sampleRate, int channels, int samples) {
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.samples = samples;
        }

        public static AudioParams defaultParams() {
            // 48000 Hz stereo; samples -1 makes registerAudioFrameObserver pass a buffer length of
            // 0 to the engine.
            return new AudioParams(48000, 2, -1);
        }

        @Override
        public String toString() {
            // For the defaults this yields AudioParams{sampleRate=48000, channels=2, samples=-1}.
            final StringBuilder sb = new StringBuilder("AudioParams{");
            sb.append("sampleRate=").append(sampleRate);
            sb.append(", channels=").append(channels);
            sb.append(", samples=").append(samples);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Created by field initialization, so it exists before the constructor body hands it to
     * ChannelEngine.GetChannelInstance. Each callback translates its arguments, such as long uids
     * narrowed to int and SDK role and state codes, into the matching IRtcEngineEventHandler
     * event.
     */
    private ChannelObserver channelObserver = new ChannelObserver() {
        @Override
        public void onError(final int error, final String errorText) {
            // errorText is dropped; only the numeric code reaches the handler.
            eventHandler.onError(error);
        }

        @Override
        public void onChannelRelayStateChanged(final int state, final int code) {
            // state and code pass through unchanged, so the handler receives the engine's own
            // relay codes.
            eventHandler.onChannelMediaRelayStateChanged(state, code);
        }

        @Override
        public void onConnectionBreak() {
            eventHandler.onConnectionInterrupted();
        }

        @Override
        public void onConnectionLost() {
            eventHandler.onConnectionLost();
        }

        @Override
        public void onEffectFinished(int soundId) {
            eventHandler.onAudioEffectFinished(soundId);
        }

        // Route changes are not reported, and the next two local-frame callbacks are likewise
        // accepted and discarded.
        @Override
        public void onAudioRouteChanged(int route) {

        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed, String reason) {

        }

        @Override
        public void onFirstLocalVideoFramePublished(int elapsed, String reason) {

        }

        @Override
        public void onFirstRemoteVideoDecoded(long uid, int width, int height, int elapsed, String info) {
            Log.d("TAGTAG", "onFirstRemoteVideoDecoded: ");
            // The (int) cast keeps the low 32 bits of the long uid, so a uid above
            // Integer.MAX_VALUE reaches the handler as a different, possibly negative, value;
            // every uid cast below narrows the same way.
            eventHandler.onFirstRemoteVideoDecoded((int) uid, width, height, elapsed);
        }

        @Override
        public void onFirstRemoteVideoFrame(long uid, int width, int height, int elapsed, String info) {
            Log.d("TAGTAG", "onFirstRemoteVideoFrame: " + uid);
            eventHandler.onFirstRemoteVideoFrame((int) uid, width, height, elapsed);
        }

        @Override
        public void onJoinFail(int code, String message) {
            // maps join failure codes to RTC error codes
            switch (code) {
                // Five failure codes share handler error 17, -7 gives 4 and -3 gives 110. Any
                // other code, positive ones included, produces no handler callback.
                case -9:
                case -6:
                case -5:
                case -4:
                case -2:
                    eventHandler.onError(17);
                    break;
                case -7:
                    eventHandler.onError(4);
                    break;
                case -3:
                    eventHandler.onError(110);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onJoinSuccess(String channelName, long uid, ChannelRole role, boolean videoAvail, String info) {
            Log.d("qtt_rtc", "onJoinSuccess roomId:" + channelName + "   uid:" + uid + "  role:" + role + "  ");
            // localUid and notJoined are updated before the handler runs, so a handler that calls
            // muteAllRemoteAudioStreams from onJoinChannelSuccess already passes the notJoined
            // test; elapsed is reported as 0.
            localUid = uid;
            notJoined = false;
            eventHandler.onJoinChannelSuccess(channelName, (int) uid, 0);
        }

        @Override
        public void onLeave() {
            // Setting notJoined first makes the mute-all-remote-audio methods refuse again; the
            // handler gets a freshly built RtcStats that nothing fills in.
            notJoined = true;
            eventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }

        @Override
        public void onMuteStatusChanged(long uid, boolean mute, String info) {
            // uid 0 is the local user here, so local mute changes are not reported through
            // onUserMuteAudio.
            if (uid != 0) {
                eventHandler.onUserMuteAudio((int) uid, mute);
            }
        }

        @Override
        public void onNetworkStats(long uid, int uplink, int downline, RtcStat stats, String info) {
            // uid 0 marks the local user and is replaced with localUid: after joining as 1234, a
            // report for uid 0 arrives as onNetworkQuality(1234, uplink, downline). This test uses
            // the narrowed int value, while the branch below tests the full long.
            eventHandler.onNetworkQuality((int) uid == 0 ? (int) localUid : (int) uid, uplink, downline);
            if (uid == 0) {
                localStats.sentBitrate = stats.mRttAverage;
                localStats.sentSampleRate = stats.mJitter;
                eventHandler.onLocalAudioStats(localStats);

                IRtcEngineEventHandler.RtcStats rtcStats = new IRtcEngineEventHandler.RtcStats();
                // Half the average round trip serves as last-mile delay: an RTT of 80 gives 40,
                // and integer division makes 81 give 40 as well.
                rtcStats.lastmileDelay = stats.mRttAverage / 2;
                rtcStats.rxPacketLossRate = stats.mDownLossRate;
                rtcStats.txPacketLossRate = stats.mUpLossRate;
                // A new RtcStats is built for each report, unlike the reused local and remote
                // audio stats objects.
                eventHandler.onRtcStats(rtcStats);
            } else {
                remoteStats.audioLossRate = stats.mUpLossRate;
                remoteStats.jitterBufferDelay = stats.mJitter;
                remoteStats.networkTransportDelay = stats.mRttAverage;
                remoteStats.receivedBitrate = stats.hashCode();
                // The uid is set last, and then the shared remoteStats object goes to the handler.
                remoteStats.uid = (int) uid;
                eventHandler.onRemoteAudioStats(remoteStats);
            }
        }

        @Override
        public void onOtherJoin(long uid, ChannelRole role, boolean hasVideo, String info) {
            // Only talkers are announced. An audience member joining produces no onUserJoined,
            // just as onOtherLeave reports only talkers leaving.
            if (role == ChannelRole.TALKER) {
                eventHandler.onUserJoined((int) uid, 0);
            }
        }

        @Override
        public void onOtherLeave(long uid, ChannelRole role, String info) {
            Log.d("qtt_rtc", "onOtherLeave " + uid);
            if (role == ChannelRole.TALKER) {
                eventHandler.onUserOffline((int) uid, 0);
            }
        }

        @Override
        public void onReJoinSuccess(String channelName, long uid, ChannelRole role, boolean videoAvail, String info) {
            // Unlike onJoinSuccess, this leaves notJoined untouched, so a rejoin after onLeave
            // keeps the mute-all-remote-audio methods refusing.
            Log.d("qtt_rtc", "onJoinSuccess roomId:" + channelName + "   uid:" + uid + "  role:" + role + "  ");
            localUid = uid;
            eventHandler.onRejoinChannelSuccess(channelName, (int) uid, 0);
        }

        @Override
        public void onRoleStatusChanged(long uid, ChannelRole role, String info) {
            // A remote user who becomes a talker is reported as joining (reason 1), and any other
            // remote role change as going offline (reason 2). This keeps talkers as the only
            // visible users.
            if (uid != 0) {
                // 别人的变化
                if (role == ChannelRole.TALKER) {
                    eventHandler.onUserJoined((int) uid, 1);
                } else {
                    eventHandler.onUserOffline((int) uid, 2);
                }
            } else {
                // 自己的变化
                int v = clientRole.value();
                v += 1;
                if (v == 1) { // switch to talker
                    eventHandler.onClientRoleChanged(2, v, null);
                } else { // switch to audience
                    eventHandler.onClientRoleChanged(1, v, null);
                }
            }
        }

        @Override
        public void onSoundStateChanged(int state) {
            Log.d("qtt_log", "onSoundStateChanged: " + state);
            // States 0 to 3 map in order onto mixing state codes 710, 711, 713 and 714, each with
            // reason 0. State 4 becomes onAudioMixingFinished, and any other state is only logged.
            switch (state) {
                case 0:
                    eventHandler.onAudioMixingStateChanged(710, 0);
                    break;
                case 1:
                    eventHandler.onAudioMixingStateChanged(711, 0);
                    break;
                case 2:
                    eventHandler.onAudioMixingStateChanged(713, 0);
                    break;
                case 3:
                    eventHandler.onAudioMixingStateChanged(714, 0);
                    break;
                case 4:
                    eventHandler.onAudioMixingFinished();
                    break;
            }
        }

        @Override
        public void onTalkingVolumeIndication(VolumeInfo[] infos, int count) {
            // Empty reports are dropped, so the handler never receives a zero-length array.
            if (count < 1) {
                return;
            }
            // Only the first count entries are read, so infos must hold at least count elements or
            // the loop throws ArrayIndexOutOfBoundsException; each entry is copied into a new
            // AudioVolumeInfo, and totalVolume is reported as 0.
            IRtcEngineEventHandler.AudioVolumeInfo[] as = new IRtcEngineEventHandler.AudioVolumeInfo[count];
            for (int i = 0; i < count; ++i) {
                IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                VolumeInfo vi = infos[i];
                info.uid = (int) vi.uid;
                info.vad = vi.vad;
                info.volume = vi.volume;
                as[i] = info;
            }
            eventHandler.onAudioVolumeIndication(as, 0);
        }

        @Override
        public void onUserEnableLocalVideo(long uid, boolean enabled, String info) {
            // The trailing info string is dropped here and in the two video callbacks below.
            eventHandler.onUserEnableLocalVideo((int) uid, enabled);
        }

        @Override
        public void onUserEnableVideo(long uid, boolean enabled, String info) {
            eventHandler.onUserEnableVideo((int) uid, enabled);
        }

        @Override
        public void onUserMuteVideo(long uid, boolean enabled, String info) {
            eventHandler.onUserMuteVideo((int) uid, enabled);
        }

        @Override
        public void onWarning(int code, String info) {
            // As in onError, only the numeric code is forwarded.
            eventHandler.onWarning(code);
        }
    };

    /**
     * Construction runs under the static lock, so it is serialized with every locked method of any
     * instance. The engine receives channelObserver. If GetChannelInstance returns null,
     * construction ends in an exception before eventHandler and effectManager are set.
     */
    public NotificationCenter(Context context, String appID, IRtcEngineEventHandler _eventHandler)
            throws Exception {
        synchronized (lock) {
            if (engine != null) {
                throw new Exception("Qtt已经初始化");
            }
            this.context = context;
            engine = ChannelEngine.GetChannelInstance(context, appID, channelObserver);
            if (engine == null) {
                throw new Exception("Qtt初始化失败");
            }
            eventHandler = _eventHandler;
            // getAudioEffectManager returns this same object for the life of the instance.
            effectManager = new AudioEffectManagerImpl();
        }
    }

    /** The engine underneath, for the audio data observers AgoraVoice sets on it. */
    public ChannelEngine getChannelEngine() {
        // Returns null once destroyChannelEngine has run.
        synchronized (lock) {
            return engine;
        }
    }

    /**
     * Tears the engine down through ChannelEngine.Destroy; afterwards every call that needs the
     * engine answers -1, and a new NotificationCenter may be created.
     */
    public void destroyChannelEngine() {
        synchronized (lock) {
            if (engine != null) {
                // Destroy is a static call on ChannelEngine rather than a call on this instance;
                // nulling engine under the same lock orders the teardown against locked calls
                // already in progress.
                ChannelEngine.Destroy();
                engine = null;
            }
        }
    }

    /**
     * Returns a filesystem path for a bundled asset by copying it once into the app's files
     * directory; for asset "a.bin" the path is getFilesDir() + "/a.bin". A file already at that
     * path is returned as it is, whatever its contents, and an IOException during open, read or
     * write yields null.
     */
    private String resolveAssetPath(Context context, String asset) {
        String path = context.getFilesDir() + "/" + asset;
        try {
            File f = new File(path);
            if (f.exists()) {
                return path;
            }
            InputStream is1 = context.getAssets().open(asset);
            FileOutputStream os = new FileOutputStream(path);
            // Copies in 4096-byte chunks; read returns -1 at end of stream, and each write uses
            // only the rl bytes actually read.
            byte[] bs = new byte[4096];
            int rl = 0;
            while ((rl = is1.read(bs)) != -1) {
                os.write(bs, 0, rl);
            }
            os.flush();
            os.close();
            is1.close();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas canvas) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            if (canvas == null) {
                // A null canvas is not rejected; it is forwarded as a null view with uid -1 and
                // fixed render and mirror values.
                return engine.setupRemoteVideo(null, -1L, 1, 0);
            } else {
                return engine.setupRemoteVideo(canvas.view, canvas.uid, canvas.renderMode, canvas.mirrorMode);
            }
        }
    }

    @Override
    public int setupLocalVideo(VideoCanvas canvas) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            if (canvas == null) {
                // As with remote video, a null canvas is forwarded as a null view with fixed
                // render and mirror values.
                return engine.setupLocalVideo(null, 1, 0);
            } else {
                return engine.setupLocalVideo(canvas.view, canvas.renderMode, canvas.mirrorMode);
            }
        }
    }

    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        // Always -1; setVideoEncoderConfiguration is the path that reaches the engine.
        return -1;
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Copies dimensions, frame rates, bitrates and the mirror mode's numeric value into
            // the SDK's own configuration. config, its dimensions and its mirrorMode must be
            // non-null, or a NullPointerException is thrown inside the lock.
            com.dorlerex.sdk.channel.VideoEncoderConfiguration sdkCfg = new com.dorlerex.sdk.channel.VideoEncoderConfiguration();
            sdkCfg.dimensions.height = config.dimensions.height;
            sdkCfg.dimensions.width = config.dimensions.width;
            sdkCfg.frameRate = config.frameRate;
            sdkCfg.minFrameRate = config.minFrameRate;
            sdkCfg.bitrate = config.bitrate;
            sdkCfg.minBitrate = config.minBitrate;
            sdkCfg.mirrorMode = config.mirrorMode.getValue();
            engine.setVideoEncoderConfiguration(sdkCfg);
            // The engine's return value is not used; 0 is reported whenever engine exists.
            return 0;
        }
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.enableLocalVideo(enabled);
        }
    }

    @Override
    public int muteRemoteVideoStream(int uid, boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.muteRemoteVideoStream(uid, mute);
        }
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.muteLocalVideoStream(mute);
        }
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.muteAllRemoteVideoStreams(mute);
        }
    }

    @Override
    public int switchCamera() {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.switchCamera();
        }
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        // Returns -1 without touching the engine, whereas setDefaultMuteAllRemoteAudioStreams
        // forwards to it.
        return -1;
    }

    @Override
    public int setParameters(String parameters) {
        return -1;
    }

    @Override
    public int enableFaceDetection(boolean enabled) {
        return -1;
    }

    @Override
    public int setPublishAudioFrameParameters(int sampleRate, int channel, int samplePerCall) {
        // Accepted and ignored: audio observers take their formats from recordParams and
        // playbackParams, which this method does not change.
        return 0;
    }

    @Override
    public void monitorBluetoothHeadsetEvent(boolean enabled) {
    }

    @Override
    public void setPreferHeadset(boolean enabled) {
    }

    @Override
    public String getParameter(String parameter, String defaultValue) {
        // Returns null, not defaultValue, for every parameter.
        return null;
    }

    @Override
    public int setLocalRenderMode(int renderMode) {
        return 0;
    }

    @Override
    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return 0;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        // Unlike the locked methods, this call and the other camera zoom, torch, exposure-position
        // and focus calls read engine without the lock or a null test. They must run between
        // construction and destroyChannelEngine, or they throw NullPointerException.
        return engine.getCameraMaxZoomFactor();
    }

    @Override
    public boolean isCameraZoomSupported() {
        return engine.isCameraZoomSupported();
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return engine.setCameraZoomFactor(factor);
    }

    @Override
    public int stopRtmpStream(String url) {
        return 0;
    }

    @Override
    public boolean isCameraTorchSupported() {
        return engine.isCameraTorchSupported();
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return engine.setCameraTorchOn(isOn);
    }

    @Override
    public int setCameraExposurePosition(float x, float y) {
        return engine.setCameraExposurePosition(x, y);
    }

    @Override
    public int setCameraExposureFactor(int factor) {
        // The exposure factor is accepted and ignored; only the exposure position reaches the
        // engine.
        return 0;
    }

    @Override
    public int setLocalVideoMirrorMode(int mode) {
        return 0;
    }

    @Override
    public long getNativeHandle() {
        // Returns -1 in place of a native handle.
        return -1;
    }

    @Override
    public void monitorHeadsetEvent(boolean enabled) {
    }

    @Override
    public boolean isCameraFocusSupported() {
        return engine.isCameraFocusSupported();
    }

    @Override
    public int setCameraFocusPositionInPreview(float x, float y) {
        return engine.setCameraFocusPositionInPreview(x, y);
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        return engine.isCameraAutoFocusFaceModeSupported();
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return engine.setCameraAutoFocusFaceModeEnabled(enabled);
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        // Camera capture configuration is not forwarded and answers -1.
        return -1;
    }

    @Override
    public int setLowlightEnhanceOptions(boolean enabled, LowLightEnhanceOptions options) {
        return 0;
    }

    @Override
    public int setColorEnhanceOptions(boolean enabled, ColorEnhanceOptions options) {
        return 0;
    }

    @Override
    public int addVideoWatermark(String watermarkRenderer, WatermarkOptions options) {
        return 0;
    }

    @Override
    public int addVideoWatermark(AgoraImage watermark) {
        return 0;
    }

    /**
     * Copies the app's raw frame into an ExternalVideoFrame field by field. Returns true only when
     * the engine accepts the frame with 0, and false when engine is null.
     */
    @Override
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        synchronized (lock) {
            if (engine == null) {
                return false;
            }
            ExternalVideoFrame extFrame = new ExternalVideoFrame();
            extFrame.buf = frame.buf;
            extFrame.height = frame.height;
            // OES texture, 2D texture, NV21 and I420 map to the engine's own format codes
            if (frame.format == 11) {
                extFrame.format = 5;
            } else if (frame.format == 10) {
                extFrame.format = 4;
            } else if (frame.format == 3) {
                extFrame.format = 2;
            } else if (frame.format == 1) {
                extFrame.format = 1;
            }
            // A format outside the four mapped codes leaves extFrame.format at the value
            // ExternalVideoFrame starts with, and the frame is still pushed.
            extFrame.rotation = frame.rotation;
            extFrame.cropBottom = frame.cropBottom;
            extFrame.cropLeft = frame.cropLeft;
            extFrame.cropRight = frame.cropRight;
            extFrame.cropTop = frame.cropTop;
            extFrame.textureID = frame.textureID;
            extFrame.stride = frame.stride;
            extFrame.timeStamp = frame.timeStamp;
            extFrame.transform = frame.transform;

            int ret = engine.pushExternalVideoFrame(extFrame);
            return ret == 0;
        }
    }

    @Override
    public boolean pushExternalVideoFrame(VideoFrame frame) {
        synchronized (lock) {
            if (engine == null) {
                return false;
            }

            // A frame without a buffer ends the push with false before any conversion.
            VideoFrame.Buffer buffer = frame.getBuffer();
            if (buffer == null) {
                return false;
            }

            boolean ret = false;
            ExternalVideoFrame extFrame = new ExternalVideoFrame();
            // Each branch fills format plus either a texture id and transform or a byte array. A
            // buffer type matching no branch, or a TextureBuffer of another texture type, is still
            // pushed with only the shared fields that are set after the branches.
            if (buffer instanceof TextureBuffer) {
                TextureBuffer textureBuffer = (TextureBuffer) buffer;
                if (textureBuffer.getType() == VideoFrame.TextureBuffer.Type.OES) {
                    extFrame.format = 5;
                    extFrame.textureID = textureBuffer.getTextureId();
                    extFrame.transform = textureBuffer.getTransformMatrixArray();
                } else if (textureBuffer.getType() == VideoFrame.TextureBuffer.Type.RGB) {
                    extFrame.format = 4;
                    extFrame.textureID = textureBuffer.getTextureId();
                    extFrame.transform = textureBuffer.getTransformMatrixArray();
                }
            } else if (buffer instanceof NV21Buffer) {
                NV21Buffer nv21Buffer = (NV21Buffer) buffer;
                try {
                    // The backing array is read from the buffer's private data field by
                    // reflection. Any exception from the lookup or the access is swallowed, which
                    // leaves format and buf unset by this branch while the push continues.
                    Field mField = nv21Buffer.getClass().getDeclaredField("data");
                    mField.setAccessible(true);
                    byte[] data = (byte[]) mField.get(nv21Buffer);
                    extFrame.format = 2;
                    extFrame.buf = data;
                } catch (Exception e) {
                }
            } else if (buffer instanceof NV12Buffer) {
                NV12Buffer nv12Buffer = (NV12Buffer) buffer;
                try {
                    // Uses the same reflective read as the NV21 branch, tagged with format 3.
                    Field mField = nv12Buffer.getClass().getDeclaredField("data");
                    mField.setAccessible(true);
                    byte[] data = (byte[]) mField.get(nv12Buffer);
                    extFrame.format = 3;
                    extFrame.buf = data;
                } catch (Exception e) {
                }
            } else if (buffer instanceof VideoFrame.I420Buffer) {
                VideoFrame.I420Buffer i420s = (VideoFrame.I420Buffer) buffer;
                extFrame.format = 1;
                ByteBuffer y = i420s.getDataY();
                ByteBuffer u = i420s.getDataU();
                ByteBuffer v = i420s.getDataV();
                // Packs the three planes into one I420 array. For 640x480, bufSize is 307200 and
                // the array is 460800 bytes; U is copied to offset 307200 and V to offset 384000,
                // 76800 bytes each. ByteBuffer.get advances each plane's position and throws
                // BufferUnderflowException if a plane holds fewer bytes than requested.
                int bufSize = i420s.getWidth() * i420s.getHeight();
                byte[] rawBytes = new byte[bufSize * 3 / 2];
                int bufOffset = 0;
                y.get(rawBytes, bufOffset, bufSize);
                bufOffset += bufSize;
                u.get(rawBytes, bufOffset, bufSize / 4);
                bufOffset += bufSize / 4;
                v.get(rawBytes, bufOffset, bufSize / 4);
                extFrame.buf = rawBytes;
            }

            // These fields are set for every branch: stride is the buffer width in pixels, and all
            // crops are reset to 0, so the whole buffer is used.
            extFrame.rotation = frame.getRotation();
            extFrame.stride = buffer.getWidth();
            extFrame.height = buffer.getHeight();
            extFrame.cropTop = 0;
            extFrame.cropRight = 0;
            extFrame.cropLeft = 0;
            extFrame.cropBottom = 0;

            int err = engine.pushExternalVideoFrame(extFrame);
            if (err == 0) {
                ret = true;
            }

            return ret;
        }
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        synchronized (lock) {
            // Returns the instance built in the constructor, even after destroyChannelEngine.
            return effectManager;
        }
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Refused until onJoinSuccess has run and again after onLeave; the engine call's
            // result is not used, and success is reported as 0.
            if (notJoined) {
                return -1;
            }
            engine.setDefaultMuteAllRemoteAudio(mute);
            return 0;
        }
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            if (notJoined) {
                return -1;
            }
            // Same join requirement as the default variant above, and again the engine's result is
            // replaced by 0.
            engine.muteAllRemoteAudio(mute);
            return 0;
        }
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Has no notJoined test, unlike the mute-all variants, and replaces the engine's
            // result with 0.
            engine.muteRemoteAudio(uid, mute);
            return 0;
        }
    }

    @Override
    public int muteLocalAudioStream(boolean mute) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // The result is replaced by 0; setClientRole also unmutes local audio when switching
            // to talker, which overrides a mute set here.
            engine.muteLocalAudio(mute);
            return 0;
        }
    }

    @Override
    public int setSubscribeAudioAllowlist(int[] uidList) {
        // The subscribe allow and block lists are accepted and ignored; each one returns 0.
        return 0;
    }

    @Override
    public int setSubscribeAudioBlocklist(int[] uidList) {
        return 0;
    }

    @Override
    public int setSubscribeVideoAllowlist(int[] uidList) {
        return 0;
    }

    @Override
    public int setSubscribeVideoBlocklist(int[] uidList) {
        return 0;
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.setInEarMonitoringVolume(volume);
        }
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Both profile and scenario are ignored: every call sets the same music-stereo quality
            // with mix mode and returns the engine's result.
            int ret = engine.setAudioConfig(AudioQuality.AUDIO_QUALITY_MUSIC_STEREO, AudioMode.AUDIO_MODE_MIX);
            return ret;
        }
    }

    @Override
    public int setAudioProfile(int profile) {
        // The single-argument overload does not reach the engine and reports 0.
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled, int includeAudioFilters) {
        // This overload returns 0 without enabling monitoring; only enableInEarMonitoring(boolean)
        // forwards to the engine.
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.enableInEarMonitoring(enabled);
        }
    }

    @Override
    public int enableExtension(String provider, String extension, ExtensionInfo extensionInfo, boolean enable) {
        // Extension, dual-stream and the feature switches that follow are accepted and ignored and
        // return 0, except those that return -1 or false to refuse.
        return 0;
    }

    @Override
    public int enableExtension(String provider, String extension, boolean enable) {
        return 0;
    }

    @Override
    public int enableExtension(String provider, String extension, boolean enable, Constants.MediaSourceType type) {
        return 0;
    }

    @Override
    public int enableDualStreamMode(boolean enabled, SimulcastStreamConfig streamConfig) {
        return 0;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    @Override
    public int enableWebSdkInteroperability(boolean enabled) {
        return -1;
    }

    @Override
    public int enableVirtualBackground(boolean enabled, VirtualBackgroundSource backgroundSource, SegmentationProperty segproperty) {
        return 0;
    }

    @Override
    public int enableSpatialAudio(boolean enabled) {
        return 0;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enabled) {
        return false;
    }

    @Override
    public int enableWirelessAccelerate(boolean enabled) {
        return 0;
    }

    @Override
    public int enableContentInspect(boolean enabled, ContentInspectConfig config) {
        return 0;
    }

    @Override
    public int enableInstantMediaRendering() {
        return 0;
    }

    @Override
    public int enableSoundPositionIndication(boolean enabled) {
        return -1;
    }

    @Override
    public int enableVideoImageSource(boolean enabled, ImageTrackOptions options) {
        return 0;
    }

    @Override
    public int destroyCustomVideoTrack(int videoTrackId) {
        return 0;
    }

    @Override
    public int enableEchoCancellationExternal(boolean enabled, int audioSourceDelay) {
        return 0;
    }

    @Override
    public int enableCustomAudioLocalPlayback(int trackId, boolean enabled) {
        return 0;
    }

    @Override
    public int createCustomVideoTrack() {
        return 0;
    }

    @Override
    public int createCustomAudioTrack(Constants.AudioTrackType trackType, AudioTrackConfig config) {
        return 0;
    }

    @Override
    public int createCustomEncodedVideoTrack(EncodedVideoTrackOptions options) {
        return 0;
    }

    @Override
    public int destroyCustomAudioTrack(int trackId) {
        return 0;
    }

    @Override
    public int queryDeviceScore() {
        return 0;
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        // Like the other camera queries above, this call is unlocked and unchecked; the two
        // queries below answer false without asking the engine.
        return engine.isCameraExposurePositionSupported();
    }

    @Override
    public boolean isCameraExposureSupported() {
        return false;
    }

    @Override
    public boolean isCameraFaceDetectSupported() {
        return false;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // Reads the static AudioOutput state, so it answers even when engine is null and takes no
        // lock.
        return AudioOutput.isSpeaker();
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // The engine's result is discarded, and 0 is reported after the lock is released.
            engine.setSpeakerOn(enabled);
        }
        return 0;
    }

    @Override
    public int clearVideoWatermarks() {
        return 0;
    }

    @Override
    public String getExtensionProperty(String provider, String extension, ExtensionInfo extensionInfo, String key) {
        return null;
    }

    @Override
    public String getExtensionProperty(String provider, String extension, String key) {
        return null;
    }

    @Override
    public String getExtensionProperty(String provider, String extension, String key, Constants.MediaSourceType type) {
        return null;
    }

    @Override
    public int setExtensionProperty(String provider, String extension, ExtensionInfo extensionInfo, String key, String value) {
        return 0;
    }

    @Override
    public int setExtensionProperty(String provider, String extension, String key, String value) {
        return 0;
    }

    @Override
    public int setExtensionProperty(String provider, String extension, String key, String value, Constants.MediaSourceType type) {
        return 0;
    }

    @Override
    public int getVolumeOfEffect(int soundId) {
        // Effect volume, position and duration calls here do not reach the engine; each one
        // returns 0.
        return 0;
    }

    @Override
    public int setVolumeOfEffect(int soundId, double volume) {
        return 0;
    }

    @Override
    public boolean isFeatureAvailableOnDevice(int type) {
        return false;
    }

    @Override
    public int setEffectPosition(int soundId, int position) {
        return 0;
    }

    @Override
    public int getEffectCurrentPosition(int soundId) {
        return 0;
    }

    @Override
    public int getEffectDuration(String filePath) {
        return 0;
    }

    @Override
    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        // Metadata observers are refused with -1, while unregistering reports 0.
        return -1;
    }

    @Override
    public int unregisterMediaMetadataObserver(IMetadataObserver observer, int type) {
        return 0;
    }

    @Override
    public int setCloudProxy(int proxyType) {
        return 0;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int registerVideoEncodedFrameObserver(IVideoEncodedFrameObserver observer) {
        return 0;
    }

    @Override
    public int destroyCustomEncodedVideoTrack(int videoTrackId) {
        return 0;
    }

    @Override
    public int renewToken(String token) {
        // Token renewal is refused with -1.
        return -1;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        return 0;
    }

    @Override
    public int registerVideoFrameObserver(IVideoFrameObserver observer) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // A new adapter is registered on every call. It reads appVideoObserver when queried,
            // so passing null still registers an adapter, which then answers with the defaults.
            appVideoObserver = observer;
            videoFrameAdapter = new VideoFrameObserverAdapter();
            return engine.registerVideoFrameObserver(videoFrameAdapter);
        }
    }

    @Override
    public int setVoiceBeautifierPreset(int preset) {
        return 0;
    }

    @Override
    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode) {
        // The two-argument form returns -1; only the overload with a mirror mode reaches the
        // engine.
        return -1;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            return engine.setRemoteRenderMode(uid, renderMode, mirrorMode);
        }
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels, boolean localPlayback, boolean publish) {
        return 0;
    }

    @Override
    public int setExtensionProviderProperty(String provider, String key, String value) {
        return 0;
    }

    @Override
    public int setExternalVideoSource(boolean enable, boolean useTexture, Constants.ExternalVideoSourceType sourceType) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }

            // sourceType is not forwarded; only the enable and texture flags reach the engine.
            return engine.setExternalVideoSource(enable, useTexture);
        }
    }

    @Override
    public int registerLocalUserAccount(String appId, String userAccount) {
        // User accounts are refused with -1, and the two user-info lookups return 0 without
        // filling userInfo.
        return -1;
    }

    @Override
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return 0;
    }

    @Override
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return 0;
    }

    @Override
    public int registerExtension(String provider, String extension, Constants.MediaSourceType type) {
        return 0;
    }

    @Override
    public int registerAudioSpectrumObserver(IAudioSpectrumObserver observer) {
        return 0;
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver audioFrameObserver) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }

            // A null observer detaches both directions by passing null observers with the current
            // formats and a length of 0, then returns 0.
            if (audioFrameObserver == null) {
                engine.setRecordDataObserver(null, recordParams.sampleRate, recordParams.channels, 0);
                engine.setPlaybackDataObserver(null, playbackParams.sampleRate, playbackParams.channels, 0);
                return 0;
            }

            // The buffer length is samples * 2 when samples is positive and 0 otherwise: samples
            // 960 gives 1920, and the default -1 gives 0.
            int rdbufferlen = recordParams.samples > 0 ? recordParams.samples * 2 : 0;
            int pbbufferlen = playbackParams.samples > 0 ? playbackParams.samples * 2 : 0;
            engine.setRecordDataObserver(new DataObserver() {
                @Override
                public boolean onData(ByteBuffer buffer, int bufferLen) {
                    // bufferLen is divided by channels and by 2, the bytes per sample also passed
                    // to the observer, to get samples per channel: 3840 bytes of stereo give 960,
                    // which is 20 ms at 48000 Hz. The params fields are read on each callback
                    // rather than captured at registration.
                    int dataLen = bufferLen / recordParams.channels / 2;
                    // The channel name is passed as empty and the uid as -1, with wall-clock
                    // milliseconds as the timestamp; the observer's boolean goes back to the
                    // engine.
                    return audioFrameObserver.onRecordAudioFrame("", -1, dataLen, 2, recordParams.channels, recordParams.sampleRate, buffer, System.currentTimeMillis(), -1);
                }
            }, recordParams.sampleRate, recordParams.channels, rdbufferlen);

            engine.setPlaybackDataObserver(new DataObserver() {
                @Override
                public boolean onData(ByteBuffer buffer, int bufferLen) {
                    int dataLen = bufferLen / playbackParams.channels / 2;
                    return audioFrameObserver.onPlaybackAudioFrame("", -1, dataLen, 2, playbackParams.channels, playbackParams.sampleRate, buffer, System.currentTimeMillis(), -1);
                }
            }, playbackParams.sampleRate, playbackParams.channels, pbbufferlen);
        }
        // Reached only on the non-null path; the results of the two engine registrations are not
        // checked.
        return 0;
    }

    @Override
    public int setVoiceConversionPreset(int preset) {
        return 0;
    }

    @Override
    public int setVoiceConversionParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int takeSnapshot(int uid, String filePath) {
        return 0;
    }

    @Override
    public int setClientRole(int roleType) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Any roleType other than CLIENT_ROLE_BROADCASTER, unknown values included, becomes
            // AUDIENCE.
            ChannelRole role = ChannelRole.AUDIENCE;
            if (roleType == Constants.CLIENT_ROLE_BROADCASTER) {
                role = ChannelRole.TALKER;
            }
            clientRole = role;

            // Local audio is unmuted before changeRole, so a new talker starts unmuted whatever
            // muteLocalAudioStream set earlier.
            if (clientRole == ChannelRole.TALKER) {
                engine.muteLocalAudio(false);
            }
            int ret = engine.changeRole(clientRole);
            return ret;
        }
    }

    @Override
    public long getNtpWallTimeInMs() {
        return 0;
    }

    @Override
    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return -1;
    }

    @Override
    public int setRemoteVideoSubscriptionOptions(int uid, VideoSubscriptionOptions options) {
        return 0;
    }

    @Override
    public int setLogFilter(int filter) {
        // Works without an engine because SetLogLevel is static. LOG_FILTER_INFO maps to
        // LOG_MESSAGE and LOG_FILTER_CRITICAL to LOG_FATAL; a value matching none of the six
        // returns -1 and leaves the level unchanged.
        LogLevel level = LogLevel.LOG_OFF;
        boolean hasFind = true;
        if (filter == Constants.LOG_FILTER_OFF) {
            level = LogLevel.LOG_OFF;
        } else if (filter == Constants.LOG_FILTER_DEBUG) {
            level = LogLevel.LOG_DEBUG;
        } else if (filter == Constants.LOG_FILTER_INFO) {
            level = LogLevel.LOG_MESSAGE;
        } else if (filter == Constants.LOG_FILTER_WARN) {
            level = LogLevel.LOG_WARNING;
        } else if (filter == Constants.LOG_FILTER_ERROR) {
            level = LogLevel.LOG_ERROR;
        } else if (filter == Constants.LOG_FILTER_CRITICAL) {
            level = LogLevel.LOG_FATAL;
        } else {
            hasFind = false;
        }

        if (hasFind) {
            ChannelEngine.SetLogLevel(level);
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int setLogFile(String filePath) {
        // Static and unlocked, so it can be called with no engine; it always reports 0.
        ChannelEngine.SetLogFile(filePath);
        return 0;
    }

    @Override
    public int setLogLevel(int level) {
        // setLogLevel and setLogFileSize are ignored; only setLogFilter changes the engine's log
        // level.
        return 0;
    }

    @Override
    public int setLogFileSize(long fileSizeInKBytes) {
        return 0;
    }

    @Override
    public int writeLog(int level, String format, Object... args) {
        return 0;
    }

    @Override
    public String getAudioSessionParams() {
        return null;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    @Override
    public int queryScreenCaptureCapability() {
        return 0;
    }

    @Override
    public int setAudioScenario(int scenario) {
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    @Override
    public IMediaPlayer createMediaPlayer() {
        // No media player is provided; callers get null and must not dereference it.
        return null;
    }

    @Override
    public int pushReverseAudioFrame(byte[] data) {
        return 0;
    }

    @Override
    public int pushReverseAudioFrame(ByteBuffer data, int lengthInByte) {
        return 0;
    }

    @Override
    public int pushCaptureAudioFrame(ByteBuffer data, int lengthInByte) {
        return 0;
    }

    @Override
    public int pushExternalEncodedVideoFrame(ByteBuffer data, EncodedVideoFrameInfo frameInfo) {
        return 0;
    }

    @Override
    public int registerAudioEncodedFrameObserver(AudioEncodedFrameObserverConfig config, IAudioEncodedFrameObserver observer) {
        return 0;
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return 0;
    }

    @Override
    public int pullPlaybackAudioFrame(ByteBuffer data, int lengthInByte) {
        return 0;
    }

    @Override
    public int preloadEffect(int soundId, String filePath) {
        return 0;
    }

    @Override
    public long getNativeMediaPlayer(int playerId) {
        return 0;
    }

    @Override
    public IMediaPlayerCacheManager getMediaPlayerCacheManager() {
        return null;
    }

    @Override
    public int getAudioTrackCount() {
        return 0;
    }

    @Override
    public int selectAudioTrack(int audioIndex) {
        return 0;
    }

    @Override
    public DeviceInfo getAudioDeviceInfo() {
        return null;
    }

    @Override
    public long getCurrentMonotonicTimeInMs() {
        return 0;
    }

    @Override
    public int enableAudio() {
        // Enabling and disabling audio both return -1, while disableVideo below forwards to the
        // engine.
        return -1;
    }

    @Override
    public int disableVideo() {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // The engine's result is discarded, and 0 is returned after the lock is released.
            engine.disableVideo();
        }
        return 0;
    }

    @Override
    public String getAudioOptionParams() {
        return null;
    }

    @Override
    public int pushCaptureAudioFrame(byte[] data) {
        return 0;
    }

    @Override
    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        // Encryption settings are accepted and ignored; each one returns 0.
        return 0;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return 0;
    }

    @Override
    public int disableAudio() {
        return -1;
    }

    @Override
    public int setDirectCdnStreamingVideoConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    @Override
    public int updateDirectCdnStreamingMediaOptions(DirectCdnStreamingMediaOptions options) {
        return 0;
    }

    @Override
    public int setDualStreamMode(Constants.SimulcastStreamMode mode, SimulcastStreamConfig streamConfig) {
        return 0;
    }

    @Override
    public int setDualStreamMode(Constants.SimulcastStreamMode mode) {
        return 0;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    @Override
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration relayConfig) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Each map entry becomes a ChannelInfo under the map key, holding the entry's own
            // channelName and token: an entry "b" with channelName "b" and token t gives
            // setDestChannelInfo("b", new ChannelInfo("b", t)). An empty map sends an empty
            // configuration, and a null map throws NullPointerException.
            ChannelRelayConfiguration config = new ChannelRelayConfiguration();
            Map<String, ChannelMediaInfo> channelInfos = relayConfig.getDestChannelMediaInfos();
            if (!channelInfos.isEmpty()) {
                for (String channelName : channelInfos.keySet()) {
                    ChannelMediaInfo chinfo = channelInfos.get(channelName);
                    ChannelRelayConfiguration.ChannelInfo chInfo = new ChannelRelayConfiguration.ChannelInfo(chinfo.channelName, chinfo.token);
                    config.setDestChannelInfo(channelName, chInfo);
                }
            }
            int ret = engine.startChannelRelay(config);
            return ret;
        }
    }

    @Override
    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration relayConfig) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Uses the same conversion as startChannelMediaRelay and sends it through
            // updateChannelRelay.
            ChannelRelayConfiguration config = new ChannelRelayConfiguration();
            Map<String, ChannelMediaInfo> channelInfos = relayConfig.getDestChannelMediaInfos();
            if (!channelInfos.isEmpty()) {
                for (String channelName : channelInfos.keySet()) {
                    ChannelMediaInfo chinfo = channelInfos.get(channelName);
                    ChannelRelayConfiguration.ChannelInfo chInfo = new ChannelRelayConfiguration.ChannelInfo(chinfo.channelName, chinfo.token);
                    config.setDestChannelInfo(channelName, chInfo);
                }
            }
            int ret = engine.updateChannelRelay(config);
            return ret;
        }
    }

    @Override
    public int configRhythmPlayer(AgoraRhythmPlayerConfig config) {
        // Rhythm player calls are accepted and ignored.
        return 0;
    }

    @Override
    public int startRhythmPlayer(String sound1, String sound2, AgoraRhythmPlayerConfig config) {
        return 0;
    }

    @Override
    public int stopRhythmPlayer() {
        return 0;
    }

    @Override
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions beautyOptions) {
        synchronized (lock) {
            if (engine == null) {
                return -1;
            }
            // Copies the five level fields one to one into the SDK's options. beautyOptions must
            // be non-null even when enabled is false.
            com.dorlerex.sdk.channel.BeautyOptions options = new com.dorlerex.sdk.channel.BeautyOptions();
            options.lightening = beautyOptions.lighteningLevel;
            options.redness = beautyOptions.rednessLevel;
            options.sharpness = beautyOptions.sharpnessLevel;
            options.smoothness = beautyOptions.smoothnessLevel;
            options.lighteningContrast = beautyOptions.lighteningContrastLevel;
            int ret = engine.setBeautyEffectOptions(enabled, options);
            return ret;
        }
    }

    @Override
    public SetAdvancedAudioOptions placeholderGuard() {
        return null;
    }
}
