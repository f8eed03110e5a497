// Stand-in for Agora's ChannelMediaOptions: the fields the app sets for a connection.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Integer publishMediaPlayerId;
    public Boolean enableAudioRecordingOrPlayout;
    public Integer clientRoleType;
}
