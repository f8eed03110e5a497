/*
 * Wraps a voice engine base class to run a chorus call: it joins a channel, turns engine callbacks
 * into calls on one registered listener, and keeps two singers' backing tracks aligned by sending
 * JSON commands over a data stream. Connection errors and warnings go through a main-looper
 * handler. It waits 10 s before each of up to three rejoins, then reports failure, and a
 * successful join or rejoin clears that state. A second event handler rejoins a chorus connection
 * when it drops. Calls are expected in this order: setListener, then startJoin, then leaveChannel
 * or reset.
 */
package agora

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.SparseArray
import agora.voice.BaseAgoraEngine
import app.diagnostics.QualityReporter
import app.diagnostics.ReportUtil
import app.util.PreferenceStore
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry
import com.fensalin.singlite.jniuse.ObleRexJni
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.audio.AudioParams
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.charset.Charset

class AgoraImpl: BaseAgoraEngine() {
    /**
     * What codes for the main-looper handler: a retry runs startJoin again, a failure tells the
     * listener the link is lost. Both remove and hasMessages calls depend on these two codes
     * staying different.
     */
    private var retryMsg=1
    private var failMsg=0
    private var muted = false
    private var connection: RtcConnection? = null
    private var party: ChorusEntry? = null
    private var channelJoined = false
    private var tag = "AAgoraImpl"
    private var reportUtil=QualityReporter()
    private var lock=Object();
    private var reconnectCount=0;
    /**
     * Stays true from the first interruption, error or warning until a join or rejoin succeeds or
     * the channel is left. It makes the listener get one onRemoteAudioMuted(false) per outage, not
     * one per callback.
     */
    private var reconnecting=false;
    /**
     * True until the first successful join after construction or after leaveChannel, so the
     * listener can tell a first join from a later one.
     */
    private var initialJoin=true;
    /**
     * The role passed to startJoin, kept so a handler retry can call startJoin again with the same
     * value.
     */
    private var clientRole2=0
    private var pendingMute=false
    /**
     * While true, setMute only records the wanted state in pendingMute and does not change the
     * engine.
     */
    private var deferMute=false


    private val eventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onConnectionInterrupted() {
            super.onConnectionInterrupted()
            Log.e(tag,"onConnectionInterrupted--")
            if(isReleased()){
                return
            }
            if(listener!=null && !reconnecting){
                reconnecting=true
                listener!!.onRemoteAudioMuted(false);
            }

            handler.removeCallbacksAndMessages(null)
            // This 30 s failure timer is cancelled by any later join or rejoin success, because
            // both clear every handler message. Otherwise the listener gets
            // onRemoteAudioMuted(true).
            handler.sendEmptyMessageDelayed(failMsg,30000)
        }

