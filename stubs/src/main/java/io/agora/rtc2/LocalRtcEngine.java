// Stand-in engine for Agora's native RtcEngine: channels live in this process. It takes joins, roles, mutes, volumes
// and media files as asked and calls the handlers back as the engine would (join success, user joined/offline,
// role changed, stream messages, mixing state and position, effect finished, volume indications, stats).
// There is no microphone or network audio here, so every reported volume is 0.
package io.agora.rtc2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.VideoCanvas;

class LocalRtcEngine extends RtcEngineEx {
    private static final String TAG = "LocalRtcEngine";
    /** Who is in each channel, across all engines of this process. */
    private static final Map<String, List<Member>> CHANNELS = new HashMap<>();
    private static final List<LocalRtcEngine> ENGINES = new ArrayList<>();

    static final class Member {
        final LocalRtcEngine engine;
        final String channel;
        final int uid;
        final IRtcEngineEventHandler handler;
        final long joinedAt = SystemClock.elapsedRealtime();
        boolean audioMuted;

        Member(LocalRtcEngine engine, String channel, int uid, IRtcEngineEventHandler handler) {
            this.engine = engine;
            this.channel = channel;
            this.uid = uid;
            this.handler = handler;
        }
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;
    private final Context context;
    private final Map<RtcConnection, Member> exMembers = new HashMap<>();
    private Member main;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioEnabled = true;
    private boolean remoteAudioMuted;
    private int recordingVolume = 100;
    private final Map<Integer, Integer> playbackVolumes = new HashMap<>();
    private int volumeInterval;
    private int positionInterval;
    private int nextStreamId = 1;
    private int nextPlayerId = 1;
    private String token;
    private String logFile;
    private IAudioFrameObserver audioFrameObserver;

