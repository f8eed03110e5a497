// Stand-in for Agora's RtcEngine: the API the app calls (the methods the in-process engine has no feature for answer NOT_SUPPORTED); create() gives the in-process engine stand-in (LocalRtcEngine).
package io.agora.rtc2;

import android.content.Context;

import java.nio.ByteBuffer;

import io.agora.base.NV12Buffer;
import io.agora.base.NV21Buffer;
import io.agora.base.TextureBuffer;
import io.agora.base.VideoFrame;
import io.agora.mediaplayer.IMediaPlayerCacheManager;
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
import io.agora.rtc2.video.VideoDenoiserOptions;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import io.agora.rtc2.video.VideoSubscriptionOptions;
import io.agora.rtc2.video.VirtualBackgroundSource;
import io.agora.rtc2.video.WatermarkOptions;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.VideoCanvas;

public abstract class RtcEngine {
    /**
     * The app id is only logged and never checked; each call makes a new engine, and all engines
     * share the process-wide channels, so two of them can see each other as users.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new LocalRtcEngine(context, appId, handler);
    }

    public static String getSdkVersion() {
        return "4.2.6-local";
    }

    /**
     * Each method from here to stopPreview is overridden by LocalRtcEngine, the engine create()
     * returns, so these NOT_SUPPORTED bodies are not what the app gets.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return NOT_SUPPORTED;
    }

    public int leaveChannel() {
        return NOT_SUPPORTED;
    }

    public int renewToken(String token) {
        return NOT_SUPPORTED;
    }

    public int setChannelProfile(int profile) {
        return NOT_SUPPORTED;
    }

    public int setClientRole(int role) {
        return NOT_SUPPORTED;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return NOT_SUPPORTED;
    }

    public int setAudioProfile(int profile, int scenario) {
        return NOT_SUPPORTED;
    }

    public int setParameters(String parameters) {
        return NOT_SUPPORTED;
    }

    public int setLogFile(String filePath) {
        return NOT_SUPPORTED;
    }

    public int enableLocalAudio(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return NOT_SUPPORTED;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return NOT_SUPPORTED;
    }

    public int muteLocalVideoStream(boolean muted) {
        return NOT_SUPPORTED;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return NOT_SUPPORTED;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return NOT_SUPPORTED;
    }

    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return NOT_SUPPORTED;
    }

    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return NOT_SUPPORTED;
    }

    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return NOT_SUPPORTED;
    }

    public int setEarMonitoringAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return NOT_SUPPORTED;
    }

    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        return NOT_SUPPORTED;
    }

    public int stopAudioMixing() {
        return NOT_SUPPORTED;
    }

    public int adjustAudioMixingVolume(int volume) {
        return NOT_SUPPORTED;
    }

    public int setAudioMixingPitch(int pitch) {
        return NOT_SUPPORTED;
    }

    public int getAudioMixingDuration() {
        return NOT_SUPPORTED;
    }

    public int getAudioMixingCurrentPosition() {
        return NOT_SUPPORTED;
    }

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return NOT_SUPPORTED;
    }

    public int stopAllEffects() {
        return NOT_SUPPORTED;
    }

    public int createDataStream(DataStreamConfig config) {
        return NOT_SUPPORTED;
    }

    public int sendStreamMessage(int streamId, byte[] message) {
        return NOT_SUPPORTED;
    }

    /**
     * null rather than a player; LocalRtcEngine overrides this with its clock-driven player.
     */
    public IMediaPlayer createMediaPlayer() {
        return null;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return NOT_SUPPORTED;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return NOT_SUPPORTED;
    }

    public int stopPreview() {
        return NOT_SUPPORTED;
    }

    /** What this engine answers for the SDK's features it doesn't have: Agora's ERR_NOT_SUPPORTED. */
    public static final int NOT_SUPPORTED = -4;