        /**
         * 本地用户已加入指定频道。
         */
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            Log.e(tag,"onJoinChannelSuccess,channel=${channel}")
            if(isReleased()){
                return
            }
            if(listener!=null){
                // Passes the current initialJoin before clearing it. The first success after a
                // leave reports true, and any later retry success reports false.
                listener!!.onConnectionStateChanged(false,initialJoin)
                initialJoin=false
            }
            // Cancels any pending retry or failure timer, so a join that succeeds mid-outage stops
            // the countdown.
            handler.removeCallbacksAndMessages(null)
            reconnectCount=0;
            reconnecting=false;
            channelJoined=true
        }

        /**
         * 本地用户重新加入频道。
         * @param channel 频道名。
         * @param uid 用户 ID。
         * @param elapsed 从本地用户开始加入频道到发生此事件过去的时间（毫秒）。
         */
        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            Log.e(tag,"onRejoinChannelSuccess--$channel,uid=$uid")
            if(isReleased()){
                return
            }
            if(listener!=null){
                listener!!.onConnectionStateChanged(true,false)
            }
            handler.removeCallbacksAndMessages(null)
            reconnectCount=0;
            reconnecting=false;
            channelJoined=true
        }

        /**
         * 将本端的延迟发给合唱的另一方。
         */
        override fun onRtcStats(stats: RtcStats) {
            // Only the party's lead user (party.uid) or its partner sends its lastmile delay to
            // the other side, tagged delayOfSinger or delayOfPartner. The receiver's
            // onStreamMessage routes the same two commands to its listener. Any exception, such as
            // a missing App instance, is swallowed.
            super.onRtcStats(stats)
            if (party != null) {
                try {
                    if (party!!.uid == App.getInstance().userId) {
                        val obj = JSONObject()
                        obj.put("cmd", "delayOfSinger")
                        obj.put("timeMs", stats.lastmileDelay)
                        sendDataStreamMessage(obj.toString())
                        if(listener!=null){
                            listener!!.onRttChanged(stats.lastmileDelay.toLong())
                        }
                    } else if (party!!.properties.partner == App.getInstance().userId) {
                        val obj = JSONObject()
                        obj.put("cmd", "delayOfPartner")
                        obj.put("timeMs", stats.lastmileDelay)
                        sendDataStreamMessage(obj.toString())
                        if(listener!=null){
                            listener!!.onUserJoined(stats.lastmileDelay.toLong())
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 监听用户角色变更
         * @param oldRole 变更前的用户角色。
         * @param newRole 变更后的用户角色。
         * @param newRoleOptions 变更后的用户角色选项。
         */
        override fun onClientRoleChanged(
            oldRole: Int,
            newRole: Int,
            newRoleOptions: ClientRoleOptions?
        ) {
            super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
            // Compares against the base class's clientRole, not clientRole2. A log entry is posted
            // only when the engine reports a role other than the one last requested.
            if(clientRole!=newRole) {
                try {
                    ReportUtil.postLog(
                        "460debug",
                        "Agora client role:" + clientRole + " " + oldRole + " " + newRole + " " + newRoleOptions?.audienceLatencyLevel
                    )
                }catch (e:Exception){

                }
            }
        }

        /**
         * 网络质量回调。
         * @param uid 用户 ID。
         * @param txQuality 该用户的上行网络质量评级。
         * @param rxQuality 该用户的下行网络质量评级。
         */
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            if(isReleased()){
                return
            }
            // Samples are kept only when the remote config flag is nonzero. reportUtil is reset
            // for each join in startJoin.
            if(ReportUtil.getConfig().networkQualityEnabled!=0){
                reportUtil.recordRadioSample(txQuality,rxQuality)
            }
        }

        /**
         * 包含播放事件的音频效果文件播放完成时的回调。
         */
        override fun onAudioEffectFinished(soundId: Int) {
            super.onAudioEffectFinished(soundId)
            if(listener!=null){
                listener!!.onEffectFinished();
            }
        }

        /**
         * 远端视频流状态改变的回调。
         */
        override fun onRemoteVideoStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            Log.e(tag,"onRemoteVideoStateChanged ${uid} state=${state}")
            // Only remote video states 1 and 2 reach the listener.
            if((state==1 || state==2)&& listener!=null){
                listener!!.onWarning(uid);
            }
        }

        override fun onAudioQuality(
            uid: Int,
            quality: Int,
            delay: Short,
            lost: Short
        ) {
            super.onAudioQuality(uid, quality, delay, lost)
            if(isReleased()){
                return
            }
            if(ReportUtil.getConfig().audioQualityEnabled!=0){
                reportUtil.recordQaSample(uid,quality,delay,lost)
            }
        }

        /**
         * 说话者音量提示。
         * @param speakers 每个说话者的音量信息。
         * @param totalVolume 混音后的总音量。
         */
        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            if(isReleased()){
                return
            }
            if(listener!=null){
                listener!!.onVolumeIndication(speakers);
            }
        }

        /**
         * 伴音播放状态改变时的回调。
         */
        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            super.onAudioMixingStateChanged(state, errorCode)
            Log.e(tag,"onAudioMixingStateChanged--")
            // Only these four mixing state codes reach the listener. Any other state is only
            // logged.
            when (state) {
                710 -> {
                    if (listener != null) {
                        listener!!.onStarted();
                    }
                }
                713 -> {
                    if (listener != null) {
                        listener!!.onLeaveChannel()
                    }
                }
                715,
                716 -> {
                    if (listener != null) {
                        listener!!.onRejoin()
                    }
                }
            }
        }

        /**
         * 该回调在 SDK 接收到指定用户发送的数据流时触发，通知流的 ID 和数据。
         *
         * @param uid 发送数据流的用户的 ID。
         * @param streamId 数据流的 ID。
         * @param data 接收到的数据。
         */
        override fun onStreamMessage(
            uid: Int,
            streamId: Int,
            data: ByteArray
        ) {
            super.onStreamMessage(uid, streamId, data)
            // Payloads must be UTF-8 JSON with a "cmd" field. Non-JSON data and unknown commands
            // are dropped silently.
            try {
                val s = String(data, Charset.forName("utf-8"))
                val obj=JSONObject(s)
                if(obj.has("cmd")){
                    val cmd=obj.getString("cmd");
                    // The lead singer answers a probe with its own play position, reusing the
                    // probe object so the partner's "timeStap" comes back unchanged.
                    if("syncTest"==cmd){
                        if (party != null) {
                            if (party!!.uid == App.getInstance().userId ) {
                                obj.put("timeMs",getSyncOffset())
                                obj.put("cmd","syncTestResp");
                                sendDataStreamMessage(obj.toString());
                            }
                        }
                    }else if("syncTestResp"==cmd){
                        if (party != null) {
                            if ( party!!.properties.partner == App.getInstance().userId) {
                                val stap=obj.getLong("timeStap");
                                val current= System.currentTimeMillis();
                                // Half the round trip is taken as the one-way delay. For example,
                                // timeStap 1000 and now 1240 give offset 120, so a reported
                                // position of 5000 seeks to 5120. A round trip over 600 ms gives
                                // an offset above 300, and the sample is ignored.
                                val offset=(current-stap)/2
                                if(offset<=300){
                                    val syncOffset=obj.getLong("timeMs")
                                    syncController?.syncPosition(syncOffset+offset)
                                }
                            }
                        }
                    }else if("syncTime"==cmd){//同步伴奏播放时间
                        val timeMs=obj.getLong("timeMs")
                        applySyncTime(timeMs)
                    }else if("adjustKey"==cmd){//调整变调
                        val value=obj.optInt("value")
                        syncController?.setPitch(value);
                    }else if("delayOfSinger"==cmd){//合唱延迟日志
                        if(listener!=null){
                            listener!!.onRttChanged(obj.optInt("timeMs").toLong());
                        }
                    }else if("delayOfPartner"==cmd){//合唱延迟日志
                        if(listener!=null){
                            listener!!.onUserJoined(obj.optInt("timeMs").toLong());
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }

        override fun onError(errorCode: Int) {
            super.onError(errorCode)
            Log.e(tag, "onError--$errorCode")
            if(isReleased()){
                return
            }
            // Each distinct error code is reported once per join, since startJoin clears errorMap.
            if (!errorMap.get(errorCode, false)) {
                errorMap.put(errorCode, true)
                ReportUtil.placeholderReport("agora_error_warn", "error", errorCode.toString() + "")
            }

            when (errorCode) {
                17,
                102,
                110 -> synchronized(lock){
                    // Only the first failure of an outage tells the listener. Later ones only push
                    // the retry schedule forward.
                    if (listener != null && reconnectCount == 0 && !reconnecting) {
                        reconnecting=true;
                        listener!!.onRemoteAudioMuted(false);
                    }
                    scheduleReconnect()
                }
                109 -> {
                    ObleRexJni.reqKey()
                }
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            Log.e(tag,"onUserJoined ${uid}")
            listener?.onUserOffline(uid);
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            Log.e(tag,"onUserOffline ${uid}")
            listener?.onError(uid);
        }

        /**
         * 远端用户停止/重新发送音频流的回调。
         * @param uid 用户 ID。
         * @param muted true 用户停止发流，false 用户恢复发流。
         */
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            Log.e(tag,"onUserMuteAudio--${uid} ${muted}")
            listener?.onUserMuteAudio(uid,muted)
        }

        /**
         * 远端用户停止/重新发送视频流的回调。
         * @param uid 用户 ID。
         * @param muted true 用户停止发流，false 用户恢复发流。
         */
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            Log.e(tag,"onUserMuteVideo--${uid} ${muted}")
            listener?.onUserMuteVideo(uid,muted)
        }

        override fun onWarning(warn: Int) {
            super.onWarning(warn)
            Log.e(tag,"onWarning--$warn")
            if(isReleased()){
                return
            }

            if (!warnMap.get(warn, false)) {
                warnMap.put(warn, true)
                ReportUtil.placeholderReport("agora_error_warn", "warn", warn.toString() + "")
            }

            when (warn) {
                103,
                104,
                105,
                106,
                107 -> synchronized(lock){
                    if (listener != null && reconnectCount == 0 && !reconnecting) {
                        reconnecting=true;
                        listener!!.onRemoteAudioMuted(false);
                    }
                    scheduleReconnect()
                }
            }
        }

        // 未满 3 次时 10 秒后重试加入频道，否则通知失败
        private fun scheduleReconnect(){
            if (!handler.hasMessages(retryMsg)) {
                if (reconnectCount < 3){
                    handler.removeCallbacksAndMessages(null)
                    handler.sendEmptyMessageDelayed(retryMsg, 10000)
                }else {
                    handler.removeCallbacksAndMessages(null)
                    handler.sendEmptyMessage(failMsg);
                }
            }
        }

        /**
         * 本地媒体文件混音已结束的回调。
         */
        override fun onAudioMixingFinished() {
            super.onAudioMixingFinished()
            if(listener!=null){
                listener!!.onRejoin()
            }
        }

        /**
         * 伴音播放进度改变的回调。
         */
        override fun onAudioMixingPositionChanged(position: Long) {
            super.onAudioMixingPositionChanged(position)
            // Arrives about every 100 ms, the interval set in startJoin. startMixing resets the
            // value to 0.
            mixPosition=position

        }
    }

    private fun setMuted(muted: Boolean) {
        this.muted=muted
        setLocalAudioEnabled(!muted);
    }

    override fun setClientRole(clientRole: Int,options:ClientRoleOptions?):Boolean {
        Log.e(tag,"setRole,$clientRole,mIsMute=$muted")
        val value=super.setClientRole(clientRole,options)
        // Reapplies the stored mute state only when becoming a broadcaster. While deferMute is
        // set, the value is only recorded in pendingMute.
        if(clientRole==Constants.CLIENT_ROLE_BROADCASTER) {
            setMute(muted)
        }
        return value
    }

    private var syncController:MediaPlayerController?=null

    private var errorMap=SparseArray<Boolean>()
    private var warnMap=SparseArray<Boolean>()

    init {
        try {
            // The controller callback sends sync traffic. The lead singer broadcasts its position
            // as syncTime. The partner sends a timestamped syncTest probe only when extra is even,
            // and the lead's reply arrives in onStreamMessage. If construction throws,
            // syncController stays null, and every ?. use of it becomes a no-op.
            syncController = MediaPlayerController { position: Long?, extra: Long ->
                if (party != null) {
                    try {
                        if (party!!.uid == App.getInstance().userId) {
                            val obj = JSONObject()
                            obj.put("cmd", "syncTime")
                            obj.put("timeMs", position)
                            sendDataStreamMessage(obj.toString())
                        } else if (party!!.properties.partner == App.getInstance().userId && extra % 2 == 0L) {
                            val obj = JSONObject()
                            obj.put("cmd", "syncTest")
                            obj.put("timeStap", System.currentTimeMillis())
                            sendDataStreamMessage(obj.toString())
                        }
                    } catch (e: Exception) {
                    }
                }
                Unit
            }
        }catch (ignored:Exception){

        }
    }

    private var lastSyncTime=0L;
    private fun applySyncTime(value:Long){
        // Locks on this, the same monitor used by rejoinChannel and leaveChannel, not on lock.
        synchronized(this){
            lastSyncTime=value;
        }
    }

    fun getSyncOffset():Long{
        // Returns 0 when the controller could not be created.
        return syncController?.playPosition ?: 0
    }

    private var mixPosition=0L

    /**
     * Runs on the main looper, so retries and failure notices reach the listener on the main
     * thread.
     */
    private val handler:Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == failMsg) {
                listener?.onRemoteAudioMuted(true);
            } else if (msg.what == retryMsg) {
                reconnectCount++;
                // Reuses the key and channel name held by the base class. The !! throws if they
                // are unset when a retry fires.
                val key=channelKey!!;
                val name=channelName!!;
                startJoin(key, name, party, clientRole2);
            }
        }
    }

    private var listener: BaseAgoraEngine.AgoraEventListener? = null

    private fun rejoinChannel() {
        synchronized(this) {
            // Rejoins only for a chorus party (chorus == 1) when the local user is the lead and a
            // connection exists. It uses the party's chorusKey and backupHandler, so further drops
            // retry again.
            if (connection != null && party != null && party!!.properties.chorus == 1) {
                if (party!!.uid == App.getInstance().userId) {
                    joinChannelEx(party!!.properties.chorusKey, connection, syncController!!, backupHandler);
                }
            }
        }
    }

    // 连接断开或失败时重新加入频道
    private val backupHandler: IRtcEngineEventHandler =  object : IRtcEngineEventHandler() {

        override fun onConnectionStateChanged(
            state: Int,
            reason: Int
        ) {
            super.onConnectionStateChanged(state, reason);
            Log.e(tag,"onConnectionStateChanged=$state,$reason")
            // Only connection state 5 triggers a rejoin. Other state changes are only logged.
            if(state==5){
                rejoinChannel();
            }
        }

        override fun onConnectionInterrupted() {
            super.onConnectionInterrupted()
            rejoinChannel();
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            rejoinChannel();
        }

        /**
         * 发生错误回调。
         */
        override fun onError(err: Int) {
            super.onError(err)
            // Uses the same three error codes that start the main handler's retry cycle.
            if (err == 17 || err == 102 || err == 110) {
                rejoinChannel();
            }
        }
    }

    fun setListener(listener: BaseAgoraEngine.AgoraEventListener) {
        this.listener=listener;
    }

    override fun getPublishAudioParams(): AudioParams? {
        return null
    }

    override fun getRecordAudioParams(): AudioParams? {
        return null
    }

    override fun getPlaybackAudioParams(): AudioParams? {
        return null
    }

    override fun getMixedAudioParams(): AudioParams? {
        return null
    }

    override fun getEarMonitoringAudioParams(): AudioParams? {
        return null
    }

    override fun getObservedAudioFramePosition(): Int {
        return 0
    }

    fun reset(){
        listener=null;
        handler.removeCallbacksAndMessages(null);
        muted=false;
    }

    override fun onPublishAudioFrame(
        channelId: String?,
        type: Int,
        samplesPerChannel: Int,
        bytesPerSample: Int,
        channels: Int,
        samplesPerSec: Int,
        buffer: ByteBuffer?,
        renderTimeMs: Long,
        avsyncType: Int
    ): Boolean {
        return false;
    }

    fun adjustVolume(value:Int){
        var value= value;
        // Clamps to the range -10..10 before setMixingPitch. For example, 15 becomes 10 and -12
        // becomes -10.
        if(value>10){
            value = 10;
        }else if(value < -10){
            value = -10
        }
        setMixingPitch(value)
    }

    fun startMixing(path:String){
        mixPosition=0L;
        startAudioMixing(path);
    }
    fun startMixingWithVolumes(path:String){
        startMixing(path)
        // Stored volumes are scaled: 100 for music and 200 for voice. A stored 0.5 gives a mixing
        // volume of 50 and a recording volume of 100.
        setMixingVolume((100*PreferenceStore.getInstance().getMusicVolume()).toInt())
        setRecordingVolume((200*PreferenceStore.getInstance().getHumanVolume()).toInt())
    }

    fun startJoin(key: String, name: String, party: ChorusEntry?, clientRole: Int) {
        // The block resets per-join state (sync time, join flag, reports, error and warning maps)
        // before a new engine is created. Retries depend on this, because they call startJoin
        // again.
        prepareJoin(key, name) {
            this@AgoraImpl.clientRole2=clientRole
            lastSyncTime=0;
            channelJoined = false
            reportUtil.prepareReports();
            this@AgoraImpl.party = party
            errorMap.clear();
            warnMap.clear()
            val rtcEngine = createEngine(eventHandler, 0, 0) as RtcEngineEx
            // Leaves any channel first, so a retry does not stack joins on the same engine.
            rtcEngine.leaveChannel()
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            // 882 samples per callback at 44100 Hz gives 20 ms of audio per frame, set the same
            // way for recording, playback and ear monitoring.
            rtcEngine.setRecordingAudioFrameParameters(44100, 2, 2, 882)
            rtcEngine.setPlaybackAudioFrameParameters(44100, 2, 2, 882)
            rtcEngine.setEarMonitoringAudioFrameParameters(44100, 2, 2, 882)
            // Always joins as audience, whatever role was passed. That role is only stored in
            // clientRole2.
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            rtcEngine.enableLocalAudio(!muted)
            rtcEngine.setParameters("{\"rtc.audio_mixing.pos_changed_cb_interval_ms\": 100}")
            rtcEngine.setAudioProfile(3,3)
            rtcEngine.joinChannel(key, name, null, App.getInstance().userId)
            rtcEngine.enableAudioVolumeIndication(TIMEOUT_MS,3,false)
        }
    }

    fun leaveChannel() {
        // Clears pending retries first, so a queued startJoin cannot rejoin after the user leaves.
        handler.removeCallbacksAndMessages(null)
        leaveChannelBasic({
            synchronized(this){
                if(connection!=null) {
                    (it as? RtcEngineEx)?.leaveChannelEx(connection)
                }
                connection=null
            }
            channelJoined=false
            // Resetting these lets the next session report an initial join and start a fresh
            // outage cycle.
            initialJoin=true
            reconnecting=false
        }) {
            // Clearing party stops stats and sync traffic, because every sender checks party for
            // null.
            syncController?.stop()
            party = null
        }
    }

    fun setMute(value: Boolean) {
        // Either records the value while deferral is on, or applies it right away through
        // setMuted, which enables or disables local audio.
        if (deferMute) {
            pendingMute = value
        } else {
            setMuted(value)
        }
    }
}
