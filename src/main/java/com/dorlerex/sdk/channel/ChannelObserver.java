package com.dorlerex.sdk.channel;

/**
 * Channel event callbacks. Every method is abstract, so an implementation must define all of them,
 * even as empty bodies. Events tied to a channel carry its name as the last String argument.
 * onConnectionLost, onConnectionBreak, onError, onWarning, onAudioRouteChanged,
 * onTalkingVolumeIndication, onLeave, onEffectFinished, onChannelRelayStateChanged and
 * onSoundStateChanged carry no channel name. User IDs are long throughout, except in
 * IVideoFrameObserver.onRenderVideoFrame, which takes an int uid.
 */
public interface ChannelObserver {

    /**
     * Occurs when the connection to the channel is lost.
     */
    void onConnectionLost();

    /**
     * Occurs when the connection is broken.
     */
    void onConnectionBreak();

    /**
     * Occurs when the local user joins the channel.
     *
     * @param channel The channel name.
     * @param uid     ID of the local user.
     */
    void onJoinSuccess(String channel, long uid, ChannelRole role, boolean muted, String uri);

    /**
     * Occurs when the local user re-joins the channel after a disconnection.
     *
     * @param channel The channel name.
     * @param uid     User uid
     */
    void onReJoinSuccess(String channel, long uid, ChannelRole role, boolean muted, String uri);

    /**
     * Occurs when local user join channel failed.
     *
     * @param errCode error code
     * @param channel channel name
     */
    void onJoinFail(int errCode, String channel);

    /**
     * Occurs when a remote user joins the channel.
     *
     * @param uid     ID of the user joining the channel.
     */
    void onOtherJoin(long uid, ChannelRole role, boolean muted, String channel);

    /**
     * Occurs when a remote user leaves the channel.
     *
     * @param uid ID of the user leaving the channel.
     */
    void onOtherLeave(long uid, ChannelRole role, String channel);

    /**
     * Occurs when role status of a user changed.
     */
    void onRoleStatusChanged(long uid, ChannelRole role, String channel);

    /**
     * SDK error and warning
     */
    void onError(int errCode, String msg);

    /**
     * Reports a warning as a code and a message, in the same form as onError.
     */
    void onWarning(int warnCode, String msg);

    /**
     * Reports the network statistics of a user.
     *
     * @param uid    User ID.
     */
    void onNetworkStats(long uid, int rxQuality, int txQuality, RtcStat stat, String channel);

    /**
     * Occurs when the first local video frame is displayed/rendered on the local video view.
     *
     * @param width   Width (pixels) of the video stream.
     * @param height  Height (pixels) of the video stream.
     */
    void onFirstLocalVideoFrame(int width, int height, int elapsed, String channel);

    /**
     * Occurs when the first video frame is published.
     */
    void onFirstLocalVideoFramePublished(int elapsed, String channel);

    /**
     * Occurs when the first remote video frame is received and decoded.
     *
     * @param uid     User ID of the remote user sending the video stream.
     * @param width   Width (pixels) of the video stream.
     * @param height  Height (pixels) of the video stream.
     */
    void onFirstRemoteVideoDecoded(long uid, int width, int height, int elapsed, String channel);

    /**
     * Occurs when the first remote video frame is rendered.
     *
     * @param uid     User ID of the remote user sending the video stream.
     * @param width   Width (pixels) of the video stream.
     * @param height  Height (pixels) of the video stream.
     */
    void onFirstRemoteVideoFrame(long uid, int width, int height, int elapsed, String channel);

    /**
     * Reports the volume of the talking users.
     *
     * @param speakers    Volume info of each speaker.
     * @param totalVolume The total volume.
     */
    void onTalkingVolumeIndication(VolumeInfo speakers[], int totalVolume);

    /**
     * Occurs when the audio mute state of a user changed.
     *
     * @param uid        The user ID.
     * @param muted      Whether the user mutes audio.
     */
    void onMuteStatusChanged(long uid, boolean muted, String channel);

    /**
     * Occurs when the audio playback route changed.
     *
     * @param routing Audio output routing.
     */
    void onAudioRouteChanged(int routing);

    /**
     * Occurs when a remote user enables or disables video.
     *
     * @param uid      The remote user ID.
     */
    void onUserEnableVideo(long uid, boolean enabled, String channel);

    /**
     * enable video state of a remote user.
     *
     * @param uid           The remote user ID.
     * @param enabled       enable or mute video.
     */
    void onUserEnableLocalVideo(long uid, boolean enabled, String channel);

    /**
     * mute video state of a remote user.
     *
     * @param uid           The remote user ID.
     * @param muted         mute or unmute video.
     */
    void onUserMuteVideo(long uid, boolean muted, String channel);

    /**
     * Occurs when the local user leaves the channel.
     */
    void onLeave();

    /**
     * Callback when the channel effect play finished
     *
     * @param soundId the effect's id
     */
    void onEffectFinished(int soundId);

    /**
     * Returns current mediarelay state
     *
     * @param state     the relay state
     * @param reason    the reason of the state change
     */
    void onChannelRelayStateChanged(int state,int reason);

    /**
     * Reports a sound state as a bare int with no channel or user attached.
     */
    void onSoundStateChanged(int state);
}
