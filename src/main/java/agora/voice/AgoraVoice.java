/*
 * A process-wide voice-channel controller wraps a channel engine: it joins and leaves channels,
 * forwards engine events to one listener, and retries failed joins on a timer. Two raw-audio
 * observers share a pair of ring buffers: the playback observer moves bytes from playbackBuffer
 * into mixBuffer, and the record observer mixes mixBuffer into each captured frame after gain and
 * optional reverb. The channelLeft flag stops both observers and any wait for buffer space. Call
 * init before joinChannel, because every engine call is skipped while engine is null. Per-user
 * link statistics are gathered in the event handler and reset every minute.
 */
package agora.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.jniuse.AudioProcessor;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.dorlerex.sdk.channel.ChannelEngine;
import com.dorlerex.sdk.channel.DataObserver;

import app.audio.decode.RingBuffer;
import app.diagnostics.ReportUtil;
import drasara.NotificationCenter;
import app.util.DateUtil;
import app.util.PreferenceStore;
import app.util.ThreadPools;

import analytics.ByteUtils;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is one shared instance, and every channel, mute, effect and mixing setting lives on it.
 * Callers reach it only through getInstance.
 */
public class AgoraVoice {

    /**
     * The field is volatile so that the double-checked lock below never hands another thread an
     * instance that is only partly built.
     */
    private static volatile AgoraVoice instance;

