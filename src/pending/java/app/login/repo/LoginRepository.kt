package app.login.repo

import app.build.UrlConfig
import eventbus.MainData
import app.language.LanguageManager
import api.ApiClient
import app.list.CallResult
import app.login.dto.LoginResult2
import app.util.DeviceInfo2
import com.google.firebase.messaging.FirebaseMessaging
import com.fensalin.singlite.App
import download2.HttpsUtils
import download2.NetworkUtils
import settings.PreferenceEditor
import settings.PreferenceKey
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LoginRepository {

    private var touchX = 0f
    private var touchY = 0f

    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber takes the
     * value. With no subscribers, the value is dropped.
     */
    private val tipFlow = MutableSharedFlow<LoginResult2>()
    /**
     * Starts empty, so a given invitation code counts as matching only after this holds the same
     * string.
     */
    private val inviteCodeFlow = MutableStateFlow("")

    private inner class SurfingOutCollector(private val loginResult: LoginResult2) {

        suspend fun collect() {
            tipFlow.emit(loginResult)
        }

    }

    class EmptyCallback : MainData

    /**
     * A null token is replaced by Firebase's current token before binding.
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
            // If Firebase also yields null, no bind request is sent.
            codeGenerator?.let {
                doBindGoogleDeviceToken(it)
            }
        }
    }

    /**
     * Login actions share BASE_URL and are told apart by the "action" field.
     */
    private suspend fun doBindGoogleDeviceToken(deviceToken: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "Login.bindDeviceToken"
        formData["platform"] = "2"
        formData["deviceToken"] = deviceToken
        val bundleId = App.getContext().packageName
        formData["bundleId"] = bundleId
        val indexUrl = UrlConfig.BASE_URL
        return ApiClient.request(indexUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    private suspend fun doLogin(account: String, passwd: String, type: Int, invitationCode: String): CallResult {
        val formData = hashMapOf<String, Any>()
        val info = NetworkUtils.queryActiveNetwork()
        // No active network sends an empty "network" value. row 2 maps to "mobile", and any other
        // row is reported as "wifi".
        val netType = if (info != null) {
            if (info.row == 2) "mobile" else "wifi"
        } else ""
        formData["action"] = "Login.login"
        formData["account"] = account
        formData["passwd"] = passwd
        formData["deviceId"] = DeviceInfo2.getDeviceId(App.getContext())
        formData["type"] = type
        // Login sends uid and token as empty strings.
        formData["uid"] = ""
        formData["token"] = ""
        formData["lat"] = touchX
        formData["lng"] = touchY
        // Reflects the notification setting at the moment of login, sent as "1" or "0".
        val pushFlag = if (NotificationManagerCompat.from(App.getContext()).areNotificationsEnabled()) "1" else "0"
        formData["pushFlag"] = pushFlag
        formData["simCode"] = DeviceInfo2.getSimCountryIso()
        formData["network"] = netType
        formData["deviceInfo"] = DeviceInfo2.getDeviceInfoJson().toString()
        formData["simulation"] = if (DeviceInfo2.isHoudiniDevice()) 1 else 0
        formData["invitationCode"] = invitationCode
        // invite_type is only sent when a code is given. An empty code leaves the field out
        // entirely.
        if (invitationCode.isNotEmpty()) {
            // 1 when the code matches the stored invite code, otherwise 2
            formData["invite_type"] = if (invitationCode == inviteCodeFlow.value) 1 else 2
        }
        val indexUrl = UrlConfig.BASE_URL
        return ApiClient.request(indexUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    private suspend fun doLogout(): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "Login.logout"
        formData["deviceId"] = DeviceInfo2.getDeviceId(App.getContext())
        formData["lang"] = LanguageManager.getLanguage()
        val indexUrl = UrlConfig.BASE_URL
        return ApiClient.request(indexUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    private suspend fun doRegister(mobile: String, passwd: String?, invitationCode: String, accessToken: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "register_account_kit"
        formData["mobile"] = mobile
        // A null password leaves the "passwd" key out rather than sending an empty value.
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
        // Same rule as login: 1 when the code equals inviteCodeFlow's current value, otherwise 2.
        // The field is omitted for an empty code.
        if (invitationCode.isNotEmpty()) {
            formData["invite_type"] = if (invitationCode == inviteCodeFlow.value) 1 else 2
        }
        val registerAccountKitUrl = UrlConfig.URL_REGISTER_ACCOUNT_KIT_NUMBER
        return ApiClient.request(registerAccountKitUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    private suspend fun doResetPassword(mobile: String, passwd: String, accessToken: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["action"] = "reset_pwd"
        formData["mobile"] = mobile
        formData["uid"] = ""
        formData["token"] = ""
        formData["passwd"] = passwd
        formData["access_token"] = accessToken
        val passwdAccountKitUrl = UrlConfig.URL_RESET_PASSWORD2
        return ApiClient.request(passwdAccountKitUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    private suspend fun setPassword(passwd: String, confirmPasswd: String): CallResult {
        val formData = hashMapOf<String, Any>()
        formData["passwd"] = passwd
        formData["confirm_passwd"] = confirmPasswd
        val settingsPasswdUrl = UrlConfig.URL_SET_UID_PW
        return ApiClient.request(settingsPasswdUrl, HttpsUtils.HttpMethod.POST, formData)
    }

    private suspend fun tickProtocolCollect(editor: PreferenceEditor, value: Boolean) {
        editor.set(tickProtocolKey, value)
    }

    companion object {
        /**
         * Boolean stored under "tick_protocol".
         */
        private val tickProtocolKey = PreferenceKey<Boolean>("tick_protocol")
    }

}
