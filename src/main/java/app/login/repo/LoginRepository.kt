/*
 * Runs the app's account login and hands outcomes to the UI through flows. The public entry points
 * write their arguments as JSON and pass it to JNILiveKit.surfing. The callback registered in init
 * with id 1 reads those same keys and runs loginInternal, which posts Login.login to the index URL
 * and retries with backoff. Register and reset-password requests post first and, on success, chain
 * into sendLoginRequest, so they finish on the same path. Login, register and reset outcomes
 * arrive on tipState, progress and follow-up steps on the other exposed flows, and each new
 * loginInternal call cancels the previous loginJob.
 */
package app.login.repo

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import android.content.Context
import app.build.UrlConfig
import app.db.SingLiteDbManager
import app.eventbus.EventDispatcher
import app.ext.buildGson
import app.ext.getDataStore2
import app.ext.getStringRes
import app.login.dto.CheckRegisterDTO
import app.login.dto.LoginDTO
import app.login.dto.LoginResult2
import app.util.AppInfo
import app.util.DeviceInfo2
import app.util.LogUtil
import app.util.ResponseParser
import app.billing.UserInfoManager
import app.datacenter.dao.AccountDao
import app.diagnostics.AdjustReportUtil
import app.diagnostics.FAUtil
import app.diagnostics.ReportUtil
import app.im3.ImGroupManager
import launch.guide.LaunchGuideManager
import app.list.BaseViewModel
import app.list.CallResult
import event.MainData
import app.navigation.AppUri
import app.navigation.AppUriHelper
import com.google.gson.GsonBuilder
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.Account
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.jni.JNILiveKit
import com.fensalin.singlite.jniuse.JNILiveKitUse
import com.fensalin.singlite.jniuse.JsonResultCallback
import dagger.hilt.android.EntryPointAccessors
import download2.HttpsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.language.LanguageManager
import com.google.firebase.messaging.FirebaseMessaging
import download2.NetworkUtils
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every fire-and-forget launch here runs in scope, so cancelling it stops login loops, account
 * inserts and flow emissions alike. db is used only in init to obtain accountDao.
 */
