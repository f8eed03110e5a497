/*
 * Wraps one Agora RtcEngine for a voice room. createEngine builds it once and registers this
 * object as its audio frame observer; prepareJoin and leaveChannelBasic bracket a channel session;
 * the other methods forward settings to the engine and do nothing while it is null. The record and
 * ear-monitoring callbacks rewrite each 16-bit PCM frame in place: they apply mixGain with clip
 * protection, run a native reverb when voiceVolume is not 100, and on the record path mix in bytes
 * queued in mixBuffer. configLock guards the reverb settings shared between setter threads and the
 * audio callbacks, and leaveLock serializes teardown.
 */
package agora.voice;

import android.util.Log;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.jniuse.AudioProcessor;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.DataStreamConfig;
import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineEx;
import io.agora.rtc2.video.VideoCanvas;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import agora.MediaPlayerController;

import app.audio.decode.RingBuffer;

import app.util.LogUtil;
import app.util.ThreadPools;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.diagnostics.ReportUtil;

import kotlin.text.StringsKt;

import analytics.ByteUtils;
import kotlin.concurrent.ThreadsKt;

public abstract class BaseAgoraEngine implements IAudioFrameObserver {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_CHANNEL_COUNT;
    public static boolean debugEnabled;
    public static final int TIMEOUT_MS;
    private RtcEngine engine;
    /**
     * Starts true; prepareJoin pushes the remembered value to the engine, and leaveChannelBasic
     * resets it to true.
     */
    private boolean localVideoMuted = true;
    private String channelKey;
    private String channelName;
    private final Object leaveLock = new Object();

    /**
     * -1 means no remote view is bound; leaveChannelBasic detaches the view only when this is set.
     */
    private long remoteUid = -1;
    /**
     * 2 is the audience role; leaveChannelBasic restores it, and setClientRole compares against it
     * to report a change.
     */
    private int clientRole = 2;
    /**
     * Ear-monitor frames pass through untouched while this is true, which is before prepareJoin
     * and after leaveChannelBasic.
     */
    private boolean monitorPaused = true;
    /**
     * -1 means no data stream exists yet, so sendDataStreamMessage creates one on its next call.
     */
    private int dataStreamId = -1;
    private RingBuffer playbackBuffer = new RingBuffer(3600*10);
    /**
     * Holds queued PCM bytes that onRecordAudioFrame reads and mixes into outgoing frames, at most
     * one frame's worth per callback.
     */
    private RingBuffer mixBuffer = new RingBuffer(100000);
    private long nativeHandle;
    private float mixVolume = 0.3f;
    /**
     * Multiplier applied to every sample in the record and ear-monitor callbacks, before the clip
     * scaling.
     */
    private float mixGain = 1.0f;
    private Object bufferLock = new Object();
    private Object configLock = new Object();
    private Object earMonitorLock = new Object();
    /**
     * 100 is the neutral value; any other value makes both frame callbacks run applyReverb.
     */
    private int voiceVolume = 100;
    private boolean remoteAudioMuted;
    /**
     * When true, onRecordAudioFrame replaces captured audio with silence.
     */
    private boolean muted;
    private boolean joined;
    /**
     * Each uid's remote view is detached in leaveChannelBasic; access is synchronized on the list
     * itself.
     */
    private ArrayList<Integer> remoteUids = new ArrayList<>();
    private boolean isReady = true;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public interface AgoraEventListener {
        void onError(int i);

        void onConnectionStateChanged(boolean z, boolean connected);

        void onStarted();

        void onConnectionLost();

        void onVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infoArr);

        void onUserMuteVideo(int userId, boolean muted);

        void onUserMuteAudio(int userId, boolean muted);

        void onUserJoined(long j);

        void onUserOffline(int i);

        void onRemoteAudioMuted(boolean z);

        void onRejoin();

        void onLeaveChannel();

        void onWarning(int warn);

        void onRttChanged(long stream);

