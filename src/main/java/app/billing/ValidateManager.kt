/*
 * Gates network calls behind a server-driven verification step. requestConfig loads the action
 * names that need a check, query parks an HttpCall and asks the server whether to show a verify
 * dialog, and check submits the user's code. All three use this object as the HttpsUtils callback,
 * and onResult routes each reply by task id. Parked calls stay in pendingValidations until
 * flushPending resends them or cancelPending answers each one with code 0 and an empty body. Two
 * separate locks guard the action list and the pending list.
 */
package app.billing

import android.text.TextUtils
import app.build.UrlConfig
import app.eventbus.EventDispatcher
import app.model.HttpCall
import app.util.ActivityStack
import app.util.ResponseParser
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import dialogs.BrushVerifyDialog
import download2.HttpsUtils
import org.json.JSONObject

/**
 * A single shared instance comes from getInstance, and the private constructor blocks any other
 * creation.
 */
class ValidateManager private constructor() : HttpsUtils.Callback {
    /**
     * Holds the action names from the latest successful config and is guarded by actionsLock.
     */
    private val allowedActions = ArrayList<String>()
    private val actionsLock = Any()
    /**
     * Holds HttpCalls parked by query and is guarded by pendingLock.
     */
    private val pendingValidations = ArrayList<HttpCall>()
    private val pendingLock = Any()