class LoginRepository(
    private val scope: CoroutineScope,
    db: SingLiteDB,
    val context: Context
) : EventDispatcher.EventListener {

    /**
     * Last coordinates from setTouchPosition, 0 until set. doLogin sends touchX as lat and touchY
     * as lng.
     */
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Has no replay, so a check result emitted while nothing collects phoneCheckState is lost.
     */
    private val phoneCheckFlow = MutableSharedFlow<CheckRegisterDTO>()
    val phoneCheckState = phoneCheckFlow.asSharedFlow()

    /**
     * Carries the final LoginResult2 of each login, register or reset attempt. Like the other
     * shared flows here it has no replay or buffer: emit suspends until current collectors take
     * the value, and the value is dropped when there are none.
     */
    private val tipFlow = MutableSharedFlow<LoginResult2>()
    val tipState = tipFlow.asSharedFlow()

    /**
     * Job of the current loginInternal loop. loginInternal cancels it and then replaces it.
     */
    private var loginJob: Job? = null
    /**
     * -1 means no follow-up. loginInternal sets 1 when the server asks for region setup and 0 on a
     * first login. Because this is a StateFlow, setting the value it already holds notifies no
     * one.
     */
    private val regionLangFlow = MutableStateFlow(-1)
    val regionLangState = regionLangFlow.asStateFlow()

    private val bannerFlow = MutableSharedFlow<MainData>()
    val bannerState = bannerFlow.asSharedFlow()

    /**
     * True while a loginInternal job runs. It is cleared from invokeOnCompletion, so it also
     * resets when the job is cancelled or throws.
     */
    private val loginRunningFlow = MutableStateFlow(false)
    val loginRunningState = loginRunningFlow.asStateFlow()

    /**
     * loginInternal sets it true after a login whose userInfo.isGuess is 0 and false otherwise.
     * updateLoadingState changes it only inside the ':game' process.
     */
    private val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()

    /**
     * Signal relayed from markLoginComplete. Nothing in this class reads it.
     */
    private val loginCompleteFlow = MutableSharedFlow<Boolean>()
    val loginCompleteState = loginCompleteFlow.asSharedFlow()

    /**
     * Invite code recorded by setInviteCode. doLogin and doRegister compare the code they send
     * against it to choose invite_type.
     */
    private val inviteCodeFlow = MutableStateFlow("")
    val inviteCodeState = inviteCodeFlow.asStateFlow()

    /**
     * Assigned once in init from db.getUserDao(). updateAccount inserts into it.
     */
    private val accountDao: AccountDao

    /**
     * Holds one LoginResult2 so that collect() pushes it onto tipFlow. Being an inner class, it
     * reaches the enclosing repository's flow.
     */
    private inner class SurfingOutCollector(private val loginResult: LoginResult2) {

        suspend fun collect() {
            tipFlow.emit(loginResult)
        }

    }

    /**
     * A MainData with no members, emitted by notifyFloatFlow as a bare signal on bannerFlow.
     */
    class EmptyCallback : MainData

    /**
     * Entry point through which getInstance pulls the repository from the application component
     * via EntryPointAccessors.
     */
    interface LoginRepositoryEntryPoint {
        fun getLoginRepository(): LoginRepository
    }

    companion object {
        /**
         * DataStore key for the agreement tick, written by tickProtocol and read by
         * tickProtocolFlow.
         */
        private val tickProtocolKey = booleanPreferencesKey("tick_protocol")

        /**
         * Static accessor for Java callers. It uses App's application context, so each call
         * resolves through the component rather than a cached field.
         */
        @JvmStatic
        fun getInstance(): LoginRepository {
            val appContext = App.getContext().applicationContext
            return EntryPointAccessors.fromApplication(appContext, LoginRepositoryEntryPoint::class.java).getLoginRepository()
        }
    }

    /**
     * A failed request maps to code -1 with the net_is_invalid_tip text, and a Gson exception maps
     * to -1 with the parse_error text. requestResult itself is called outside the try.
     */
    private suspend fun checkRegister(mobile: String): CheckRegisterDTO {
        val params = HashMap<String, Any>()
        params["action"] = "check_phone_number"
        params["mobile"] = mobile
        val result = BaseViewModel.requestResult(UrlConfig.checkMobileUrl, HttpsUtils.HttpMethod.POST, params)
        return try {
            if (result.isSuccess) {
                val dto = buildGson(GsonBuilder().create()).fromJson(result.content, CheckRegisterDTO::class.java)
                dto
            } else {
                CheckRegisterDTO(-1, getStringRes(R.string.net_is_invalid_tip), null, 0, null)
            }
        } catch (e: Exception) {
            CheckRegisterDTO(-1, getStringRes(R.string.parse_error), null, 0, null)
        }
    }

    /**
     * Registers for event 401 so that onEvent receives it, then installs the login callback below.
     */
    init {
        this.accountDao = db.getUserDao()
        val instance = EventDispatcher.getInstance()
        instance.register(this, 401)
        // This callback is the only caller of loginInternal, and it reads the six keys
        // sendLoginRequest writes. A missing key makes its getter throw; the exception is caught
        // below, so nothing is emitted and no login starts.
        JNILiveKitUse.getInstance().addListener(1, object : JsonResultCallback {
            override fun onJsonResult(success: Boolean, json: String) {
                try {
                    val jsonObject = JSONObject(json)
                    val account = jsonObject.getString("account")
                    val password = jsonObject.getString("password")
                    val type = jsonObject.getInt("type")
                    val retry = jsonObject.getBoolean("retry")
                    val from = jsonObject.getInt("from")
                    val invitationCode = jsonObject.getString("invitationCode")
                    // On failure, emits a result that keeps the caller's from value and carries
                    // the generic error text.
                    if (success) {
                         this@LoginRepository.loginInternal(account, password, type, retry, from, invitationCode)
                    } else {
                        val result = LoginResult2(2, false, null, from, null)
                        result.isSuccess = false
                        result.error = getStringRes(R.string.error)
                        scope.launch {
                            tipFlow.emit(result)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A null token means the current Firebase messaging token is fetched first. When Firebase
     * yields null, no bind request is sent.
     */
    private suspend fun bindGoogleDeviceToken(token: String?) {
        if (token != null) {
            doBindGoogleDeviceToken(token)
        } else {
            // No token given: fetch the current one from Firebase first
            val codeGenerator = suspendCancellableCoroutine<String?> { cont ->
                FirebaseMessaging.getInstance().token.addOnSuccessListener { result: String? ->
                    cont.resume(result)
                }
            }
            codeGenerator?.let {
                doBindGoogleDeviceToken(it)
            }
        }
    }

    /**
     * Posts Login.bindDeviceToken with platform 2 and the package name as bundleId. The CallResult
     * is returned, but bindGoogleDeviceToken ignores it.
     */
    private suspend fun doBindGoogleDeviceToken(deviceToken: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "Login.bindDeviceToken"
        formData["platform"] = "2"
        formData["deviceToken"] = deviceToken
        val bundleId = App.getContext().packageName
        formData["bundleId"] = bundleId
        val indexUrl = UrlConfig.indexUrl
        return BaseViewModel.requestResult(indexUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * Builds the Login.login form. uid and token are sent empty, and lat and lng carry touchX and
     * touchY. pushFlag is '1' only when notifications are enabled, and simulation is 1 when
     * DeviceInfo2.isHoudiniDevice() is true.
     */
    private suspend fun doLogin(account: String, passwd: String, type: Int, invitationCode: String): CallResult {
        val formData = hashMapOf<String, Any>()
        val info = NetworkUtils.queryActiveNetwork()
        // network is 'mobile' when the active network's row is 2, 'wifi' for any other row, and
        // empty when there is no active network.
        val netType = if (info != null) {
            if (info.row == 2) "mobile" else "wifi"
        } else ""
        formData["action"] = "Login.login"
        formData["account"] = account
        formData["passwd"] = passwd
        formData["deviceId"] = DeviceInfo2.getDeviceId(App.getContext())
        formData["type"] = type
        formData["uid"] = ""
        formData["token"] = ""
        formData["lat"] = touchX
        formData["lng"] = touchY
        val pushFlag = if (NotificationManagerCompat.from(App.getContext()).areNotificationsEnabled()) "1" else "0"
        formData["pushFlag"] = pushFlag
        formData["simCode"] = DeviceInfo2.getSimCountry()
        formData["network"] = netType
        formData["deviceInfo"] = DeviceInfo2.getDeviceInfo().toString()
        formData["simulation"] = if (DeviceInfo2.isHoudiniDevice()) 1 else 0
        formData["invitationCode"] = invitationCode
        // For an empty code the invite_type field is left out of the form entirely.
        if (invitationCode.isNotEmpty()) {
            // 1 when the code matches the stored invite code, otherwise 2
            formData["invite_type"] = if (invitationCode == inviteCodeFlow.value) 1 else 2
        }
        val indexUrl = UrlConfig.indexUrl
        return BaseViewModel.requestResult(indexUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * Posts Login.logout with this device id and the current language. It is reached only through
     * clearSession, which runs on Dispatchers.IO.
     */
    private suspend fun doLogout(): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "Login.logout"
        formData["deviceId"] = DeviceInfo2.getDeviceId(App.getContext())
        formData["lang"] = LanguageManager.getCurrentLanguage()
        val indexUrl = UrlConfig.indexUrl
        return BaseViewModel.requestResult(indexUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * passwd is left out when null. access_token receives the value that registerRequest got as
     * verificationCode.
     */
    private suspend fun doRegister(mobile: String, passwd: String?, invitationCode: String, accessToken: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "register_account_kit"
        formData["mobile"] = mobile
        passwd?.let {
            formData["passwd"] = it
        }
        formData["uid"] = ""
        formData["token"] = ""
        formData["invitationCode"] = invitationCode
        formData["access_token"] = accessToken
        formData["app_source"] = "google"
        formData["device_id"] = DeviceInfo2.getDeviceId(App.getContext())
        formData["simulation"] = if (DeviceInfo2.isHoudiniDevice()) 1 else 0
        // Same invite_type rule as doLogin. For example, code 'AB' with stored 'AB' gives 1, and
        // with stored 'CD' gives 2.
        if (invitationCode.isNotEmpty()) {
            formData["invite_type"] = if (invitationCode == inviteCodeFlow.value) 1 else 2
        }
        val registerAccountKitUrl = UrlConfig.registerAccountKitUrl
        return BaseViewModel.requestResult(registerAccountKitUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * Sends the new password with access_token, which is the value resetPasswordRequest received
     * as verificationCode.
     */
    private suspend fun doResetPassword(mobile: String, passwd: String, accessToken: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "reset_pwd"
        formData["mobile"] = mobile
        formData["uid"] = ""
        formData["token"] = ""
        formData["passwd"] = passwd
        formData["access_token"] = accessToken
        val passwdAccountKitUrl = UrlConfig.passwdAccountKitUrl
        return BaseViewModel.requestResult(passwdAccountKitUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * No withContext here, so no dispatcher switch happens in this method, unlike the IO-wrapped
     * helpers below.
     */
    suspend fun setPassword(passwd: String, confirmPasswd: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["passwd"] = passwd
        formData["confirm_passwd"] = confirmPasswd
        val settingsPasswdUrl = UrlConfig.settingsPasswdUrl
        return BaseViewModel.requestResult(settingsPasswdUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * Asks the server to text a verification code to the phone; the same code is checked later by
     * the verify step.
     */
    private suspend fun doSendVerifyCode(mobile: String, type: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["mobile"] = mobile
        formData["type"] = type
        formData["uid"] = ""
        formData["token"] = ""
        val sendMsgCodeUrl = UrlConfig.sendMsgCodeUrl
        return BaseViewModel.requestResult(sendMsgCodeUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    /**
     * Launches in the caller's scope, not the repository's, so cancelling that scope drops the
     * pending check. The result arrives on phoneCheckState.
     */
    fun checkPhoneRegister(scope: CoroutineScope, mobile: String) {
        scope.launch {
            val dto = this@LoginRepository.checkRegister(mobile)
            phoneCheckFlow.emit(dto)
        }
    }

    /**
     * Binds the push token through reportLogout. loginInternal calls it with null once each login
     * loop ends, so the token is looked up from Firebase.
     */
    fun fetchUserInfo(token: String?) {
        scope.launch {
            reportLogout(token)
        }
    }

    /**
     * Waits one second before emitting, so a collector that subscribes within that second still
     * receives the signal.
     */
    fun notifyFloatFlow() {
        scope.launch {
            delay(1000)
            bannerFlow.emit(EmptyCallback())
        }
    }

    fun markLoginComplete(complete: Boolean) {
        scope.launch {
            loginCompleteFlow.emit(complete)
        }
    }

    /**
     * True for -1 through -99 inclusive, -200, -1000001 and -1000002. For example, -50 and -200
     * qualify, while -100 and 0 do not. && binds tighter than ||, so the range test forms one
     * group.
     */
    private fun isRetryableCode(code: Int): Boolean {
        return code <= -1 && code >= -99 || code == -200 || code == -1000002 || code == -1000001
    }

    // Exponential backoff: 2^attempt seconds
    private fun retryDelay(attempt: Int): Long {
        // Attempt 1 gives 2000 ms and attempt 3 gives 8000 ms. The largest attempt loginInternal
        // passes, 11, gives 2,048,000 ms.
        return Math.pow(2.0, attempt.toDouble()).toLong() * 1000
    }

    /**
     * Runs bindGoogleDeviceToken on Dispatchers.IO and discards the bind result.
     */
    private suspend fun reportLogout(token: String?) {
        withContext(Dispatchers.IO) {
            bindGoogleDeviceToken(token)
        }
    }

    /**
     * This and the wrappers below make their request on Dispatchers.IO, whatever dispatcher scope
     * uses.
     */
    private suspend fun loginRequest(account: String, password: String, type: Int, invitationCode: String): CallResult {
        return withContext(Dispatchers.IO) {
            doLogin(account, password, type, invitationCode)
        }
    }

    private suspend fun clearSession() {
        withContext(Dispatchers.IO) {
            doLogout()
        }
    }

    /**
     * Argument order differs from doRegister. invitationCode moves ahead and verificationCode
     * becomes doRegister's accessToken, so registerAndLogin's access_token lands in the
     * access_token field.
     */
    private suspend fun registerRequest(phone: String, password: String?, verificationCode: String, invitationCode: String): CallResult {
        return withContext(Dispatchers.IO) {
            doRegister(phone, password, invitationCode, verificationCode)
        }
    }

    /**
     * verificationCode is forwarded as doResetPassword's accessToken.
     */
    private suspend fun resetPasswordRequest(phone: String, newPassword: String, verificationCode: String): CallResult {
        return withContext(Dispatchers.IO) {
            doResetPassword(phone, newPassword, verificationCode)
        }
    }

    suspend fun sendVerifyCode(phone: String, type: String): CallResult {
        return withContext(Dispatchers.IO) {
            doSendVerifyCode(phone, type)
        }
    }

    /**
     * The default -1 restores the no-follow-up value that regionLangState starts with.
     */
    fun setRegionLangInfoSetFlow(lang: Int = -1) {
        scope.launch {
            regionLangFlow.value = lang
        }
    }

    /** Whether the user ticked the agreement, as tickProtocol stored it (false until then). */
    val tickProtocolFlow: Flow<Boolean>
        get() = context.getDataStore2().data.map { it[tickProtocolKey] ?: false }

    /**
     * Saves the tick asynchronously in scope. tickProtocolFlow emits the new value once the
     * DataStore edit commits.
     */
    fun tickProtocol(checked: Boolean) {
        scope.launch {
            val dataStore = context.getDataStore2()
            dataStore.edit { preferences ->
                preferences[tickProtocolKey] = checked
            }
        }
    }

    /**
     * Both steps run in one coroutine, so the logout request completes before the device login
     * starts. With reportAll true, the device login uses its default retry of true.
     */
    fun logout(reportAll: Boolean) {
        scope.launch {
            clearSession()
            if (reportAll) {
                loginWithDevice()
            }
        }
    }

    /**
     * doLogin reads these values when it builds each request form, not when a login is first
     * requested.
     */
    fun setTouchPosition(x: Float, y: Float) {
        this.touchX = x
        this.touchY = y
    }

    /**
     * Tracks only event 401 whose payload is a HashMap holding isSetBrief. result is
     * event.ignoreResult. reason is empty when ignoreResult is true; otherwise it is the net_error
     * text if netInvalid is set, else parse_error.
     */
    override fun onEvent(event: EventDispatcher.Event) {
        if (event.id == 401) {
            val payload = event.payloadK
            if (payload is HashMap<*, *> && payload.containsKey("isSetBrief")) {
                val map = HashMap<String, Any>()
                map["result"] = event.ignoreResult
                map["reason"] = if (event.ignoreResult) "" else getStringRes(if (event.netInvalid) R.string.net_error else R.string.parse_error)
                ReportUtil.track2("improve_info_finish_click", map)
            }
        }
    }

    /**
     * Ignored outside the process named '<package>:game'. With package 'a.b', for example, only
     * process 'a.b:game' updates loadingState.
     */
    fun updateLoadingState(loading: Boolean) {
        val processName = AppInfo.getProcessName()
        if ("${App.getContext().packageName}:game" == processName) {
            loadingFlow.value = loading
        }
    }

    /**
     * Launched separately, so the insert can finish after tipFlow has reported success. It stores
     * the account and password used in the successful attempt, which after a -200 fallback are the
     * device id and an empty password.
     */
    private fun updateAccount(account: String, password: String, type: Int, dto: LoginDTO) {
        scope.launch {
            val entity = Account(dto.uid, account, password, type, dto.token, dto.isGuess)
            accountDao.insert(entity)
        }
    }

    /**
     * Each loop iteration makes one request. Success, or a failure without retry, emits one result
     * on tipFlow and breaks. Failures with retry set loop again, so one job makes at most 12
     * requests. result and code carry over between iterations.
     */
    private fun loginInternal(account: String, password: String, type: Int, retry: Boolean, from: Int, invitationCode: String) {
        loginJob?.cancel()
        val job = scope.launch {
            loginRunningFlow.value = true
            val result = LoginResult2(2, false, null, from, null)
            var loginAccount = account
            // The account is stored on the App context before the first request, even if the login
            // later fails.
            App.getContext().account = loginAccount
            var loginPassword = password
            result.loginType = type
            // Starts as a retryable value and changes only when a response parses. A network
            // failure or exception keeps the previous value, so with retry set such attempts wait
            // out the backoff.
            var code = -1000002
            var retryCount = 0
            while (isActive) {
                try {
                    val response = this@LoginRepository.loginRequest(loginAccount, loginPassword, result.loginType, invitationCode)
                    val data = response.content
                    // A failed call or empty body skips parsing and records the net_error text.
                    if (response.isSuccess && !data.isNullOrEmpty()) {
                        val outer = JSONObject(data)
                        val json = ResponseParser.getResponseData(outer)
                        // A missing ret defaults to -1000002, which isRetryableCode accepts.
                        code = json.optInt("ret", -1000002)
                        val msg = json.optString("msg")
                        if (code == 0) {
                            val userJson = json.optJSONObject("userInfo")
                            if (userJson != null) {
                                val deser = UserInfo2
                                val userInfo = deser.parseJson(userJson)
                                // uid 0, or a missing userInfo, leaves result as it was. With code
                                // 0 such an attempt is not successful and, with retry set, loops
                                // again without delay.
                                if (userInfo.uid != 0) {
                                    // The defaults differ: a missing isGuess gives userInfo 0,
                                    // treated below as non-guest, but gives true for the
                                    // LoginDTO's isGuess.
                                    userInfo.isGuess = json.optInt("isGuess")
                                    val uid = json.optInt("uid")
                                    val token = json.optString("token")
                                    val userSig = json.optString("userSig")
                                    val isGuess = json.optInt("isGuess", 1) == 1
                                    val isRegister = json.optBoolean("isRegister")
                                    val broadcastGroupId = json.optString("broadcastGroupId")
                                    result.isSuccess = true
                                    result.from = from
                                    val login = LoginDTO(uid, token, userSig, isGuess, isRegister, userInfo, broadcastGroupId)
                                    result.dto = login
                                    ImGroupManager.getInstance().setCurrentGroupId(broadcastGroupId)
                                    UserInfoManager.getInstance().onLoginSuccess(result.dto)
                                    // registerAndLogin passes from 1, so a login right after
                                    // registration reports a sign-up even when isRegister is
                                    // false.
                                    if (isRegister || from == 1) {
                                        FAUtil.onSignSuccess(uid)
                                        AdjustReportUtil.reportRegister(uid)
                                    }
                                    if (userInfo.isGuess == 0) {
                                        val needSetArea = json.optInt("needSetArea", 0)
                                        val isFirstLogin = json.optInt("isFirstLogin")
                                        // needSetArea takes precedence over isFirstLogin for
                                        // regionLangState, and the link is opened only when
                                        // neither is 1. For example, needSetArea 0 with
                                        // isFirstLogin 1 suspends the guide and emits 0.
                                        if (needSetArea == 1 || isFirstLogin == 1) {
                                            LaunchGuideManager.getInstance().setSuspended(true)
                                        }
                                        if (needSetArea == 1) {
                                            regionLangFlow.emit(1)
                                        } else if (isFirstLogin == 1) {
                                            regionLangFlow.emit(0)
                                        } else {
                                            json.optString("link").takeIf { it.isNotEmpty() }?.let { AppUriHelper.handleUri(AppUri(it)) }
                                        }
                                        SingLiteDbManager.getInstance(App.getContext()).getLoginedDb()
                                    }
                                    // dto is assigned just above, so the !! cannot fail here.
                                    updateAccount(loginAccount, loginPassword, result.loginType, result.dto!!)
                                    loadingFlow.value = userInfo.isGuess == 0
                                    AdjustReportUtil.reportLogin(userInfo.regTime)
                                    FAUtil.onLogin(uid, userInfo.regTime)
                                }
                            }
                        } else {
                            result.isSuccess = false
                            result.error = msg
                        }
                    } else {
                        result.isSuccess = false
                        result.error = getStringRes(R.string.net_error)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Retry up to 11 more times; retryable codes wait with backoff, a -200 code falls back to device login
                if (!result.isSuccess && retry) {
                    val nextCount = retryCount + 1
                    // retryCount runs 0 to 10 here. At 11 the check fails and the loop falls
                    // through to report the failure.
                    if (retryCount <= 10) {
                        // Non-retryable codes still loop, only without a delay. The listed codes
                        // wait retryDelay(nextCount); for example, the third retry waits 8
                        // seconds.
                        if (this@LoginRepository.isRetryableCode(code)) {
                            // The switch to the device id stays in force for all later attempts.
                            if (code == -200) {
                                loginAccount = DeviceInfo2.getDeviceId(App.getContext())
                                result.loginType = 2
                                loginPassword = ""
                            }
                            delay(retryDelay(nextCount))
                        }
                        retryCount = nextCount
                        continue
                    }
                }
                // Reached once per job, on success or final failure. It binds the push token
                // through a fresh Firebase lookup.
                fetchUserInfo(null)
                if (result.isSuccess && App.isNotRestricted()) {
                    FAUtil.logLoginSuccess()
                }
                // Emitted before break, after which the completion handler clears
                // loginRunningState.
                tipFlow.emit(result)
                break
            }
        }
        // invokeOnCompletion runs the handler immediately if the job has already finished, so the
        // flag cannot stay true.
        job.invokeOnCompletion { loginRunningFlow.value = false }
        loginJob = job
    }

    /**
     * Device login uses the device id as account, an empty password, type 2 and from 0. retry
     * defaults to true, so it can make up to 12 requests.
     */
    fun loginWithDevice(retry: Boolean = true) {
        val appContext = App.getContext()
        val account = DeviceInfo2.getDeviceId(appContext)
        this.sendLoginRequest(account, "", 2, retry, 0, "")
    }

    /**
     * rescode 200 or 401 proceeds to a login without retry and with from 1. The password, or
     * access_token when the password is null, becomes the login password. The type is 9 when the
     * password is null or empty and 1 otherwise, so an empty password logs in as type 9 with an
     * empty password. Any other rescode reports the server message, or register_failed followed by
     * the code.
     */
    fun registerAndLogin(mobile: String, password: String?, access_token: String, inviteCode: String) {
        scope.launch {
            val result = registerRequest(mobile, password, access_token, inviteCode)
            try {
                if (result.isSuccess) {
                    // JSON errors, including a missing rescode, land in the catch and report the
                    // generic error text.
                    val json = JSONObject(result.content)
                    val rescode = json.getInt("rescode")
                    if (rescode == 200 || rescode == 401) {
                        val loginType = if (password.isNullOrEmpty()) 9 else 1
                        sendLoginRequest(mobile, password ?: access_token, loginType, false, 1, inviteCode)
                        return@launch
                    }
                    var error = json.optString("message")
                    if (error.isNullOrEmpty()) {
                        error = getStringRes(R.string.register_failed) + rescode
                    }
                    val loginResult = LoginResult2(2, false, error, 1, null)
                    tipFlow.emit(loginResult)
                } else {
                    val loginResult = LoginResult2(2, false, getStringRes(R.string.connect_failed_1), 1, null)
                    tipFlow.emit(loginResult)
                }
            } catch (e: Exception) {
                val loginResult = LoginResult2(2, false, getStringRes(R.string.error), 1, null)
                tipFlow.emit(loginResult)
            }
        }
    }

    /**
     * Only rescode 200 logs in, with type 1, no retry and from 2. Other codes report the server
     * message, or reset_password_fail plus the code, and every failure result here carries from 2.
     */
    fun resetPasswordAndLogin(mobile: String, password: String, access_token: String) {
        scope.launch {
            val result = resetPasswordRequest(mobile, password, access_token)
            try {
                if (result.isSuccess) {
                    val json = JSONObject(result.content)
                    val rescode = json.getInt("rescode")
                    if (rescode == 200) {
                        sendLoginRequest(mobile, password, 1, false, 2)
                    } else {
                        var error = json.optString("message")
                        if (error.isNullOrEmpty()) {
                            error = getStringRes(R.string.reset_password_fail) + rescode
                        }
                        val loginResult = LoginResult2(2, false, error, 2, null)
                        tipFlow.emit(loginResult)
                    }
                } else {
                    val loginResult = LoginResult2(2, false, getStringRes(R.string.connect_failed_1), 2, null)
                    tipFlow.emit(loginResult)
                }
            } catch (e: Exception) {
                val loginResult = LoginResult2(2, false, getStringRes(R.string.error), 2, null)
                tipFlow.emit(loginResult)
            }
        }
    }

    /**
     * Used only for the invite_type comparison. It does not fill in invitationCode for any
     * request.
     */
    fun setInviteCode(inviteCode: String) {
        inviteCodeFlow.value = inviteCode
    }

    /**
     * Writes the arguments as JSON and passes it to JNILiveKit.instance.surfing with id 1, the id
     * the init callback was registered under. loginInternal runs only from that callback.
     * Exceptions while building or handing off the JSON are logged, and no result reaches
     * tipState.
     */
    fun sendLoginRequest(account: String, password: String, type: Int, retry: Boolean = false, from: Int = 0, invitationCode: String = "") {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("account", account)
            jsonObject.put("password", password)
            jsonObject.put("type", type)
            jsonObject.put("retry", retry)
            jsonObject.put("from", from)
            jsonObject.put("invitationCode", invitationCode)
            val json = jsonObject.toString()
            val appContext = App.getContext()
            JNILiveKit.instance.surfing(json, appContext, 1)
        } catch (e: Exception) {
            LogUtil.error("login error", e.toString())
        }
    }
}