    // The rest of the engine API, which the DorleRex adapter (drasara.NotificationCenter) implements; the in-process
    // engine has none of these features and answers NOT_SUPPORTED, false or null.

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return NOT_SUPPORTED;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int enableLocalVideo(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int muteRemoteVideoStream(int uid, boolean mute) {
        return NOT_SUPPORTED;
    }

    public int muteAllRemoteVideoStreams(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int switchCamera() {
        return NOT_SUPPORTED;
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int enableFaceDetection(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int setPublishAudioFrameParameters(int sampleRate, int channel, int samplePerCall) {
        return NOT_SUPPORTED;
    }

    /**
     * Empty bodies: no headset events are watched here, unlike the SDK.
     */
    public void monitorBluetoothHeadsetEvent(boolean enabled) {
    }

    public void setPreferHeadset(boolean enabled) {
    }

    public String getParameter(String parameter, String defaultValue) {
        return null;
    }

    public int setLocalRenderMode(int renderMode) {
        return NOT_SUPPORTED;
    }

    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return NOT_SUPPORTED;
    }

    /**
     * 0 with no camera; the SDK reports the camera's maximum zoom.
     */
    public float getCameraMaxZoomFactor() {
        return 0;
    }

    /**
     * false, like every camera capability check in this class; the SDK asks the device's camera.
     */
    public boolean isCameraZoomSupported() {
        return false;
    }

    public int setCameraZoomFactor(float factor) {
        return NOT_SUPPORTED;
    }

    public int stopRtmpStream(String url) {
        return NOT_SUPPORTED;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public int setCameraTorchOn(boolean isOn) {
        return NOT_SUPPORTED;
    }

    public int setCameraExposurePosition(float x, float y) {
        return NOT_SUPPORTED;
    }

    public int setCameraExposureFactor(int factor) {
        return NOT_SUPPORTED;
    }

    public int setLocalVideoMirrorMode(int mode) {
        return NOT_SUPPORTED;
    }

    /**
     * 0 here, where the SDK returns the handle of its native engine; code that hands this value to
     * native libraries gets nothing usable.
     */
    public long getNativeHandle() {
        return 0;
    }

    public void monitorHeadsetEvent(boolean enabled) {
    }

    public boolean isCameraFocusSupported() {
        return false;
    }

    public int setCameraFocusPositionInPreview(float x, float y) {
        return NOT_SUPPORTED;
    }

    public boolean isCameraAutoFocusFaceModeSupported() {
        return false;
    }

    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int setLowlightEnhanceOptions(boolean enabled, LowLightEnhanceOptions options) {
        return NOT_SUPPORTED;
    }

    public int setColorEnhanceOptions(boolean enabled, ColorEnhanceOptions options) {
        return NOT_SUPPORTED;
    }

    public int addVideoWatermark(String watermarkRenderer, WatermarkOptions options) {
        return NOT_SUPPORTED;
    }

    public int addVideoWatermark(AgoraImage watermark) {
        return NOT_SUPPORTED;
    }

    /**
     * false, the SDK's answer for a frame it did not take; every frame is refused here.
     */
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return false;
    }

    public boolean pushExternalVideoFrame(VideoFrame frame) {
        return false;
    }

    /**
     * null, where the SDK returns its effect manager; a caller that uses the result unchecked gets
     * a NullPointerException.
     */
    public IAudioEffectManager getAudioEffectManager() {
        return null;
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int muteRemoteAudioStream(int uid, boolean mute) {
        return NOT_SUPPORTED;
    }

    public int muteLocalAudioStream(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int setSubscribeAudioAllowlist(int[] uidList) {
        return NOT_SUPPORTED;
    }

    public int setSubscribeAudioBlocklist(int[] uidList) {
        return NOT_SUPPORTED;
    }

    public int setSubscribeVideoAllowlist(int[] uidList) {
        return NOT_SUPPORTED;
    }

    public int setSubscribeVideoBlocklist(int[] uidList) {
        return NOT_SUPPORTED;
    }

    public int setInEarMonitoringVolume(int volume) {
        return NOT_SUPPORTED;
    }

    public int setAudioProfile(int profile) {
        return NOT_SUPPORTED;
    }

    public int enableInEarMonitoring(boolean enabled, int includeAudioFilters) {
        return NOT_SUPPORTED;
    }

    public int enableExtension(String provider, String extension, ExtensionInfo extensionInfo, boolean enable) {
        return NOT_SUPPORTED;
    }

    public int enableExtension(String provider, String extension, boolean enable) {
        return NOT_SUPPORTED;
    }

    public int enableExtension(String provider, String extension, boolean enable, Constants.MediaSourceType type) {
        return NOT_SUPPORTED;
    }

    public int enableDualStreamMode(boolean enabled, SimulcastStreamConfig streamConfig) {
        return NOT_SUPPORTED;
    }

    public int enableDualStreamMode(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableVirtualBackground(boolean enabled, VirtualBackgroundSource backgroundSource, SegmentationProperty segproperty) {
        return NOT_SUPPORTED;
    }

    public int enableSpatialAudio(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public boolean enableHighPerfWifiMode(boolean enabled) {
        return false;
    }

    public int enableWirelessAccelerate(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableContentInspect(boolean enabled, ContentInspectConfig config) {
        return NOT_SUPPORTED;
    }

    public int enableInstantMediaRendering() {
        return NOT_SUPPORTED;
    }

    public int enableSoundPositionIndication(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableVideoImageSource(boolean enabled, ImageTrackOptions options) {
        return NOT_SUPPORTED;
    }

    public int destroyCustomVideoTrack(int videoTrackId) {
        return NOT_SUPPORTED;
    }

    public int enableEchoCancellationExternal(boolean enabled, int audioSourceDelay) {
        return NOT_SUPPORTED;
    }

    public int enableCustomAudioLocalPlayback(int trackId, boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int createCustomVideoTrack() {
        return NOT_SUPPORTED;
    }

    public int createCustomAudioTrack(Constants.AudioTrackType trackType, AudioTrackConfig config) {
        return NOT_SUPPORTED;
    }

    public int createCustomEncodedVideoTrack(EncodedVideoTrackOptions options) {
        return NOT_SUPPORTED;
    }

    public int destroyCustomAudioTrack(int trackId) {
        return NOT_SUPPORTED;
    }

    public int queryDeviceScore() {
        return NOT_SUPPORTED;
    }

    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    public boolean isCameraExposureSupported() {
        return false;
    }

    public boolean isCameraFaceDetectSupported() {
        return false;
    }

    /**
     * false whatever setEnableSpeakerphone was given, since that call keeps nothing; the SDK
     * reports the current audio route.
     */
    public boolean isSpeakerphoneEnabled() {
        return false;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int clearVideoWatermarks() {
        return NOT_SUPPORTED;
    }

    public String getExtensionProperty(String provider, String extension, ExtensionInfo extensionInfo, String key) {
        return null;
    }

    public String getExtensionProperty(String provider, String extension, String key) {
        return null;
    }

    public String getExtensionProperty(String provider, String extension, String key, Constants.MediaSourceType type) {
        return null;
    }

    public int setExtensionProperty(String provider, String extension, ExtensionInfo extensionInfo, String key, String value) {
        return NOT_SUPPORTED;
    }

    public int setExtensionProperty(String provider, String extension, String key, String value) {
        return NOT_SUPPORTED;
    }

    public int setExtensionProperty(String provider, String extension, String key, String value, Constants.MediaSourceType type) {
        return NOT_SUPPORTED;
    }

    public int getVolumeOfEffect(int soundId) {
        return NOT_SUPPORTED;
    }

    public int setVolumeOfEffect(int soundId, double volume) {
        return NOT_SUPPORTED;
    }

    public boolean isFeatureAvailableOnDevice(int type) {
        return false;
    }

    public int setEffectPosition(int soundId, int position) {
        return NOT_SUPPORTED;
    }

    public int getEffectCurrentPosition(int soundId) {
        return NOT_SUPPORTED;
    }

    public int getEffectDuration(String filePath) {
        return NOT_SUPPORTED;
    }

    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        return NOT_SUPPORTED;
    }

    public int unregisterMediaMetadataObserver(IMetadataObserver observer, int type) {
        return NOT_SUPPORTED;
    }

    public int setCloudProxy(int proxyType) {
        return NOT_SUPPORTED;
    }

    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return NOT_SUPPORTED;
    }

    public int registerVideoEncodedFrameObserver(IVideoEncodedFrameObserver observer) {
        return NOT_SUPPORTED;
    }

    public int destroyCustomEncodedVideoTrack(int videoTrackId) {
        return NOT_SUPPORTED;
    }

    public int registerVideoFrameObserver(IVideoFrameObserver observer) {
        return NOT_SUPPORTED;
    }

    public int setVoiceBeautifierPreset(int preset) {
        return NOT_SUPPORTED;
    }

    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return NOT_SUPPORTED;
    }

    public int setRemoteRenderMode(int uid, int renderMode) {
        return NOT_SUPPORTED;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return NOT_SUPPORTED;
    }

    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels, boolean localPlayback, boolean publish) {
        return NOT_SUPPORTED;
    }

    public int setExtensionProviderProperty(String provider, String key, String value) {
        return NOT_SUPPORTED;
    }

    public int setExternalVideoSource(boolean enable, boolean useTexture, Constants.ExternalVideoSourceType sourceType) {
        return NOT_SUPPORTED;
    }

    public int registerLocalUserAccount(String appId, String userAccount) {
        return NOT_SUPPORTED;
    }

    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return NOT_SUPPORTED;
    }

    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return NOT_SUPPORTED;
    }

    public int registerExtension(String provider, String extension, Constants.MediaSourceType type) {
        return NOT_SUPPORTED;
    }

    public int registerAudioSpectrumObserver(IAudioSpectrumObserver observer) {
        return NOT_SUPPORTED;
    }

    public int setVoiceConversionPreset(int preset) {
        return NOT_SUPPORTED;
    }

    public int setVoiceConversionParameters(int preset, int param1, int param2) {
        return NOT_SUPPORTED;
    }

    public int takeSnapshot(int uid, String filePath) {
        return NOT_SUPPORTED;
    }

    /**
     * 0 rather than the SDK's NTP-based wall-clock time; getCurrentMonotonicTimeInMs likewise
     * gives 0.
     */
    public long getNtpWallTimeInMs() {
        return 0;
    }

    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return NOT_SUPPORTED;
    }

    public int setRemoteVideoSubscriptionOptions(int uid, VideoSubscriptionOptions options) {
        return NOT_SUPPORTED;
    }

    public int setLogFilter(int filter) {
        return NOT_SUPPORTED;
    }

    public int setLogLevel(int level) {
        return NOT_SUPPORTED;
    }

    public int setLogFileSize(long fileSizeInKBytes) {
        return NOT_SUPPORTED;
    }

    public int writeLog(int level, String format, Object... args) {
        return NOT_SUPPORTED;
    }

    public String getAudioSessionParams() {
        return null;
    }

    public int setLocalPublishFallbackOption(int option) {
        return NOT_SUPPORTED;
    }

    public int queryScreenCaptureCapability() {
        return NOT_SUPPORTED;
    }

    public int setAudioScenario(int scenario) {
        return NOT_SUPPORTED;
    }

    public int pushReverseAudioFrame(byte[] data) {
        return NOT_SUPPORTED;
    }

    public int pushReverseAudioFrame(ByteBuffer data, int lengthInByte) {
        return NOT_SUPPORTED;
    }

    public int pushCaptureAudioFrame(ByteBuffer data, int lengthInByte) {
        return NOT_SUPPORTED;
    }

    public int pushExternalEncodedVideoFrame(ByteBuffer data, EncodedVideoFrameInfo frameInfo) {
        return NOT_SUPPORTED;
    }

    public int registerAudioEncodedFrameObserver(AudioEncodedFrameObserverConfig config, IAudioEncodedFrameObserver observer) {
        return NOT_SUPPORTED;
    }

    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return NOT_SUPPORTED;
    }

    public int pullPlaybackAudioFrame(ByteBuffer data, int lengthInByte) {
        return NOT_SUPPORTED;
    }

    public int preloadEffect(int soundId, String filePath) {
        return NOT_SUPPORTED;
    }

    public long getNativeMediaPlayer(int playerId) {
        return 0;
    }

    public IMediaPlayerCacheManager getMediaPlayerCacheManager() {
        return null;
    }

    public int getAudioTrackCount() {
        return NOT_SUPPORTED;
    }

    public int selectAudioTrack(int audioIndex) {
        return NOT_SUPPORTED;
    }

    public DeviceInfo getAudioDeviceInfo() {
        return null;
    }

    public long getCurrentMonotonicTimeInMs() {
        return 0;
    }

    public int enableAudio() {
        return NOT_SUPPORTED;
    }

    public int disableVideo() {
        return NOT_SUPPORTED;
    }

    public String getAudioOptionParams() {
        return null;
    }

    public int pushCaptureAudioFrame(byte[] data) {
        return NOT_SUPPORTED;
    }

    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        return NOT_SUPPORTED;
    }

    public int setEncryptionMode(String encryptionMode) {
        return NOT_SUPPORTED;
    }

    public int setEncryptionSecret(String secret) {
        return NOT_SUPPORTED;
    }

    public int disableAudio() {
        return NOT_SUPPORTED;
    }

    public int setDirectCdnStreamingVideoConfiguration(VideoEncoderConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int updateDirectCdnStreamingMediaOptions(DirectCdnStreamingMediaOptions options) {
        return NOT_SUPPORTED;
    }

    public int setDualStreamMode(Constants.SimulcastStreamMode mode, SimulcastStreamConfig streamConfig) {
        return NOT_SUPPORTED;
    }

    public int setDualStreamMode(Constants.SimulcastStreamMode mode) {
        return NOT_SUPPORTED;
    }

    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return NOT_SUPPORTED;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return NOT_SUPPORTED;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration relayConfig) {
        return NOT_SUPPORTED;
    }

    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration relayConfig) {
        return NOT_SUPPORTED;
    }

    public int configRhythmPlayer(AgoraRhythmPlayerConfig config) {
        return NOT_SUPPORTED;
    }

    public int startRhythmPlayer(String sound1, String sound2, AgoraRhythmPlayerConfig config) {
        return NOT_SUPPORTED;
    }

    public int stopRhythmPlayer() {
        return NOT_SUPPORTED;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions beautyOptions) {
        return NOT_SUPPORTED;
    }

    public Object placeholderGuard() {
        return null;
    }

    /**
     * Unlike the SDK's destroy, which frees the engine, this only has each engine still in the
     * list leave its channels; an engine that already called leaveChannel is skipped, and every
     * engine stays usable afterwards.
     */
    public static synchronized void destroy() {
        LocalRtcEngine.destroyAll();
    }
}