        default void onEffectFinished() {
        }
    }

    static {
        MAX_CHANNEL_COUNT = 8;
        debugEnabled = true;
        TIMEOUT_MS = 1000;
    }

    private void uploadAgoraLogs() {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            // Starts a new non-daemon thread that runs LogUploader, but only while an engine
            // exists; leaveChannelBasic calls this before it drops the engine, so the check
            // passes.
            ThreadsKt.thread(true, false, null, null, -1, LogUploader.INSTANCE);
        }
    }

    private void scheduleLogCleanup() {
        // Runs deleteExpiredLogs on the long-task pool so the file listing stays off the caller's
        // thread; prepareJoin triggers this on each join.
        ThreadPools.getInstance().executeLong(() -> deleteExpiredLogs());
    }

    // Reports zipped agora logs younger than three days and deletes older ones.
    private static void deleteExpiredLogs() {
        try {
            String agoraLogPath = FileUtil.agoraLogPath();
            File logDir = new File(agoraLogPath);
            File[] files = logDir.listFiles();
            // If the directory is missing or unreadable, listFiles returns null, this check
            // throws, and the catch below swallows it, so cleanup is skipped silently.
            Intrinsics.checkNotNullExpressionValue(files, "files");
            for(File f:files){
                String name = f.getName();
                Intrinsics.checkNotNullExpressionValue(name, "f.name");
                if (StringsKt.endsWith(name, "agora_", false)) {
                    String name2 = f.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "f.name");
                    if (StringsKt.endsWith(name2, ".zip", false)) {
                        long lastModified = System.currentTimeMillis() - f.lastModified();
                        // 259200000 ms = 3 × 24 × 60 × 60 × 1000.
                        long j = 259200000;
                        if (lastModified > j) {
                            f.delete();
                        }
                        else if(ReportUtil.getConfig().agoraLogUploadEnabled){
                            ReportUtil.reportFile("agorasdk",f);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
    }


    public final void sendDataStreamMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // The stream is created on the first send and then reused. prepareJoin and
        // leaveChannelBasic reset the id to -1, so each session gets a fresh stream. With no
        // engine the id stays -1 and the next call tries again.
        if (this.dataStreamId == -1) {
            DataStreamConfig dataStreamConfig = new DataStreamConfig();
            // Asks the SDK to deliver messages in send order and aligned with the audio stream.
            dataStreamConfig.ordered = true;
            dataStreamConfig.syncWithAudio = true;
            RtcEngine rtcEngine = this.engine;
            this.dataStreamId = rtcEngine != null ? rtcEngine.createDataStream(dataStreamConfig) : -1;
        }
        RtcEngine rtcEngine2 = this.engine;
        if (rtcEngine2 != null) {
            int i = this.dataStreamId;
            Charset forName = Charset.forName("utf-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
            byte[] bytes = str.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            rtcEngine2.sendStreamMessage(i, bytes);
        }
    }

    public final void setMixingVolume(int i) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.adjustAudioMixingVolume(i);
        }
    }

    public final void renewToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.renewToken(str);
        }
    }

    public final void setMixingPitch(int i) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.setAudioMixingPitch(i);
        }
    }

    public final void setRecordingVolume(int i) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.adjustRecordingSignalVolume(i);
        }
    }

    public final void setVoiceVolume(int i) {
        // configLock keeps this update from interleaving with a frame callback that reads
        // voiceVolume; any value other than 100 turns reverb on in those callbacks.
        synchronized (this.configLock) {
            this.voiceVolume = i;
            AudioProcessor.INSTANCE.setReverbType(i);
            Unit unit = Unit.INSTANCE;
        }
    }

    public boolean setClientRole(int i, ClientRoleOptions clientRoleOptions) {
        ClientRoleOptions clientRoleOptions2;
        boolean z = true;
        // Role 1 is the broadcaster role, as the log text shows. An audience call without options
        // gets default options with audienceLatencyLevel 1. A broadcaster call without options
        // uses the option-less SDK overload.
        if (clientRoleOptions != null || i == 1) {
            clientRoleOptions2 = clientRoleOptions;
        } else {
            clientRoleOptions2 = new ClientRoleOptions();
            clientRoleOptions2.audienceLatencyLevel = 1;
        }
        int i2 = this.clientRole;
        this.clientRole = i;
        if (clientRoleOptions2 != null) {
            RtcEngine rtcEngine = this.engine;
            if (rtcEngine != null) {
                rtcEngine.setClientRole(i, clientRoleOptions2);
            }
        } else {
            RtcEngine rtcEngine2 = this.engine;
            if (rtcEngine2 != null) {
                rtcEngine2.setClientRole(i);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("setClientRole--  ");
        sb.append(i == 1 ? "设置主播角色。" : "设置观众角色。");
        Log.e("PushPull", sb.toString());
        // Returns true only if the role changed. With the stored role 2, setClientRole(1, null)
        // returns true and a repeat call returns false. The stored role updates even when no
        // engine exists.
        if (i == i2) {
            z = false;
        }
        return z;
    }

    public final void setMixGains(float mixVolume, float mixGain) {
        // mixGain is read by the frame callbacks without a lock, so a new value takes effect from
        // the next frame processed.
        this.mixVolume = mixVolume;
        this.mixGain = mixGain;
    }

    public final void stopAllEffects() {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.stopAllEffects();
        }
    }

    public final void stopAudioMixing() {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.stopAudioMixing();
        }
    }

    public final void setRemotePlaybackVolume(int i, int i2) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.adjustUserPlaybackSignalVolume(i, (int) i2);
        }
    }

    public final RtcEngine createEngine(IRtcEngineEventHandler iRtcEngineEventHandler, int i, int i2) {
        Intrinsics.checkNotNullParameter(iRtcEngineEventHandler, "handler");
        // Locks on the shared class object, so across all instances one thread at a time may
        // create an engine; later calls return the existing engine unchanged.
        synchronized (Reflection.getOrCreateKotlinClass(BaseAgoraEngine.class)) {
            if (this.engine == null) {
                RtcEngine create = RtcEngine.create(App.getInstance(), App.getLocalizedString(R.string.AGORA_APP_ID), iRtcEngineEventHandler);
                this.engine = create;
                if( this.engine != null) {
                    // Puts the SDK log in the agora log directory, where LogUploader and
                    // deleteExpiredLogs look for files.
                    this.engine.setLogFile(FileUtil.agoraLogPath() + "/agora.log");
                }
                LogUtil.error("videoImpl", "agoraLogPath:" + FileUtil.agoraLogPath() + "/agora.log");
                RtcEngine rtcEngine = this.engine;
                if (rtcEngine != null) {
                    // This registration is what makes onRecordAudioFrame and
                    // onEarMonitoringAudioFrame below receive frames.
                    rtcEngine.registerAudioFrameObserver(this);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        RtcEngine rtcEngine2 = this.engine;
        // Throws if RtcEngine.create returned null, so callers always get a non-null engine.
        Intrinsics.checkNotNull(rtcEngine2);
        return rtcEngine2;
    }

    public final void createNativeHandle(int i, int i2) {
        // The handle stays in nativeHandle until releaseNativeHandle passes it back; creating
        // twice overwrites the earlier handle.
        this.nativeHandle = AudioProcessor.INSTANCE.createPitcher(i2, i);
    }

    public final void releaseNativeHandle() {
        AudioProcessor.INSTANCE.rPitcher(this.nativeHandle);
    }

    public final void setInEarMonitoring( boolean z) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.enableInEarMonitoring(z);
        }
    }

    public final void setLocalAudioEnabled(boolean z) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.enableLocalAudio(z);
        }
    }

    public final int getMixingDuration() {
        RtcEngine rtcEngine = this.engine;
        // Returns 0 when no engine exists.
        return rtcEngine != null ? rtcEngine.getAudioMixingDuration() : 0;
    }

    /**
     * True once the engine is gone (before createEngine, or after leaveChannelBasic dropped it).
     */
    protected final boolean isReleased() {
        return this.engine == null;
    }

    protected final String getChannelKey() {
        return this.channelKey;
    }

    protected final String getChannelName() {
        return this.channelName;
    }

    protected final boolean isMonitorPaused() {
        return this.monitorPaused;
    }


    protected final int getClientRole() {
        return this.clientRole;
    }

    public final int getMixingPosition() {
        RtcEngine rtcEngine = this.engine;
        // Returns 0 when no engine exists.
        return rtcEngine != null ? rtcEngine.getAudioMixingCurrentPosition() : 0;
    }

    public final void setVoiceEffect(int i, float i2, int i3, int i4) {
        // Stores the level and rebuilds the native reverb under configLock, so the audio thread
        // never sees the level and the reverb out of step.
        synchronized (this.configLock) {
            this.voiceVolume = i;
            AudioProcessor.INSTANCE.initReverb(i4, i2, i3, i);
        }
    }

    /**
     * Resets the per-session fields: stream id, remote uid, and monitor pause. It schedules log
     * cleanup, then runs config. Only after config does it mark the session joined and reapply the
     * remembered local video mute to whatever engine exists at that point.
     */
    protected final void prepareJoin(String str, String str2, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(function0, "config");
        this.channelName = str2;
        this.channelKey = str;
        this.dataStreamId = -1;
        this.monitorPaused = false;
        scheduleLogCleanup();
        this.remoteUid = -1;
        function0.invoke();
        this.joined = true;
        muteLocalVideo(this.localVideoMuted);
    }

    @Override
    public boolean onEarMonitoringAudioFrame(int i, int i2, int i3, int i4, int i5, ByteBuffer byteBuffer, long j, int i6) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // While paused, the frame is left untouched and false is returned.
        if (this.monitorPaused) {
            return false;
        }

        // Frame size in bytes is samples per channel × bytes per sample × channels, as the SDK
        // passes them; for example 480 × 2 × 2 = 1920.
        int length = i2 * i3 * i4;
        byte[] bArr = new byte[length];
        // Rewinding before get copies the whole frame; clear resets the position so the later put
        // overwrites the frame from the start.
        byteBuffer.rewind();
        byteBuffer.get(bArr);
        byteBuffer.clear();
        // Apply the gain to every 16-bit sample and scale down if the peak would clip.
        short[] bytesToShorts = ByteUtils.bytesToShorts(bArr);
        int length2 = bytesToShorts.length;
        int[] iArr = new int[length2];
        int i7 = 0;
        for (int i8 = 0; i8 < length2; i8++) {
            iArr[i8] = (int) (((float) bytesToShorts[i8]) * this.mixGain);
            int abs = Math.abs(iArr[i8]);
            if (abs > i7) {
                i7 = abs;
            }
        }
        float f = 1.0f;
        // Example: mixGain 1.5 and a peak sample of 30000 give 45000, so f = 32767 / 45000 ≈
        // 0.728. Every sample is scaled by f, which keeps the peak at 32767 instead of wrapping.
        if (i7 > 32767) {
            f = 32767.0f / ((float) i7);
        }
        for (int i9 = 0; i9 < length2; i9++) {
            // Writes each sample back low byte first.
            int i10 = i9 * 2;
            bArr[i10] = (byte) (((short) ((int) (((float) iArr[i9]) * f))) & 255);
            bArr[i10 + 1] = (byte) (((short) ((int) (((float) iArr[i9]) * f))) >> 8 & 255);
        }
        byteBuffer.put(bArr);

        synchronized (this.configLock) {
            // Under configLock, setVoiceEffect or clearVoiceEffect cannot swap the reverb in the
            // middle of a frame; reverb runs on the already gain-adjusted bytes.
            if (this.voiceVolume != 100) {
                byte[] bArr2 = new byte[length];
                byteBuffer.rewind();
                byteBuffer.get(bArr2);
                byteBuffer.clear();
                AudioProcessor.INSTANCE.applyReverb(bArr2);
                byteBuffer.put(bArr2);
            }
            Unit unit = Unit.INSTANCE;
        }
        return true;
    }

    @Override
    public boolean onMixedAudioFrame(String str, int i, int i2, int i3, int i4, int i5, ByteBuffer byteBuffer, long j, int i6) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // The mixed frame is accepted as it is.
        return true;
    }

    @Override
    public boolean onPlaybackAudioFrame(String str, int i, int i2, int i3, int i4, int i5, ByteBuffer byteBuffer, long j, int i6) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // Every playback frame is returned untouched with false.
        return false;
    }

    @Override
    public boolean onPlaybackAudioFrameBeforeMixing(String str, int i, int i2, int i3, int i4, int i5, int i6, ByteBuffer byteBuffer, long j, int i7) {
        return true;
    }

    @Override
    public boolean onRecordAudioFrame(String str, int i, int i2, int i3, int i4, int i5, ByteBuffer byteBuffer, long j, int i6) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");

        int i9 = i2 * i3 * i4;
        // When muted, the frame is overwritten with zeros of the same size. Reverb and the queued
        // mix audio below still apply, so bytes in mixBuffer are still sent while muted.
        if (this.muted) {
            byteBuffer.clear();
            byteBuffer.put(new byte[i9]);
        } else {
            byte[] bArr = new byte[i9];
            byteBuffer.rewind();
            byteBuffer.get(bArr);
            byteBuffer.clear();
            // Apply the gain to every 16-bit sample and scale down if the peak would clip.
            short[] bytesToShorts = ByteUtils.bytesToShorts(bArr);
            int length = bytesToShorts.length;
            int[] iArr = new int[length];
            int i10 = 0;
            for (int i11 = 0; i11 < length; i11++) {
                iArr[i11] = (int) (((float) bytesToShorts[i11]) * this.mixGain);
                int abs = Math.abs(iArr[i11]);
                if (abs > i10) {
                    i10 = abs;
                }
            }
            float f = 1.0f;
            if (i10 > 32767) {
                f = 32767.0f / ((float) i10);
            }
            for (int i12 = 0; i12 < length; i12++) {
                int i13 = i12 * 2;
                bArr[i13] = (byte) (((short) ((int) (((float) iArr[i12]) * f))) & 255);
                bArr[i13 + 1] = (byte) (((short) ((int) (((float) iArr[i12]) * f))) >> 8 & 255);
            }
            byteBuffer.clear();
            byteBuffer.put(bArr);
        }

        synchronized (this.configLock) {
            if (this.voiceVolume != 100) {
                byte[] bArr2 = new byte[i9];
                byteBuffer.rewind();
                byteBuffer.get(bArr2);
                byteBuffer.clear();
                AudioProcessor.INSTANCE.applyReverb(bArr2);
                byteBuffer.put(bArr2);
            }
            Unit unit = Unit.INSTANCE;
        }
        // Mix any buffered audio into the recorded frame.
        int available = this.mixBuffer.available();
        // Reads at most one frame from mixBuffer per callback. With a 1920-byte frame and 800
        // bytes queued, all 800 are read and mixed as 400 samples, and the rest of the frame stays
        // as recorded.
        if (available > 0) {
            byte[] bArr3 = new byte[i9];
            byteBuffer.rewind();
            byteBuffer.get(bArr3);
            byteBuffer.clear();
            if (available >= i9) {
                byte[] bArr4 = new byte[i9];
                if (this.mixBuffer.read(bArr4)) {
                    // i9 / 2 turns the byte count into 16-bit samples; the frame copy appears
                    // twice in the call and is what gets written back afterwards.
                    AudioProcessor.INSTANCE.mixAudio(bArr4, bArr3, 1.0f, bArr3, 1.0f, i9 / 2, 1.0f);
                }
            } else {
                byte[] bArr5 = new byte[available];
                if (this.mixBuffer.read(bArr5)) {
                    AudioProcessor.INSTANCE.mixAudio(bArr5, bArr3, 1.0f, bArr3, 1.0f, available / 2, 1.0f);
                }
            }
            byteBuffer.put(bArr3);
        }
        return true;
    }

    public final int joinChannelEx(String channelId, RtcConnection connection, MediaPlayerController controller, IRtcEngineEventHandler handler) {
        Intrinsics.checkNotNullParameter(controller, "var3");
        RtcEngine rtcEngine = this.engine;
        // joinChannelEx needs the RtcEngineEx interface; with no engine, or a plain RtcEngine,
        // this returns 0 without joining.
        RtcEngineEx rtcEngineEx = rtcEngine instanceof RtcEngineEx ? (RtcEngineEx) rtcEngine : null;
        if (rtcEngineEx != null) {
            Intrinsics.checkNotNull(rtcEngine);
            // controller.configure receives the engine and supplies the channel media options for
            // this connection.
            return rtcEngineEx.joinChannelEx(channelId, connection, controller.configure(rtcEngine), handler);
        } else {
            return 0;
        }
    }

    protected final void leaveChannelBasic(Function1<? super RtcEngine, Unit> function1, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function1, "pre");
        Intrinsics.checkNotNullParameter(function0, "after");
        // monitorPaused is set first so ear-monitor frames stop being processed before teardown;
        // pre then receives the engine, which may be null, before anything is detached.
        synchronized (this.leaveLock) {
            LogUtil.error("videoImpl", "BasicAgora leaveChannelBasic");
            this.monitorPaused = true;
            function1.invoke(this.engine);
            this.joined = false;
            RtcEngine rtcEngine = this.engine;
            if (rtcEngine != null) {
                rtcEngine.stopPreview();
            }
            RtcEngine rtcEngine2 = this.engine;
            if (rtcEngine2 != null) {
                // Null-view canvases detach the local view, then remoteUid's view, then every uid
                // in remoteUids.
                rtcEngine2.setupLocalVideo(new VideoCanvas(null, 1, App.getInstance().getUserId()));
            }
            if (this.remoteUid != ((long) -1)) {
                RtcEngine rtcEngine3 = this.engine;
                if (rtcEngine3 != null) {
                    rtcEngine3.setupRemoteVideo(new VideoCanvas(null, 1, (int) this.remoteUid));
                }
                this.remoteUid = -1;
            }
            synchronized (this.remoteUids) {
                for (Integer num : this.remoteUids) {
                    RtcEngine rtcEngine4 = this.engine;
                    if (rtcEngine4 != null) {
                        Intrinsics.checkNotNullExpressionValue(num, "uid");
                        rtcEngine4.setupRemoteVideo(new VideoCanvas(null, 1, num.intValue()));
                    }
                }
                this.remoteUids.clear();
                Unit unit = Unit.INSTANCE;
            }
            RtcEngine rtcEngine5 = this.engine;
            if (rtcEngine5 != null) {
                rtcEngine5.leaveChannel();
            }
            // Logs are zipped and reported while the engine is still set, because uploadAgoraLogs
            // does nothing once it is null.
            uploadAgoraLogs();
            // Dropping the reference makes every forwarding method a no-op and isReleased true
            // until createEngine runs again; after runs before the per-session fields are reset.
            this.engine = null;
            function0.invoke();
            this.dataStreamId = -1;
            this.remoteAudioMuted = false;
            this.localVideoMuted = true;
            this.clientRole = 2;
        }
    }

    public final boolean muteAllRemoteAudio(boolean z) {
        this.remoteAudioMuted = z;
        StringBuilder sb = new StringBuilder();
        sb.append("muteAllRemoteAudioStreams-- ");
        sb.append(z ? "取消订阅所有远端用户的音频流。" : "订阅所有远端用户的音频流。");
        Log.e("PushPull", sb.toString());
        RtcEngine rtcEngine = this.engine;
        // Returns true only if an engine exists and the SDK call returns 0; the flag is stored
        // either way.
        return rtcEngine != null && rtcEngine.muteAllRemoteAudioStreams(z) == 0;
    }

    public final void muteLocalVideo(boolean z) {
        // The value is remembered even without an engine, so prepareJoin can reapply it later.
        this.localVideoMuted = z;
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideoStream(z);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("muteLocalVideoStream-- ");
        sb.append(z ? "取消发送本地视频流。" : "发送本地视频流。");
        Log.e("PushPull", sb.toString());
    }

    public final void playEffect(String str) {
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            // The sound id is the current Unix time in seconds, so two effects started in the same
            // second share an id. The remaining arguments mean: loop count 0, pitch 1.0, centred
            // pan, gain 100, and publish to the channel.
            rtcEngine.playEffect((int) (System.currentTimeMillis() / 1000), str, 0, 1.0d, 0.0d, ((double) 100), true);
        }
    }

    public final void startAudioMixing(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        RtcEngine rtcEngine = this.engine;
        if (rtcEngine != null) {
            // loopback false publishes the file to the channel as well as playing it locally;
            // cycle 1 plays it once.
            rtcEngine.startAudioMixing(str, false, 1, 1);
        }
    }

    public final void resetBuffers() {
        RingBuffer ringBuffer = this.playbackBuffer;
        // Skipping each ring's available count discards all of its queued bytes.
        ringBuffer.skip(ringBuffer.available());
        RingBuffer ringBuffer2 = this.mixBuffer;
        ringBuffer2.skip(ringBuffer2.available());
        synchronized (this.bufferLock) {
        }
    }

    public final void clearVoiceEffect() {
        synchronized (this.configLock) {
            // Returns to the neutral 100 so the frame callbacks stop calling applyReverb, then
            // frees the native reverb, under the same lock the callbacks hold.
            this.voiceVolume = 100;
            AudioProcessor.INSTANCE.releaseReverb();
        }
    }
}