    /**
     * Only the first caller to find the instance null takes the class lock, and the second null
     * check inside the lock makes sure that exactly one instance is built.
     */
    public static AgoraVoice getInstance() {
        if (instance == null) {
            synchronized (AgoraVoice.class) {
                if (instance == null) {
                    instance = new AgoraVoice();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is set by init and cleared by release, so every callback checks it for null
     * before notifying.
     */
    private BaseAgoraEngine.AgoraEventListener listener;

    private final String tag = "AgoraImpl";

    private final int flagOff, flagOn;
    /**
     * This counts rejoins the handler has run since the last successful join or rejoin.
     * scheduleReconnect stops retrying once it reaches 3.
     */
    private int reconnectCount = 0;

    /**
     * This lock guards the check-and-set of reconnecting on warnings and errors, so at most one
     * "reconnecting" notice is sent per outage.
     */
    private Object stateLock = new Object();

    /**
     * firstJoin is reported to the listener on the first successful join and then cleared.
     * leaveChannel sets it again for the next session.
     */
    private boolean firstJoin = true;

    /**
     * reconnecting is true between the first failure notice and the next join or rejoin success,
     * and it stops repeated notices during one outage.
     */
    private boolean reconnecting = false;

    private int clientRole = 2; //CLIENT_ROLE_AUDIENCE

    /**
     * Playback bytes queue here first. The playback observer drains this buffer into mixBuffer,
     * and the record observer later mixes them into the captured frame.
     */
    private RingBuffer playbackBuffer = new RingBuffer(36000);
    private RingBuffer mixBuffer = new RingBuffer(100000);

    /**
     * recordGain multiplies every captured sample in RecordObserver. A value of 1.0 leaves samples
     * unchanged, apart from the clipping rescale.
     */
    private float recordGain = 1.0f, playbackGain = 0.3f;

    private long nativeHandle;

    private Object bufferLock = new Object();

    private Object effectLock = new Object();

    private boolean joined = false;

    /**
     * The value 100 is the "no reverb" mode: RecordObserver skips reverb exactly when effectMode
     * equals 100, and resetVoiceEffect restores it.
     */
    private int effectMode = 100;

    private int uid = 0;

    private File logFile;

    /**
     * This is a running total of bytes the playback observer has taken out of playbackBuffer.
     */
    private long bytesMixed;

    /**
     * The playback observer hands each frame back unchanged in size. If queued playback bytes
     * exist, it takes up to one frame of them, mixes them with the frame, and passes them on to
     * mixBuffer.
     */
    class PlaybackObserver implements DataObserver {

        @Override
        public boolean onData(ByteBuffer byteBuffer, int length) {
            // Returning false once the channel is left stops the frame from being processed after
            // leaveChannel.
            if (channelLeft) {
                return false;
            }
            // The frame is copied out before clear, because clear resets the position so that the
            // same buffer can be refilled with the result.
            byte[] orig = new byte[length];
            byteBuffer.rewind();
            byteBuffer.get(orig);
            byteBuffer.clear();

            // When playbackBuffer is empty, nothing is moved and the frame is put back as it came.
            int bufferData = playbackBuffer.available();
            if (bufferData > 0) {
                // Priming happens only the first time data is seen, because bufferPrimed is not
                // reset by any method here.
                if (!bufferPrimed) {
                    bufferPrimed = true;
                    // prime the mix buffer with silence before the first playback data
                    if (waitForBuffer(56448)) {
                        mixBuffer.write(new byte[56448]);
                    }
                }
                // At most one frame's worth is taken. For example, with 6000 bytes queued and a
                // 4096-byte frame, 4096 are read now and 1904 stay for the next call.
                if (bufferData >= length) {
                    bytesMixed += length;
                    byte[] data = new byte[length];
                    boolean dataRead = playbackBuffer.read(data);
                    if (dataRead && !remoteMuted) {
                        // The sample count is length / 2 because the bytes are treated as 16-bit
                        // samples. The mix runs only if the read succeeded and remote audio is not
                        // muted.
                        AudioProcessor.INSTANCE.mixAudio(data, orig, 1f, orig, 1f, length / 2, 1f);
                    }
                    // The write waits until mixBuffer has room, and it is dropped if the channel
                    // is left while waiting.
                    if (waitForBuffer(length)) {
                        mixBuffer.write(data);
                    }
                } else {
                    // This is the short case: all the queued bytes, fewer than one frame, are
                    // taken and mixed over just their own length.
                    bytesMixed += bufferData;
                    byte[] data = new byte[bufferData];
                    boolean dataRead = playbackBuffer.read(data);
                    if (dataRead && !remoteMuted) {
                        AudioProcessor.INSTANCE.mixAudio(data, orig, 1f, orig, 1f, bufferData / 2, 1f);
                    }
                    if (waitForBuffer(bufferData)) {
                        mixBuffer.write(data);
                    }
                }
            }

            // The copied frame is written back after any mixing, and true tells the engine the
            // frame was handled.
            byteBuffer.put(orig);
            return true;
        }

    }

    /**
     * The record observer rewrites each captured frame in place in three steps: mute or gain, then
     * reverb if a mode is set, then mixing with the bytes queued in mixBuffer by the playback
     * observer.
     */
    class RecordObserver implements DataObserver {

        @Override
        public boolean onData(ByteBuffer byteBuffer, int length) {
            if (channelLeft) {
                return false;
            }
            // While locally muted, the frame becomes silence of the same length. Reverb and
            // mixBuffer mixing still run on that silence.
            if (localMuted) {
                byteBuffer.clear();
                byteBuffer.put(new byte[length]);
            } else {
                byte[] orig = new byte[length];
                byteBuffer.rewind();
                byteBuffer.get(orig);
                byteBuffer.clear();

                // The bytes are treated as 16-bit samples, and the gain product is kept in int so
                // that values above the short range are not cut off before the rescale.
                short[] raw = ByteUtils.bytesToShorts(orig);
                int[] sumData = new int[raw.length];
                for (int i = 0; i < raw.length; i++) {
                    sumData[i] = (int) (raw[i] * recordGain);
                }
                int maxAmp = 0;
                for (int i = 0; i < sumData.length; i++) {
                    if (Math.abs(sumData[i]) > maxAmp) {
                        maxAmp = Math.abs(sumData[i]);
                    }
                }
                // scale down to avoid clipping after applying the gain
                float step = 1;
                // Example: with recordGain 2.0, a sample of 20000 becomes 40000, so maxAmp is
                // 40000 and step is 32767/40000 ≈ 0.819. That maps the peak back to 32767 and
                // scales every other sample by the same factor.
                if (maxAmp > Short.MAX_VALUE) {
                    step = (float) Short.MAX_VALUE / maxAmp;
                }
                // Each scaled sample is written back into its own two bytes, low byte first, then
                // the high byte.
                for (int i = 0; i < sumData.length; i++) {
                    orig[i * 2] = (byte) ((short) (sumData[i] * step) & 0xff);
                    orig[i * 2 + 1] = (byte) (((short) ((sumData[i]) * step) >> 8) & 0xff);
                }
                byteBuffer.clear();
                byteBuffer.put(orig);
            }

            // Holding effectLock means that setVoiceEffect, resetVoiceEffect and setEffectMode
            // cannot change the reverb while a frame is being processed.
            synchronized (effectLock) {
                if (effectMode != 100) {
                    byte[] orig = new byte[length];
                    byteBuffer.rewind();
                    byteBuffer.get(orig);
                    byteBuffer.clear();

                    AudioProcessor.INSTANCE.applyReverb(orig);
                    byteBuffer.put(orig);
                }
            }

            // Queued playback bytes are mixed into the outgoing frame. As with playback, at most
            // one frame is read and the rest waits for the next call.
            int available = mixBuffer.available();
            if (available > 0) {
                byte[] orig = new byte[length];
                byteBuffer.rewind();
                byteBuffer.get(orig);
                byteBuffer.clear();
                if (available >= length) {
                    byte[] data = new byte[length];
                    boolean dataRead = mixBuffer.read(data);
                    if (dataRead) {
                        AudioProcessor.INSTANCE.mixAudio(data, orig, 1f, orig, 1f, length / 2, 1f);
                    }
                } else {
                    byte[] data = new byte[available];
                    boolean dataRead = mixBuffer.read(data);
                    if (dataRead) {
                        AudioProcessor.INSTANCE.mixAudio(data, orig, 1f, orig, 1f, available / 2, 1f);
                    }
                }
                byteBuffer.put(orig);
            }

            return true;
        }

    }

    /**
     * This polls mixBuffer every 10 ms until its free space is strictly greater than length. It
     * returns false only when the channel was left, so callers skip the write; an interrupt just
     * ends the current sleep.
     */
    private boolean waitForBuffer(int length) {
        while (mixBuffer.freeSpace() <= length && !channelLeft) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        return !channelLeft;
    }

    /**
     * leaveChannel sets channelLeft and joinChannel clears it. The audio observers, waitForBuffer
     * and most event callbacks check it to stop working once the channel is left.
     */
    private boolean channelLeft = false;
    private boolean pendingMute = false;
    /**
     * When deferMute is true, setLocalAudioMuted only records the request in pendingMute instead
     * of applying it.
     */
    private boolean deferMute = false;
    private boolean localMuted = false, remoteMuted = false;
    private NotificationCenter engine;
    private String channelName, token;
    private Handler handler;
    private boolean bufferPrimed = false;

    /**
     * The engine event handler turns engine callbacks into listener calls and reconnect
     * scheduling. It also gathers per-user audio statistics into receiveStats.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        // This marks the start of the current one-minute statistics window, and flushStats moves
        // it forward.
        private long lastFlush = System.currentTimeMillis();
        private HashMap<Integer, Object> receiveStats = new HashMap<>();
        private JSONObject selfStats;
        private int lastMileDelay;

        // Only the last-mile delay is kept, and onLocalAudioStats adds it to the self "rtt" list.
        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
            lastMileDelay = stats.lastmileDelay;
        }

        // Once the 60-second window is over, the self entry (key -1) goes into selfStats under
        // "self" and each remote uid goes under "receive". Then the collected data and those two
        // keys are removed, so the next window starts empty.
        private synchronized void flushStats() {
            long now = System.currentTimeMillis();
            if (now - lastFlush >= 60000) {
                JSONObject remoteStats = new JSONObject();
                // Key -1 holds the local user's rtt and loss lists, and every other key is a
                // remote uid.
                for (Map.Entry<Integer, Object> entry : receiveStats.entrySet()) {
                    try {
                        if (entry.getKey() == -1) {
                            selfStats.put("self", entry.getValue());
                        } else {
                            remoteStats.put("uid" + entry.getKey(), entry.getValue());
                        }
                    } catch (JSONException ignored) {
                    }
                }
                try {
                    selfStats.put("receive", remoteStats);
                } catch (JSONException ignored) {
                }

                receiveStats.clear();
                lastFlush = System.currentTimeMillis();

                selfStats.remove("receive");
                selfStats.remove("self");
            }
        }

        // Only the listed warning codes start reconnect handling, and warnings are ignored after
        // leaveChannel.
        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            if (channelLeft) {
                return;
            }
            // The listener is told once per outage, through onRemoteAudioMuted(false), but a retry
            // is scheduled on every matching warning.
            if (warn == 103 || warn == 104 || warn == 105 || warn == 106 || warn == 107) {
                synchronized (stateLock) {
                    if (listener != null && reconnectCount == 0 && !reconnecting) {
                        reconnecting = true;
                        listener.onRemoteAudioMuted(false);
                    }
                    scheduleReconnect();
                }
            }
        }

        // Only the listed error codes start reconnect handling, following the same path as
        // onWarning.
        @Override
        public void onError(int err) {
            super.onError(err);
            if (channelLeft) {
                return;
            }
            if (err == 4 || err == 17 || err == 102 || err == 110 || err == 1018) {
                synchronized (stateLock) {
                    if (listener != null && reconnectCount == 0 && !reconnecting) {
                        reconnecting = true;
                        listener.onRemoteAudioMuted(false);
                    }
                    scheduleReconnect();
                }
            }
            // This code requests a key through ObleRexJni rather than starting a reconnect.
            if (err == 109) {
                ObleRexJni.reqKey();
            }
        }

        // A rejoin that is already queued is left alone, so repeated failures do not push it
        // further back.
        private void scheduleReconnect() {
            if (!handler.hasMessages(HANDLER_REJOIN)) {
                // Example: failures with count 0, 1 and 2 each get a rejoin after 10 s, and each
                // rejoin adds 1. The next failure, at count 3, posts the unstable notice at once.
                if (reconnectCount < 3) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(HANDLER_REJOIN, 10000);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(HANDLER_NETWORK_UNSTABLE);
                }
            }
        }

        // A successful join cancels any queued rejoin or unstable notice and resets the retry
        // state. startMixingAndSync needs the joined flag set here.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (channelLeft) {
                return;
            }
            // firstJoin is cleared only when a listener was there to receive it.
            if (listener != null) {
                listener.onConnectionStateChanged(false, firstJoin);
                firstJoin = false;
            }
            handler.removeCallbacksAndMessages(null);
            reconnectCount = 0;
            reconnecting = false;
            joined = true;
        }

        // A rejoin success resets the same state as a join success, but it always reports itself
        // as a reconnect and not as the first join.
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            if (channelLeft) {
                return;
            }
            if (listener != null) {
                listener.onConnectionStateChanged(true, false);
            }
            handler.removeCallbacksAndMessages(null);
            reconnectCount = 0;
            reconnecting = false;
            joined = true;
        }

        // Only mixing states 710 and 713 are forwarded, each to one listener method; every other
        // state is ignored.
        @Override
        public void onAudioMixingStateChanged(int state, int reason) {
            super.onAudioMixingStateChanged(state, reason);
            switch (state) {
                case 710:
                    if (listener != null) {
                        listener.onLeaveChannel();
                    }
                    break;
                case 713:
                    if (listener != null) {
                        listener.onConnectionLost();
                    }
                    break;
            }
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            if (listener != null) {
                listener.onRejoin();
            }
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            super.onAudioEffectFinished(soundId);
            if (listener != null) {
                listener.onStarted();
            }
        }

        // The engine's indication array is changed in place before the listener sees it.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (channelLeft) {
                return;
            }
            // A single entry with uid 0 is taken as the local speaker. Its volume is forced to 0
            // while either mute flag is set, so a muted mic shows no level.
            if (speakers.length == 1 && speakers[0].uid == 0
                    && (localMuted || isLocalAudioMuted())) {
                speakers[0].volume = 0;
            }
            if (listener != null) {
                listener.onVolumeIndication(speakers);
            }
        }

        // Each callback adds one sample to the self rtt and lossrate lists for the current window.
        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            super.onLocalAudioStats(stats);

            // selfStats is built lazily, once, with the user id and SDK version, and the same
            // object is reused for every window.
            if (selfStats == null) {
                selfStats = new JSONObject();
                try {
                    selfStats.put("uid", App.getInstance().getUserId());
                    selfStats.put("version", RtcEngine.getSdkVersion());
                } catch (JSONException ignored) {
                }
            }

            JSONArray rtt, lossrate;
            JSONObject selfJSON;

            // The self entry is created when it is missing, which happens at startup and after
            // every flush.
            if (!receiveStats.containsKey(-1)) {
                selfJSON = new JSONObject();
                receiveStats.put(-1, selfJSON);
            } else {
                selfJSON = (JSONObject) receiveStats.get(-1);
            }
            rtt = new JSONArray();
            lossrate = new JSONArray();
            try {
                if (selfJSON.has("rtt")) {
                    rtt = selfJSON.getJSONArray("rtt");
                }
                if (selfJSON.has("lossrate")) {
                    lossrate = selfJSON.getJSONArray("lossrate");
                }
                // The rtt sample is the last-mile delay from the latest onRtcStats, not a value
                // from this stats object.
                rtt.put(lastMileDelay);
                lossrate.put(stats.txPacketLossRate);
                selfJSON.put("rtt", rtt);
                selfJSON.put("lossrate", lossrate);
            } catch (JSONException ignored) {
            }
            // The flush is attempted only after the window has run out. flushStats repeats the
            // check under its own lock.
            if (System.currentTimeMillis() - lastFlush >= 60000) {
                flushStats();
            }
        }

        // Each remote stats callback adds one object, holding jitter, bitrate, transport delay and
        // loss, to that uid's list.
        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            super.onRemoteAudioStats(stats);
            if (selfStats == null) {
                selfStats = new JSONObject();
                try {
                    selfStats.put("uid", App.getInstance().getUserId());
                    selfStats.put("version", RtcEngine.getSdkVersion());
                } catch (JSONException ignored) {
                }
            }

            JSONArray jsonArray;
            if (!receiveStats.containsKey(stats.uid)) {
                jsonArray = new JSONArray();
                receiveStats.put(stats.uid, jsonArray);
            } else {
                jsonArray = (JSONArray) receiveStats.get(stats.uid);
            }

            JSONObject jb = new JSONObject();
            try {
                jb.put("jitter", stats.jitterBufferDelay);
                jb.put("curbps", stats.receivedBitrate);
                jb.put("distance", stats.networkTransportDelay);
                jb.put("lossRate", stats.audioLossRate);
            } catch (JSONException ignored) {
            }

            jsonArray.put(jb);
            if (System.currentTimeMillis() - lastFlush >= 60000) {
                flushStats();
            }
        }

        // Unlike warnings and errors, an interruption cancels any queued rejoin and only posts the
        // unstable notice after 30 s. A join or rejoin success within that time cancels it.
        @Override
        public void onConnectionInterrupted() {
            super.onConnectionInterrupted();
            if (channelLeft) {
                return;
            }
            if (listener != null && !reconnecting) {
                reconnecting = true;
                listener.onRemoteAudioMuted(false);
            }
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(HANDLER_NETWORK_UNSTABLE, 30000);
        }

    };

    /**
     * This is the flag applied through the engine by applyLocalMute. joinChannel reapplies it to
     * every new join.
     */
    private boolean localAudioMuted;

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    private static final int HANDLER_NETWORK_UNSTABLE = 0;
    private static final int HANDLER_REJOIN = 1;

    /**
     * The flag is stored even when there is no engine, so a later joinChannel still honours it.
     */
    private void applyLocalMute(boolean mute) {
        localAudioMuted = mute;
        if (engine != null) {
            engine.enableLocalAudio(!mute);
        }
    }

    /**
     * The handler runs on the main looper, so rejoins and unstable notices run on the main thread,
     * whichever thread posted them.
     */
    private AgoraVoice() {
        flagOff = 0;
        flagOn = 1;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // A rejoin reuses the token, channel and uid stored by the last joinChannel,
                    // or the token set by renewToken.
                    case HANDLER_REJOIN:
                        reconnectCount++;
                        joinChannel(token, channelName, uid);
                        break;
                    case HANDLER_NETWORK_UNSTABLE:
                        if (listener != null) {
                            listener.onRemoteAudioMuted(true);
                        }
                        break;
                }
            }
        };
    }

    /**
     * All setup errors are swallowed, so if this fails, engine stays null and later engine calls
     * are skipped.
     */
    public void init(BaseAgoraEngine.AgoraEventListener listener) {
        this.listener = listener;
        try {
            // A new log file is named per user and per start time, and the engine is pointed at it
            // before it is created.
            File logFile = new File(FileUtil.agoraLogPath() + "/" + App.getInstance().getUserId()
                    + "/qtt" + DateUtil.formatFileTime(System.currentTimeMillis()) + ".log");
            this.logFile = logFile;
            ChannelEngine.SetLogFile(logFile.getPath());
            engine = new NotificationCenter(App.getInstance(),
                    App.getLocalizedString(R.string.qtt_appkey), eventHandler);
            // On a background pool, earlier log files in the user's folder whose names contain
            // "qtt" are reported, except the one in use. Any error there is ignored.
            ThreadPools.getInstance().executeLong(new Runnable() {
                @Override
                public void run() {
                    try {
                        File[] oldLogs = new File(FileUtil.agoraLogPath() + "/" + App.getInstance().getUserId()).listFiles();
                        for (File f : oldLogs) {
                            if (f.getName().contains("qtt")) {
                                if (!f.getName().equals(AgoraVoice.this.logFile.getName())) {
                                    ReportUtil.reportFile("qttsdk", f);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * joined and channelLeft are reset before joining, so the observers run again and
     * startMixingAndSync waits for the next success callback.
     */
    public void joinChannel(String token, String channelName, int uid) {
        joined = false;
        // uid is kept only for the handler's rejoins; the engine join passes the app's user id.
        this.uid = uid;
        channelLeft = false;
        this.channelName = channelName;
        this.token = token;
        if (engine != null) {
            engine.setChannelProfile(1);
            engine.setRecordingAudioFrameParameters(44100, 2, 2, 882);
            engine.setPlaybackAudioFrameParameters(44100, 2, 2, 882);

            engine.setClientRole(clientRole);
            engine.enableLocalAudio(!localAudioMuted);
            // New observer instances are installed on every join, including each rejoin. Both
            // share the same ring buffers.
            engine.getChannelEngine().setRecordDataObserver(new RecordObserver(), 44100, 2, 4096);
            engine.getChannelEngine().setPlaybackDataObserver(new PlaybackObserver(), 44100, 2, 4096);
            engine.setAudioProfile(3, 3);
            engine.joinChannel(token, channelName, null, App.getInstance().getUserId());
            engine.enableAudioVolumeIndication(1000, 3, false);
        }
    }

    /**
     * The order matters: channelLeft is set before the engine leaves, so the observers stop and
     * any waitForBuffer loop exits instead of waiting for space.
     */
    public void leaveChannel() {
        joined = false;
        channelLeft = true;
        firstJoin = true;
        reconnecting = false;
        // A rejoin or instability notice still queued belongs to the channel being left.
        handler.removeCallbacksAndMessages(null);
        if (engine != null) {
            engine.leaveChannel();
        }
    }

    /**
     * Kept for the rejoins the handler makes, and handed to the engine when there is one.
     */
    public void renewToken(String token) {
        this.token = token;
        if (engine != null) {
            engine.renewToken(token);
        }
    }

    /**
     * The flag is stored even without an engine, and it also stops the playback observer from
     * mixing. The return value is true only when an engine exists and its call returns 0.
     */
    public boolean muteAllRemoteAudio(boolean mute) {
        remoteMuted = mute;
        return (engine != null && engine.muteAllRemoteAudioStreams(mute) == 0);
    }

    /**
     * When deferMute is false, the change takes effect at once through applyLocalMute.
     */
    public void setLocalAudioMuted(boolean mute) {
        if (deferMute) {
            pendingMute = mute;
        } else {
            applyLocalMute(mute);
        }
    }

    /**
     * The effect id is the current time in whole seconds, so two effects started within the same
     * second get the same id.
     */
    public void playEffect(String filePath) {
        if (engine != null) {
            engine.playEffect((int) (System.currentTimeMillis() / 1000), filePath, 1,
                    1.0, 0.0, 100.0, true);
        }
    }

    /**
     * Every byte queued in both ring buffers is dropped, so the next frames start with no leftover
     * playback.
     */
    public void clearBuffers() {
        playbackBuffer.skip(playbackBuffer.available());
        mixBuffer.skip(mixBuffer.available());
        synchronized (bufferLock) {
        }
    }

    /**
     * The mode and the reverb setup change together under effectLock, so RecordObserver never sees
     * a new mode with the old reverb state. Any mode other than 100 turns reverb on.
     */
    public void setVoiceEffect(int effect, float fs, int channel, int speed) {
        synchronized (effectLock) {
            effectMode = effect;
            AudioProcessor.INSTANCE.initReverb(speed, fs, channel, effect);
        }
    }

    /**
     * Setting effectMode back to 100 before releasing the reverb means the record observer stops
     * calling applyReverb.
     */
    public void resetVoiceEffect() {
        synchronized (effectLock) {
            effectMode = 100;
            AudioProcessor.INSTANCE.releaseReverb();
        }
    }

    public void setRecordingVolume(int realVol) {
        if (engine != null) {
            engine.adjustRecordingSignalVolume(realVol);
        }
    }

    public void setMixingVolume(int volume) {
        if (engine != null) {
            engine.adjustAudioMixingVolume(volume);
        }
    }

    /**
     * Pitch is clamped to [-10, 10] before it reaches the engine. For example, 15 becomes 10 and
     * -12 becomes -10.
     */
    public void setMixingPitch(int pitch) {
        int mPitch = pitch;
        if (mPitch > 10) {
            mPitch = 10;
        } else if (mPitch < -10) {
            mPitch = -10;
        }
        if (engine != null) {
            engine.setAudioMixingPitch(mPitch);
        }
    }

    /**
     * This returns 0 while there is no engine, the same value as the start of a track.
     */
    public int getMixingPosition() {
        if (engine != null) {
            return engine.getAudioMixingCurrentPosition();
        } else {
            return 0;
        }

    }

    public int getMixingDuration() {
        if (engine != null) {
            return engine.getAudioMixingDuration();
        } else {
            return 0;
        }
    }

    public void setUserVolume(int uid, int volume) {
        if (engine != null) {
            engine.adjustUserPlaybackSignalVolume(uid, volume);
        }
    }

    /**
     * Unlike setVoiceEffect, this changes the reverb type without setting the reverb up again.
     */
    public void setEffectMode(int mode) {
        synchronized (effectLock) {
            effectMode = mode;
            AudioProcessor.INSTANCE.setReverbType(mode);
        }
    }

    /**
     * This returns true only when the role actually changes. The stored role is also applied on
     * every joinChannel, even without an engine now.
     */
    public boolean setClientRole(int role) {
        if (role != this.clientRole) {
            this.clientRole = role;
            if (engine != null) {
                engine.setClientRole(role);
            }
            return true;
        }
        return false;
    }

    /**
     * Only recordGain is read by the audio observers here.
     */
    public void setGains(float playbackGain, float recordGain) {
        this.playbackGain = playbackGain;
        this.recordGain = recordGain;
    }

    public void startMixing(String path) {
        if (engine == null) {
            return;
        }
        engine.startAudioMixing(path, false, 1, 1);
    }

    /**
     * This works only after a join success has set joined. Example: a stored music volume of 0.5
     * sends 50, and a human volume of 0.5 sends 100.
     */
    public boolean startMixingAndSync(String path) {
        if (engine == null || !joined) {
            return false;
        }
        engine.startAudioMixing(path, false, 1, 1);
        engine.adjustAudioMixingVolume((int) (PreferenceStore.getInstance().getMusicVolume() * 100));
        engine.adjustRecordingSignalVolume((int) (PreferenceStore.getInstance().getHumanVolume()
                * 200));
        return true;
    }

    public void stopEffects() {
        if (engine != null) {
            engine.stopAllEffects();
        }
    }

    public void stopMixing() {
        if (engine != null) {
            engine.stopAudioMixing();
        }
    }

    /**
     * The handle replaces any earlier one without releasing it, and 0 means that no handle is
     * held.
     */
    public void createNativeHandle(int channels, int samplerate) {
        nativeHandle = AudioProcessor.INSTANCE.createPitcher(samplerate, channels);
    }

    /**
     * After release, callbacks no longer reach a listener and no rejoin stays queued. init must
     * run again to make a new engine.
     */
    public void release() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
        remoteMuted = false;
        if (engine != null) {
            engine.destroyChannelEngine();
            engine = null;
            // The current log is reported on its own thread once the engine has been destroyed.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (logFile != null && logFile.exists()) {
                        ReportUtil.reportFile("qttsdk", logFile);
                    }
                }
            }.start();
        }
    }

    /**
     * The handle is reset to 0 after it is freed, so calling this again does nothing.
     */
    public void destroyNativeHandle() {
        if (nativeHandle != 0) {
            AudioProcessor.INSTANCE.rPitcher(nativeHandle);
            nativeHandle = 0;
        }
    }

    /**
     * This runs under effectLock, the same lock the record observer holds while it applies reverb.
     */
    public void setInEarMonitoring(boolean enabled) {
        synchronized (effectLock) {
            if (engine != null) {
                engine.enableInEarMonitoring(enabled);
            }
        }
    }
}
