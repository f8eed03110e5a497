// Stand-in for Agora's io.agora.rtc2.Constants: the values the app passes and compares.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int AUDIO_MIXING_STATE_PLAYING = 710;
    public static final int AUDIO_MIXING_STATE_PAUSED = 711;
    public static final int AUDIO_MIXING_STATE_STOPPED = 713;
    public static final int AUDIO_MIXING_STATE_FAILED = 714;
    public static final int AUDIO_MIXING_REASON_CAN_NOT_OPEN = 701;
    public static final int AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    public static final int AUDIO_MIXING_REASON_STARTED_BY_USER = 724;
    public static final int AUDIO_MIXING_REASON_STOPPED_BY_USER = 726;
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    public static final int LOG_FILTER_OFF = 0;
    public static final int LOG_FILTER_DEBUG = 0x080f;
    public static final int LOG_FILTER_INFO = 0x000f;
    public static final int LOG_FILTER_WARN = 0x000e;
    public static final int LOG_FILTER_ERROR = 0x000c;
    public static final int LOG_FILTER_CRITICAL = 0x0008;

    /** Types the engine API's signatures name (drasara.NotificationCenter implements them). */
    public enum MediaSourceType { PRIMARY_CAMERA_SOURCE }

    /**
     * This enum, and the two below, keep only one constant each, where Agora's have more, such as
     * AUDIO_TRACK_DIRECT and ENCODED_VIDEO_FRAME.
     */
    public enum AudioTrackType { AUDIO_TRACK_MIXABLE }

    public enum ExternalVideoSourceType { VIDEO_FRAME }

    public enum SimulcastStreamMode { AUTO_SIMULCAST_STREAM }
}
