/*
 * Connects the app to a native live-kit library through a single instance that runs two background
 * threads. The keep-alive thread repeatedly runs a native tick, times each pass, buffers slow
 * passes and sends native stats with that buffer at most once a minute. Native code calls
 * dispatch: flag 1 results are parsed on the main thread and handed to the listener registered for
 * their type, and flag 2 callbacks go to a looper thread that routes them by callback_type to room
 * or KMic event dispatchers. The listener map is only changed or read inside main-thread posts.
 * Flag 2 callbacks arrive only after startKeepLive has built the callback handler; until then
 * postCallback drops them.
 */
package com.fensalin.singlite.jniuse

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.annotation.Keep
import app.db.SingLiteDbManager
import app.diagnostics.ReportUtil
import app.eventbus.KMicEventDispatcher
import app.eventbus.RoomEventDispatcher
import app.util.LogUtil
import app.util.LoginSession
import app.util.Md5Util
import com.fensalin.singlite.App
import com.fensalin.singlite.jni.JNILiveKit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the single instance comes only from getInstance.
 */
class JNILiveKitUse private constructor() {
    private val tag: String = "ProtoInterface"
    private var loginState: LoginState = LoginState.kNoLogin

    /**
     * Each pass runs the native tick and stats report, measures the gap since the previous pass
     * and sleeps through the native call.
     */
    internal inner class KeepLiveThread : Thread() {

        override fun run() {
            while (keepLiveRunning) {
                try {
                    var live_time = 0L
                    var proto_time = 0L
                    var route_time = 0L
                    if (keepLiveRunning) {
                        var st = System.currentTimeMillis()
                        runLiveTick()
                        live_time = System.currentTimeMillis() - st
                        st = System.currentTimeMillis()
                        reportStats()
                        proto_time = System.currentTimeMillis() - st
                    } else {
                        releaseLive()
                    }

                    // The gap is measured between successive points just after the tick and
                    // report. For example, a previous lastLoopTime of 1000 and a current time of
                    // 1045 give 45, which is over 30 and is buffered. The first pass has
                    // lastLoopTime 0, so it records 0.
                    var thread_cost = 0L;
                    if (lastLoopTime != 0L) {
                        thread_cost = System.currentTimeMillis() - lastLoopTime
                    }
                    lastLoopTime = System.currentTimeMillis()

                    // Loops slower than 30 ms are kept for the next stats report
                    if (thread_cost > 30) {
                        val log = JSONObject()
                        log.put("f", App.getInstance().isAppForeground)
                        log.put("n", netEnabled)
                        log.put("t", thread_cost)
                        log.put("p", live_time)
                        log.put("a", proto_time)
                        log.put("s", lastLoopCost)
                        logs.add(log)
                    }

                    // A nonzero native sleep result clears netEnabled and adds a 10 ms Java sleep.
                    // The flag is stored as "n" in the next slow-pass log.
                    netEnabled = true
                    if (sleepThread() != 0) {
                        netEnabled = false
                        sleep(sleepInterval.toLong())
                    }
                    // Covers the time from after the tick through the sleep, and is stored as "s"
                    // in the next slow-pass entry.
                    lastLoopCost = System.currentTimeMillis() - lastLoopTime

                } catch (e: InterruptedException) {
                    LogUtil.info(this@JNILiveKitUse.tag, "KeepLiveThread InterruptedException。。。")
                } catch (e: Throwable) {
                    LogUtil.info(this@JNILiveKitUse.tag, "KeepLiveThread throwable。。。")
                }

            }
        }
    }

    private enum class LoginState {
        kNoLogin,
        kLogining,
        kLogined
    }

    /**
     * Milliseconds of Java sleep added when the native sleep returns nonzero.
     */
    private val sleepInterval = 10

    private var netEnabled = true
    /**
     * Filled by the keep-alive loop and emptied by reportStats after each report.
     */
    private val logs: ArrayList<JSONObject> = arrayListOf()
    private var mainHandler: Handler = Handler(Looper.getMainLooper())
    private val listeners: HashMap<Int, JsonResultCallback> = hashMapOf()
    private var keepLiveThread: KeepLiveThread? = null
    /**
     * Written by the thread that calls startKeepLive and read by the loop thread, so writes must
     * be visible across threads.
     */
    @Volatile
    private var keepLiveRunning = false
    private var lastStatsTime = 0L
    private var lastLoopTime = 0L
    private var lastLoopCost = 0L
    private var callbackHandler: Handler? = null
    private var callbackThread: Thread? = null
    private var loggedIn = false

    companion object {
        private var instance: JNILiveKitUse? = null

        @JvmStatic
        fun getInstance(): JNILiveKitUse {
            if (instance == null) {
                synchronized(JNILiveKitUse::class.java) {
                    if (instance == null) {
                        instance = JNILiveKitUse()
                    }
                }
            }
            return instance!!
        }

        /**
         * The response must hold "ret", "type" and "data". A missing field or bad JSON is logged
         * and nothing else happens. A false ret logs the session out even when no listener is
         * registered for the type.
         */
        private fun parseResponse(json: String, use: JNILiveKitUse) {
            try {
                val resp = JSONObject(json)
                val ret = resp.getBoolean("ret")
                val type = resp.getInt("type")
                val data = resp.getString("data")

                val callback = use.listeners[type]
                if (callback != null) {
                    callback.onJsonResult(ret, data)
                }
                if (!ret) {
                    LoginSession.logout(true, false)
                }
            } catch (e: Exception) {
                LogUtil.error("surfingOut error", e.toString())
            }

        }

        /**
         * These helpers forward to JNILiveKit and pass their fixed leading numbers as they stand.
         */
        fun runLiveTick() {
            JNILiveKit.instance.cLive(52, getInstance())
        }

        fun sleepThread(): Int {
            return JNILiveKit.instance.threadSleep(46L)
        }

        /**
         * invokeProto reorders its arguments into this order: params, then type, then flag.
         */
        fun invokeFoo(obj: Any?, params: String?, type: Int, flag: Boolean): String {
            return JNILiveKit.instance.gFoo(22, obj, params, type, flag)
        }

        @JvmStatic
        fun encodeString(input: String?): String {
            return Md5Util.md5(input)
        }

        fun releaseLive() {
            JNILiveKit.instance.rLive(42)
        }

        fun getStats(): String? {
            return JNILiveKit.instance.gStats(20L)
        }
    }