    private volatile String mixingPath;
    private int mixingDuration;
    private long mixingStartedAt;
    private int mixingStartPos;
    private int mixingCycle;
    private int mixingVolume = 100;
    private int mixingPitch;

    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (main == null || volumeInterval <= 0) {
                return;
            }
            List<IRtcEngineEventHandler.AudioVolumeInfo> infos = new ArrayList<>();
            // Only the local user (uid 0) is listed; the SDK also reports remote speakers in a
            // separate callback, which never comes here.
            IRtcEngineEventHandler.AudioVolumeInfo self = new IRtcEngineEventHandler.AudioVolumeInfo();
            self.uid = 0;
            infos.add(self);
            main.handler.onAudioVolumeIndication(infos.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), 0);
            handler.postDelayed(this, volumeInterval);
        }
    };

    private final Runnable statsTick = new Runnable() {
        @Override
        public void run() {
            if (main == null) {
                return;
            }
            main.handler.onRtcStats(stats(main));
            handler.postDelayed(this, 2000);
        }
    };

    private final Runnable mixingTick = new Runnable() {
        @Override
        public void run() {
            if (mixingPath == null || main == null) {
                return;
            }
            int position = getAudioMixingCurrentPosition();
            if (mixingDuration > 0 && position >= mixingDuration) {
                if (mixingCycle == -1 || --mixingCycle > 0) {
                    mixingStartedAt = SystemClock.elapsedRealtime();
                    mixingStartPos = 0;
                } else {
                    mixingPath = null;
                    main.handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
                    main.handler.onAudioMixingFinished();
                    return;
                }
            }
            if (positionInterval > 0) {
                main.handler.onAudioMixingPositionChanged(position);
            }
            handler.postDelayed(this, positionInterval > 0 ? positionInterval : 100);
        }
    };

    LocalRtcEngine(Context context, String appId, IRtcEngineEventHandler eventHandler) {
        this.context = context;
        this.eventHandler = eventHandler;
        synchronized (ENGINES) {
            ENGINES.add(this);
        }
        Log.i(TAG, "created for app " + appId);
    }

    static void destroyAll() {
        List<LocalRtcEngine> engines;
        synchronized (ENGINES) {
            engines = new ArrayList<>(ENGINES);
        }
        for (LocalRtcEngine engine : engines) {
            engine.leaveChannel();
        }
    }

    /**
     * Only the duration in seconds and the member count are filled; delay and loss rates stay 0,
     * where the SDK measures them.
     */
    private static IRtcEngineEventHandler.RtcStats stats(Member member) {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - member.joinedAt) / 1000);
        synchronized (CHANNELS) {
            List<Member> members = CHANNELS.get(member.channel);
            stats.users = members == null ? 0 : members.size();
        }
        return stats;
    }

    /** Adds a member to its channel, tells it that it joined and tells both sides who else is there. */
    private void join(Member member) {
        List<Member> others;
        synchronized (CHANNELS) {
            List<Member> members = CHANNELS.get(member.channel);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(member.channel, members);
            }
            others = new ArrayList<>(members);
            members.add(member);
        }
        handler.post(() -> {
            member.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            member.handler.onJoinChannelSuccess(member.channel, member.uid, 0);
            for (Member other : others) {
                if (other.uid != member.uid) {
                    member.handler.onUserJoined(other.uid, 0);
                    other.handler.onUserJoined(member.uid, 0);
                }
            }
        });
    }

    private void leave(Member member) {
        List<Member> others;
        synchronized (CHANNELS) {
            List<Member> members = CHANNELS.get(member.channel);
            if (members == null || !members.remove(member)) {
                return;
            }
            if (members.isEmpty()) {
                CHANNELS.remove(member.channel);
            }
            others = new ArrayList<>(members);
        }
        IRtcEngineEventHandler.RtcStats stats = stats(member);
        handler.post(() -> {
            member.handler.onLeaveChannel(stats);
            member.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
            for (Member other : others) {
                other.handler.onUserOffline(member.uid, Constants.USER_OFFLINE_QUIT);
            }
        });
    }

    private List<Member> othersOf(Member member) {
        List<Member> others = new ArrayList<>();
        synchronized (CHANNELS) {
            List<Member> members = CHANNELS.get(member.channel);
            if (members != null) {
                for (Member m : members) {
                    if (m != member) {
                        others.add(m);
                    }
                }
            }
        }
        return others;
    }

    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (main != null) {
            return -17;
        }
        this.token = token;
        main = new Member(this, channelName, uid, eventHandler);
        join(main);
        handler.postDelayed(statsTick, 2000);
        if (volumeInterval > 0) {
            handler.postDelayed(volumeTick, volumeInterval);
        }
        return 0;
    }

    @Override
    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler eventHandler) {
        if (connection == null || connection.channelId == null || exMembers.containsKey(connection)) {
            return -2;
        }
        Member member = new Member(this, connection.channelId, connection.localUid, eventHandler);
        exMembers.put(connection, member);
        join(member);
        return 0;
    }

    @Override
    public int leaveChannelEx(RtcConnection connection) {
        Member member = exMembers.remove(connection);
        if (member != null) {
            leave(member);
        }
        return 0;
    }

    @Override
    public int leaveChannel() {
        handler.removeCallbacks(volumeTick);
        handler.removeCallbacks(statsTick);
        handler.removeCallbacks(mixingTick);
        mixingPath = null;
        for (Member member : new ArrayList<>(exMembers.values())) {
            leave(member);
        }
        exMembers.clear();
        if (main != null) {
            leave(main);
            main = null;
        }
        // Unlike the SDK, leaving also drops this engine from the process-wide list, so
        // RtcEngine.destroy() no longer reaches it, although the engine can still join again.
        synchronized (ENGINES) {
            ENGINES.remove(this);
        }
        return 0;
    }

    @Override
    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    /**
     * Profiles, in-ear monitoring, frame parameters and similar settings are answered with 0 and
     * change nothing here, while the SDK applies them.
     */
    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    @Override
    public int setClientRole(int role) {
        return setClientRole(role, null);
    }

    @Override
    public int setClientRole(int newRole, ClientRoleOptions options) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return -2;
        }
        int oldRole = role;
        role = newRole;
        if (main != null && oldRole != newRole) {
            Member member = main;
            handler.post(() -> member.handler.onClientRoleChanged(oldRole, newRole, options));
        }
        return 0;
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        try {
            JSONObject json = new JSONObject(parameters);
            // Only this key is read; any other parameter is accepted with 0 and ignored, while the
            // SDK applies it.
            if (json.has("rtc.audio_mixing.pos_changed_cb_interval_ms")) {
                positionInterval = json.getInt("rtc.audio_mixing.pos_changed_cb_interval_ms");
            }
            return 0;
        } catch (Exception e) {
            return -2;
        }
    }

    @Override
    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        handler.removeCallbacks(volumeTick);
        if (interval > 0 && main != null) {
            handler.postDelayed(volumeTick, interval);
        }
        return 0;
    }

    /**
     * Only stored: with no remote audio here, there is nothing to silence.
     */
    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        if (main != null) {
            for (Member other : othersOf(main)) {
                handler.post(() -> other.handler.onUserMuteVideo(main.uid, muted));
            }
        }
        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -2;
        }
        recordingVolume = volume;
        return 0;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        if (volume < 0 || volume > 100) {
            return -2;
        }
        playbackVolumes.put(uid, volume);
        return 0;
    }

    /**
     * The observer is kept but never called, since no audio frames exist here; the SDK calls it
     * with captured and played frames.
     */
    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return 0;
    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setEarMonitoringAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    static int durationOf(String path) {
        // WAV (the songs here) is read by the JDK; Robolectric's retriever knows no file's duration
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new File(path));
            if (format.getFrameLength() != AudioSystem.NOT_SPECIFIED) {
                return (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
            }
        } catch (IOException | UnsupportedAudioFileException e) {
            // not a file the JDK reads: the retriever's answer
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * http and https URLs count as readable without any request, so mixing, effects and the player
     * accept them; a local path only has to be readable.
     */
    static boolean readable(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://") || new File(path).canRead());
    }

    /**
     * loopback is ignored here; in the SDK it keeps the mixed music local instead of publishing
     * it.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (main == null) {
            return -3;
        }
        handler.removeCallbacks(mixingTick);
        if (!readable(filePath)) {
            mixingPath = null;
            handler.post(() -> eventHandler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        // Called from the app's decoder thread too: the path is set last, so a position read meanwhile sees no mixing
        // rather than a start time of zero.
        mixingPath = null;
        mixingDuration = durationOf(filePath);
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingStartPos = Math.max(0, startPos);
        mixingCycle = cycle;
        mixingPath = filePath;
        handler.post(() -> eventHandler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_STARTED_BY_USER));
        handler.postDelayed(mixingTick, positionInterval > 0 ? positionInterval : 100);
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        handler.removeCallbacks(mixingTick);
        if (mixingPath != null) {
            mixingPath = null;
            handler.post(() -> eventHandler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER));
        }
        return 0;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        if (pitch < -12 || pitch > 12) {
            return -2;
        }
        mixingPitch = pitch;
        return 0;
    }

    @Override
    public int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDuration;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        if (mixingPath == null) {
            return 0;
        }
        int position = mixingStartPos + (int) (SystemClock.elapsedRealtime() - mixingStartedAt);
        return mixingDuration > 0 ? Math.min(position, mixingDuration) : position;
    }

    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        if (!readable(filePath)) {
            return -2;
        }
        // loopCount -1, which loops until stopped in the SDK, gives max(1, 0) = 1 here, so one
        // finished callback comes after one duration; loopCount 2 gives 3, so a 1500 ms file
        // finishes after 4500 ms.
        int length = durationOf(filePath) * Math.max(1, loopCount + 1);
        handler.postDelayed(() -> eventHandler.onAudioEffectFinished(soundId), length);
        return 0;
    }

    /**
     * Finished callbacks already posted by playEffect still arrive, whereas the SDK stops the
     * playing effects.
     */
    @Override
    public int stopAllEffects() {
        return 0;
    }

    @Override
    public int createDataStream(DataStreamConfig config) {
        return main == null ? -3 : nextStreamId++;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        if (main == null || streamId <= 0 || message == null || message.length > 1024) {
            return -2;
        }
        int uid = main.uid;
        for (Member other : othersOf(main)) {
            byte[] copy = message.clone();
            handler.post(() -> other.handler.onStreamMessage(uid, streamId, copy));
        }
        return 0;
    }

    @Override
    public IMediaPlayer createMediaPlayer() {
        return new LocalMediaPlayer(handler, nextPlayerId++);
    }

    /**
     * Video views are accepted and never drawn, since there is no video here.
     */
    @Override
    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }
}