    companion object {
        // These task ids go to HttpsUtils.request and come back in onResult to select the handler.
        private const val CONFIG = 1
        private const val QUERY = 2

        private const val CHECK = 3
        private var instance: ValidateManager? = null

        @JvmStatic
        fun getInstance(): ValidateManager {
            // The outer test skips locking once the instance exists. The inner test stops two
            // threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(ValidateManager::class.java) {
                    if (instance == null) {
                        setInstance(ValidateManager())
                    }
                }
            }
            return instance!!
        }

        private fun setInstance(manager: ValidateManager) {
            instance = manager
        }
    }

    private fun parseConfig(code: Int, body: String?, obj: Any?) {
        synchronized(actionsLock) {
            try {
                if (code == 200) {
                    val json = JSONObject(body)
                    if (ResponseParser.isSuccess(json)) {
                        val response = ResponseParser.getResponseData(json)
                        // The list is cleared before the validate flag is read, so a success with
                        // validate other than 1 leaves it empty. A non-200 or failed response
                        // keeps the old list.
                        allowedActions.clear()
                        if (response.optInt("validate") != 1) return
                        val actions = response.optJSONArray("action")
                        for (index in 0 until actions.length()) {
                            // A non-string entry throws, and the catch below keeps only the
                            // entries added before it.
                            allowedActions.add(actions.get(index) as String)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun handleQueryResponse(code: Int, body: String?, obj: Any?) {
        var ret = 0
        var url = ""
        if (code == 200) {
            try {
                val json = JSONObject(body)
                if (ResponseParser.isSuccess(json)) {
                    val response = ResponseParser.getResponseData(json)
                    ret = response.optInt("ret")
                    url = response.optString("url")
                }
            } catch (ignored: Exception) {
            }
        }
        // A ret other than 1 or an empty url, including any failed or unparsable reply, means no
        // dialog, so every parked call is resent at once.
        if (ret != 1 || TextUtils.isEmpty(url)) {
            flushPending()
            return
        }
        // obj is the action string that query passed as info, and it becomes the dialog key.
        showDialog(obj as String, url)
    }

    private fun handleCheckResponse(code: Int, body: String?, any: Any?) {
        var response: JSONObject? = null
        var ret = 0
        var msg = ""
        if (code == 200) {
            try {
                response = JSONObject(body)
            } catch (ignored: Exception) {
            }
        }
        // When parsing failed or the reply is not a success, ret stays 0, so the flush branch
        // below runs.
        if (response != null && ResponseParser.isSuccess(response)) {
            response = ResponseParser.getResponseData(response)
            ret = response.optInt("ret")
            msg = response.optString("msg")
        }
        // With ret 0, parked calls are resent and event 6204 is posted with success true. With a
        // non-zero ret and a message, the message is shown and 6208 is posted with success false.
        // With a non-zero ret and no message, nothing happens and the calls stay parked.
        if (ret == 0) {
            flushPending()
            val event = EventDispatcher.Event(6204)
            event.success = ret == 0
            EventDispatcher.getInstance().post(event)
        } else if (!TextUtils.isEmpty(msg)) {
            TipToast.showMessage(App.getInstance(), msg)
            val event = EventDispatcher.Event(6208)
            event.success = ret == 0
            EventDispatcher.getInstance().post(event)
        }
    }

    override fun onResult(code: Int, body: String?, taskId: Int, any: Any?) {
        when (taskId) {
            CONFIG -> parseConfig(code, body, any)
            QUERY -> handleQueryResponse(code, body, any)
            CHECK -> handleCheckResponse(code, body, any)
        }
    }

    private fun showDialog(key: String, url: String) {
        // Without a live top activity no dialog appears, and parked calls wait for a later check
        // or cancelPending.
        val topActivity = ActivityStack.getTopActivity() ?: return
        if (topActivity.isFinishing) return

        val brushVerifyDialog = BrushVerifyDialog(topActivity)
        brushVerifyDialog.setKey(key)
        brushVerifyDialog.setUrl(url)
        brushVerifyDialog.show()
    }

    fun requestConfig() {
        val params = HashMap<String, Any?>()
        params["action"] = "validate.config"
        HttpsUtils.request(UrlConfig.indexUrl, "validate.config", HttpsUtils.HttpMethod.POST, params, this, CONFIG, null)
    }

    /**
     * Adds the transaction to the pending state and queries whether to show the verify code.
     */
    fun query(action: String, validateData: HttpCall) {
        synchronized(pendingLock) {
            // The call is parked before the query is sent, so it is already queued when the reply
            // arrives.
            pendingValidations.add(validateData)
        }

        val params = HashMap<String, Any?>()
        params["action"] = "validate.query"
        params["uid"] = App.getInstance().userId
        params["token"] = App.getInstance().token
        HttpsUtils.request(UrlConfig.indexUrl, "validate.query", HttpsUtils.HttpMethod.POST, params, this, QUERY, action)
    }

    /**
     * submit to check verify code;
     */
    fun check(action: String, code: String) {
        val params = HashMap<String, Any?>()
        params["action"] = "validate.check"
        params["code"] = code
        // Here code is the user's entered value, not an HTTP status.
        params["from"] = action
        params["uid"] = App.getInstance().userId
        params["token"] = App.getInstance().token
        HttpsUtils.request(UrlConfig.indexUrl, "validate.check", HttpsUtils.HttpMethod.POST, params, this, CHECK, null)
    }

    fun cancelPending() {
        synchronized(pendingLock) {
            pendingValidations.forEach { call ->
                if (call is HttpCall.Request) {
                    // Each parked request gets code 0 and an empty body through its own listener.
                    // Entries that are not Request are cleared without a reply.
                    call.listener?.onResult(0, "", call.taskId, call.info)
                }
            }
            pendingValidations.clear()
        }
    }

    private fun flushPending() {
        synchronized(pendingLock) {
            pendingValidations.forEach { call ->
                if (call is HttpCall.Request) {
                    // Each request is resent with its original url, params, listener, task id,
                    // headers, timeout and signing flag.
                    HttpsUtils.requestAsync(call.url,
                            call.action,
                            call.method,
                            call.params,
                            call.listener,
                            call.taskId,
                            call.info,
                            call.headers,
                            call.timeout,
                            call.isNeedSign,
                            false)
                }
            }
            pendingValidations.clear()
        }
    }

    fun containsAction(action: String?): Boolean {
        synchronized(actionsLock) {
            // The match ignores case, and a null action matches nothing.
            allowedActions.forEach { act ->
                if (act.equals(action, true)) return true
            }
            return false
        }
    }
}