    /**
     * A restart clears the running flag and joins the old loop, which blocks until its current
     * pass, including the sleep, ends. The callback thread is created only when none is alive, so
     * repeated calls reuse it.
     */
    fun startKeepLive(): Boolean {
        if (keepLiveThread != null) {
            keepLiveRunning = false
            keepLiveThread!!.join()
            keepLiveThread = null
        }
        LogUtil.info(tag, "start keep live")
        keepLiveRunning = true
        keepLiveThread = KeepLiveThread()
        keepLiveThread!!.start()
        if (callbackThread == null || !callbackThread!!.isAlive) {
            callbackThread = object : Thread("callback") {
                @SuppressLint("HandlerLeak")
                override fun run() {
                    super.run()
                    Looper.prepare()
                    // The no-argument Handler binds to this thread's looper, so it must be created
                    // after Looper.prepare(); a handler is built once per callback thread.
                    if (callbackHandler == null || callbackHandler!!.looper != Looper.myLooper()) {
                        callbackHandler = object : Handler() {
                            override fun handleMessage(msg: Message) {
                                routeCallback(msg.obj as String)
                            }
                        }
                    }
                    Looper.loop()
                }
            }
            callbackThread!!.start()
        }
        return true
    }

    /**
     * Runs at most once per 60 s. lastStatsTime starts at 0, so the first call passes. The
     * timestamp moves forward even when the report is then skipped because there are no stats and
     * no logs. If the native string fails to parse, it is sent unchanged, but the buffered logs
     * are still cleared.
     */
    private fun reportStats() {
        if (ReportUtil.getConfig().statsReportEnabled) {
            val now = System.currentTimeMillis()
            val interval = now - lastStatsTime
            if (interval > 60000L) {
                lastStatsTime = now
                var stats = getStats()
                if (TextUtils.isEmpty(stats) && logs.isEmpty()) {
                    return
                }

                try {
                    var statsObj: JSONObject = if (TextUtils.isEmpty(stats)) JSONObject() else JSONObject(stats);
                    if (logs.size > 0) {
                        var logsArr = JSONArray()
                        for (log in logs) {
                            logsArr.put(log)
                        }
                        statsObj.put("logs", logsArr)
                    }
                    stats = statsObj.toString()
                } catch (e: JSONException) {
                }
                logs.clear()
                ReportUtil.reportLog("arc_info", stats)
            }
        }
    }

    // 1: result of a request, handled on the main thread; 2: callback, handled on the callback thread
    @Keep
    fun dispatch(flag: Int, json: String?) {
        // Any other flag is ignored.
        when (flag) {
            1 -> postParseResponse(json)
            2 -> postCallback(json)
        }
    }

    private fun postCallback(json: String?) {
        // Sends a message with what set to 0 and the json as obj. It is dropped while no callback
        // handler exists.
        callbackHandler?.let { Message.obtain(it, 0, json).sendToTarget() }
    }

    private fun postParseResponse(json: String?) {
        // A null result is ignored.
        json?.let {
            mainHandler.post {
                parseResponse(it, this@JNILiveKitUse)
            }
        }
    }

    private fun routeCallback(json: String?) {
        // Logs every callback except room-list-ready ones.
        if (json != null && !json.contains("METHOD_onRoomListReady")) {
            LogUtil.info("callbackProto", json)
        }
        try {
            val jsonObject = JSONObject(json)
            // Type 17 goes to room events and 18 to KMic. Other types are logged and otherwise
            // ignored; only JSONException is swallowed here.
            when (val callbackType = jsonObject.getInt("callback_type")) {
                17 -> RoomEventDispatcher.getInstance().postEvent(jsonObject)
                18 -> KMicEventDispatcher.getInstance().dispatchMessage(jsonObject)
                else -> LogUtil.info(
                    "ProtoJNI_Callback ",
                    "callback type undefined " + callbackType
                )
            }
        } catch (e: JSONException) {
        }
    }

    fun invokeProto(
        obj: Any?, type: Int,
        flag: Boolean, params: String?
    ): String {
        return invokeFoo(obj, params, type, flag)
    }

    fun addListener(type: Int, callback: JsonResultCallback) {
        // Posting to the main thread puts registration in the same order as parseResponse. Each
        // type keeps one callback, and a new one replaces the old.
        mainHandler.post { listeners[type] = callback }
    }

    fun removeListener(type: Int) {
        mainHandler.post { listeners.remove(type) }
    }

    /**
     * Resets the login fields and the app counter, then releases the database manager.
     */
    fun logoutRc() {
        LogUtil.info(tag, "call logoutRC_jni")
        loginState = LoginState.kNoLogin
        loggedIn = false
        App.getInstance().counter = 0
        SingLiteDbManager.getInstance(App.getInstance()).release()
    }

    /**
     * Only logs the enable value.
     */
    fun setNetEnable(enable: Int, type: Int) {
        LogUtil.info(tag, "setNetEnable $enable")
    }

}
