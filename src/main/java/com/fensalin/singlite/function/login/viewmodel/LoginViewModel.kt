/*
 * Drives the phone and third‑party login screen: the page sends every user action to dispatch as a
 * LoginIntent, and the view model answers through flows that the page collects. The selected
 * country is derived by combining the locally stored PhoneCache row with the country list from
 * CountryListManager, so writing the cache is enough to change the selection. Phone, password and
 * social logins are passed to LoginRepository, and most of their outcomes come back through flows
 * owned by that repository. The Google, Facebook and LINE holders must be supplied through
 * LoginIntent.InitLogin before their login intents do anything. Listeners registered in init are
 * removed in onCleared.
 */
package com.fensalin.singlite.function.login.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.list.BaseViewModel
import app.list.CallResult
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.PhoneCache
import com.fensalin.singlite.datacenter.bean.PhoneCacheKt
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import app.data.CountryInfo
import app.billing.CountryListManager
import app.datacenter.dao.isNeverLogin
import app.eventbus.EventDispatcher
import app.ext.getStringRes
import analytics.FacebookLoginHelper
import app.guide.MiroNexManager
import app.invite.InviteState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.util.PreferenceStore
import app.diagnostics.ReportUtil
import app.login.repo.LoginRepository
import app.login.dto.CheckRegisterDTO
import app.login.dto.LoginResult2
import app.login.GoogleLoginHolder
import app.login.LineLoginHolder

/**
 * 登录页 ViewModel，使用 StateFlow + SharedFlow 向页面输出状态与事件。
 */
class LoginViewModel(
    private val remoteRepo: LoginRepository,
    private val globalRepo: MiroNexManager,
    db: SingLiteDB,
) : BaseViewModel(), EventDispatcher.EventListener, CountryListManager.CountryListListener {

    // ── 第三方登录 holder ────────────────────────────────────────────────────────
    private var facebookHelper: FacebookLoginHelper? = null
    /**
     * Each holder stays null until LoginIntent.InitLogin and is set back to null by
     * LoginIntent.Verify; while it is null, the matching start method does nothing.
     */
    private var googleHolder: GoogleLoginHolder? = null
    private var lineHolder: LineLoginHolder? = null

    // ── 本地状态 ────────────────────────────────────────────────────────────────
    private var accessToken: String? = null
    private var isReady = false

    // ── 事件流 ──────────────────────────────────────────────────────────────────
    private val checkResultCtrl = remoteRepo.phoneCheckState
    /**
     * Has no replay and no buffer, so a failure result emitted while nothing is collecting is
     * dropped rather than kept for a later collector.
     */
    private val loginResultMutableFlow = MutableSharedFlow<LoginResult2>()
    private val loginResultShared = loginResultMutableFlow.asSharedFlow()
    private val agreementControlFlow = remoteRepo.tipState
    /**
     * One‑shot UI events (Done, Loading, Idle), with the same drop‑when‑no‑collector behaviour as
     * the login result flow.
     */
    private val eventMutableFlow = MutableSharedFlow<LoginEvent>()
    private val eventSharedFlow = eventMutableFlow.asSharedFlow()

    // ── UI 状态流 ────────────────────────────────────────────────────────────────
    private val phoneNumMutableFlow = MutableStateFlow("")
    private val phoneNumSharedFlow  = phoneNumMutableFlow.asStateFlow()

    /**
     * The show flag comes from the remote config switch at construction time and is re‑read on
     * event 5002; the code starts empty and is filled by the repository or by UpdateInviteCode,
     * and whichever write comes last wins.
     */
    private val inviteCodeMutableFlow = MutableStateFlow(InviteState(ReportUtil.getConfig().inviteCodeSwitch == 1, ""))
    private val inviteCodeSharedFlow   = inviteCodeMutableFlow.asStateFlow()

    /**
     * Carries the result of setPassword, although it is exposed to the page as
     * phoneCheckResultGetter.
     */
    private val countryApiResultMutableFlow = MutableSharedFlow<CallResult>()
    private val countryApiResultSharedFlow   = countryApiResultMutableFlow.asSharedFlow()

    /** 是否显示引导 */
    private val guideShownMutableFlow = globalRepo.getGuideVisibleFlow()

    /** 事件 108 携带的文件 */
    private val screenshotFileMutableFlow = MutableStateFlow<File?>(null)
    /**
     * Being a StateFlow, it keeps only the latest file, and emitting an equal File again does not
     * notify collectors a second time.
     */
    private val screenshotFileSharedFlow   = screenshotFileMutableFlow.asStateFlow()

    // ── 从 DB 读取的只读流 ────────────────────────────────────────────────────────
    private val phoneCacheDao = db.roomDao
    /**
     * Read only to compute the is_new analytics flag.
     */
    private val accountDao   = db.userDao

    /** 本地缓存的手机号与国家信息 */
    private val phoneCacheStateFlow = phoneCacheDao.observePhoneCache()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /** 国家列表 */
    private val countriesStateFlow = MutableStateFlow<List<CountryInfo>?>(null)

    /**
     * 当前选中的国家：优先使用 phoneCache 里的记录，否则取国家列表的第一个。
     */
    private val phoneCacheFlow: Flow<CountryInfo?> = combine(
        phoneCacheStateFlow,
        countriesStateFlow
    ) { cache, countries ->
        cache?.let { PhoneCacheKt.toCountry(it) } ?: countries?.firstOrNull()
    }

    /**
     * Starts at null and is updated eagerly, so currentSelectedCountry and the Login, Register and
     * ResetPassword branches see null until the cache or the country list has produced a country.
     */
    private val selectedCountryFlow: StateFlow<CountryInfo?> =
        phoneCacheFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // ── Getters ─────────────────────────────────────────────────────────────────
    val loginTipGetter: SharedFlow<LoginResult2>        get() = agreementControlFlow
    /**
     * Exposes the cold combined flow rather than the shared StateFlow, so each collector runs its
     * own combine over the two state flows.
     */
    val phoneNumGetter: Flow<CountryInfo?>             get() = phoneCacheFlow
    /**
     * A snapshot of the phone field; the Register and ResetPassword branches read it instead of
     * taking the number from the intent.
     */
    val currentPhoneNum: String                        get() = phoneNumSharedFlow.value
    /**
     * Despite its name, it streams the current phone number text.
     */
    val loginStateGetter: StateFlow<String>            get() = phoneNumSharedFlow
    val phoneCheckResultGetter: SharedFlow<CallResult> get() = countryApiResultSharedFlow
    val loginResultGetter: SharedFlow<LoginResult2>     get() = loginResultShared
    val isShowGuideGetter: StateFlow<Boolean>          get() = guideShownMutableFlow
    /**
     * Nothing in this class assigns isReady after its false initial value.
     */
    val isReadyGetter: Boolean                         get() = isReady
    val screenshotFileGetter: StateFlow<File?>         get() = screenshotFileSharedFlow
    val phoneCheckStateFlow: SharedFlow<CheckRegisterDTO>   get() = checkResultCtrl
    val currentSelectedCountry: CountryInfo?           get() = selectedCountryFlow.value
    val inviteCodeState: StateFlow<InviteState>        get() = inviteCodeSharedFlow
    val eventFlow: SharedFlow<LoginEvent>              get() = eventSharedFlow

    /**
     * Inverts the repository's tick state, so true means "not yet ticked"; the initial true holds
     * until the repository emits.
     */
    private val consentFlow: StateFlow<Boolean> =
        remoteRepo.tickProtocolFlow.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Whether the agreement still waits for its tick (TickProtocol, as stored). */
    fun consentState(): StateFlow<Boolean> = consentFlow

    /**
     * Double inversion: if tickProtocolFlow last emitted true, consentFlow holds false and
     * isAgreed returns true; before the first emission it returns false.
     */
    val isAgreed: Boolean get() = !consentFlow.value

    /**
     * The listener is added before requestCountryCodes, so a list callback fired by that request
     * reaches this instance.
     */
    init {
        // ① 初始化手机缓存
        initPhoneCache()
        // ② 注册事件
        EventDispatcher.getInstance().register(this, 108, 5002)
        // ③ 注册国家列表监听
        CountryListManager.getInstance().addListener(this)
        // Either callback replaces countriesStateFlow, which feeds the combine that picks the
        // default country when no cache row exists.
        CountryListManager.getInstance().requestCountryCodes(17)
        // ④ 监听仓库中的邀请码，同步到邀请码状态
        observeInviteCode()
    }

    // ── 初始化手机缓存 ──────────────────────────────────────────────────────────
    /**
     * 把 DB 里 PhoneCache 的手机号写入手机号状态流。
     */
    private fun initPhoneCache() {
        // Runs asynchronously, so the stored number appears in the phone field shortly after
        // construction.
        viewModelScope.launch {
            val cache = phoneCacheDao.fetchPhoneCache()
            if (cache != null) {
                // When there is no cached row, the phone field keeps its initial empty string.
                phoneNumMutableFlow.value = cache.phoneNum
            }
        }
    }

    // ── 第三方登录 ───────────────────────────────────────────────────────────────

    private fun startFacebookLogin(
        fragment: Fragment
    ) {
        // The callback is set before login is called so that the helper reports into this
        // instance; if facebookHelper is null, both calls are skipped.
        facebookHelper?.setCallback(object : FacebookLoginHelper.LoginCallback {
            override fun onFailure() {
                // Login type 3 identifies Facebook in both the request and the failure result, and
                // the failure reaches the page through loginResultGetter.
                sendThirdLoginResult(LoginResult2(3, false, R.string.login_failed_by_facebook.getStringRes(), 0, null))
            }

            override fun onStart() {
                // Every third‑party start emits LoginEvent.Done, as the phone flows do before
                // their repository calls.
                emitEvent(LoginEvent.Done.INSTANCE)
            }

            override fun onSuccess2(userId: String, extra: String?, userToken: String) {
                // The invite code is read when the callback fires, not when the login started, so
                // an edit made during the provider's flow is included.
                remoteRepo.sendLoginRequest(
                    userId,
                    userToken,
                    3,
                    invitationCode = inviteCodeState.value.code
                )
            }
        })
        facebookHelper?.login(fragment)
    }

    private fun startGoogleLogin(
    ) {
        googleHolder?.start(object : GoogleLoginHolder.LoginCallback {
            override fun onSuccess(userId: String, extra: String?, userToken: String) {
                // Type 5 identifies Google; the result of sendLoginRequest is not used here.
                remoteRepo.sendLoginRequest(userId, userToken, 5, invitationCode = inviteCodeState.value.code)
            }

            override fun onFailure() {
                // Sent with the same type 5, so the page can tell which provider failed.
                sendThirdLoginResult(LoginResult2(5, false, R.string.login_failed_by_google.getStringRes(), 0, null))
            }

            override fun onStart() {
                emitEvent(LoginEvent.Done.INSTANCE)
            }

        })
    }

    private fun startLineLogin(
    ) {
        lineHolder?.start(object : LineLoginHolder.LineLoginCallback {
            override fun onSuccess(userId: String, extra: String?, userToken: String) {
                // Type 6 identifies LINE.
                remoteRepo.sendLoginRequest(userId, userToken, 6, invitationCode = inviteCodeState.value.code)
            }

            override fun onFailure() {
                // Uses the LINE failure string with type 6.
                sendThirdLoginResult(LoginResult2(6, false, R.string.login_failed_by_line.getStringRes(), 0, null))
            }

            override fun onStart() {
                emitEvent(LoginEvent.Done.INSTANCE)
            }

        })
    }

    // ── 手机号注册 ────────────────────────────────────────────────────────────

    private fun register(
        phoneNum: String,
        password: String,
        token: String,
        inviteCode: String?,
    ) {
        // Done is emitted from a separate coroutine, so its delivery is not ordered against the
        // repository call that follows.
        viewModelScope.launch {
            emitEvent(LoginEvent.Done.INSTANCE)
            // A null invite code is sent as an empty string.
            remoteRepo.registerAndLogin(phoneNum, password, token, inviteCode.orEmpty())
        }
    }

    private fun resetPassword(
        phoneNum: String,
        password: String,
        token: String,
    ) {
        viewModelScope.launch {
            emitEvent(LoginEvent.Done.INSTANCE)
            // Takes the same "+code-number" phone string and access token that the Register branch
            // builds.
            remoteRepo.resetPasswordAndLogin(phoneNum, password, token)
        }
    }

    private fun setPassword(password: String, confirmPassword: String) {
        viewModelScope.launch {
            // Whatever CallResult the repository returns is forwarded unchanged to collectors of
            // phoneCheckResultGetter.
            countryApiResultMutableFlow.emit(remoteRepo.setPassword(password, confirmPassword))
        }
    }
    // ── 国家选择：写 PhoneCache ─────────────────────────────────────────────

    private fun updateCountry(country: CountryInfo) {
        // 只写 PhoneCache，选中国家通过 combine 重新推导
        viewModelScope.launch(Dispatchers.IO) {
            // The read and the write run on Dispatchers.IO, apart from the main thread.
            val currentCache = phoneCacheDao.fetchPhoneCache()
            if (currentCache != null) {
                // Only the four country fields change; uid and phoneNum are kept from the existing
                // row.
                val newCache = currentCache.copy(
                    zoneCode = country.codeAlt,
                    zoneName = country.country,
                    fsCode = country.fsCode,
                    fs_name = country.fsName,
                )
                phoneCacheDao.insert(newCache)
            } else {
                // 首次选择：创建最小化记录
                val cache = PhoneCache(
                    uid = App.getInstance().userId,
                    phoneNum = "",
                    zoneCode = country.codeAlt,
                    zoneName = country.country,
                    fsCode = country.fsCode,
                    fs_name = country.fsName
                )
                // The new row has an empty phone number and the current user id until
                // updatePhoneNum stores a number.
                phoneCacheDao.insert(cache)
            }
        }
    }

    // ── 手机号输入（storeToCache 为 true 时写入 PhoneCache）────────────────────

    private fun updatePhoneNum(phoneNum: String, storeToCache: Boolean) {
        // The field is updated at once even when storeToCache is false, so typing without
        // persisting still changes currentPhoneNum.
        phoneNumMutableFlow.value = phoneNum
        if (storeToCache) {
            viewModelScope.launch(Dispatchers.IO) {
                val currentCache = phoneCacheDao.fetchPhoneCache()
                if (currentCache != null) {
                    phoneCacheDao.insert(currentCache.copy(phoneNum = phoneNum))
                } else {
                    // Without a cached row, the record is built from the selected country; if no
                    // country is selected, a fallback row with zone code 0 and empty names is
                    // used.
                    val newCache = selectedCountryFlow.value?.let { PhoneCacheKt.toPhoneCache(it) }
                        ?: PhoneCache(
                            uid = App.getInstance().userId,
                            phoneNum = phoneNum,
                            zoneCode = selectedCountryFlow.value?.codeAlt ?: 0,
                            zoneName = "",
                            fsCode = "",
                            fs_name = selectedCountryFlow.value?.fsName ?: ""
                        )
                    // The final copy forces the current user id and the typed number whichever
                    // branch built the row, for example when toPhoneCache supplied different
                    // values.
                    phoneCacheDao.insert(newCache.copy(uid = App.getInstance().userId, phoneNum = phoneNum))
                }
            }
        }
    }

    // ── 注册校验 ───────────────────────────────────────────────────────────────

    private fun checkRegister(country: CountryInfo, phoneNum: String) {
        viewModelScope.launch {
            emitEvent(LoginEvent.Done.INSTANCE)
            // The number is formatted as "+code-number": codeAlt 81 and "9012345678" give
            // "+81-9012345678".
            remoteRepo.checkPhoneRegister(viewModelScope, "+${country.codeAlt}-$phoneNum")
        }
    }

    // ── 邀请码监听：仓库中的邀请码变化后同步到邀请码状态 ──────────────────────────

    private fun observeInviteCode() {
        viewModelScope.launch {
            // Runs for the life of viewModelScope; each repository value replaces the code and
            // keeps the current show flag.
            remoteRepo.inviteCodeState.collect { code ->
                inviteCodeMutableFlow.update { it.copy(it.show, code) }
            }
        }
    }

    // ── 内部辅助 ──────────────────────────────────────────────────────────────────

    private fun emitEvent(event: LoginEvent) {
        // Launching lets the listener callbacks, which are not suspending, emit; emit waits until
        // every current subscriber has received the event.
        viewModelScope.launch { eventMutableFlow.emit(event) }
    }

    private fun sendThirdLoginResult(result: LoginResult2) {
        // Only failure results travel through here; success goes through the repository.
        viewModelScope.launch { loginResultMutableFlow.emit(result) }
    }

    // ── Intent dispatcher ─────────────────────────────────────────────────────────

    /** 统一入口：页面的事件回调统一走这里 */
    fun dispatch(intent: LoginIntent) {
        // The when covers each LoginIntent subtype named here; branches that need a country, phone
        // or token do nothing if any of them is missing.
        when (intent) {
            is LoginIntent.InitLogin -> {
                this.googleHolder = intent.googleHolder
                this.facebookHelper = intent.facebookHolder
                this.lineHolder = intent.lineHolder
            }
            is LoginIntent.Refresh -> emitEvent(LoginEvent.Loading.INSTANCE)
            is LoginIntent.Cancel -> {
                // Cancel only checks registration when both a phone number and a country are
                // present.
                val phone = currentPhoneNum
                val country = selectedCountryFlow.value
                if (phone.isNotEmpty() && country != null) {
                    checkRegister(country, phone)
                }
            }
            is LoginIntent.LoginByFacebook -> startFacebookLogin(intent.context)
            is LoginIntent.LoginByGoogle -> startGoogleLogin()
            is LoginIntent.LoginByLine -> startLineLogin()
            is LoginIntent.Login -> {
                // With no country selected yet, the login request is silently not sent.
                selectedCountryFlow.value?.let { country ->
                    remoteRepo.sendLoginRequest(
                        "+${country.codeAlt}-${intent.phone}",
                        intent.password,
                        intent.type,
                        intent.retry,
                        intent.from,
                        inviteCodeState.value.code,
                    )
                }
            }
            is LoginIntent.UpdateCountry -> updateCountry(intent.country)
            is LoginIntent.SetPassword -> setPassword(intent.password, intent.confirmPassword)
            is LoginIntent.Register -> {
                // Register also requires an access token, which is set only by UpdateAccessToken.
                val country = selectedCountryFlow.value
                val token = accessToken
                if (country != null && currentPhoneNum.isNotEmpty() && token != null) {
                    register("+${country.codeAlt}-${currentPhoneNum}", intent.password, token, inviteCodeState.value.code)
                }
            }
            is LoginIntent.ResetPassword -> {
                val country = selectedCountryFlow.value
                val token = accessToken
                if (country != null && currentPhoneNum.isNotEmpty() && token != null) {
                    resetPassword("+${country.codeAlt}-${currentPhoneNum}", intent.password, token)
                }
            }
            is LoginIntent.UpdatePhoneNum -> updatePhoneNum(intent.phoneNumber, intent.insertDb)
            is LoginIntent.MarkLoginComplete -> remoteRepo.markLoginComplete(intent.success)
            is LoginIntent.TickProtocol -> remoteRepo.tickProtocol(intent.checked)
            is LoginIntent.Verify -> {
                // Clearing the holders makes later social login intents do nothing until InitLogin
                // is sent again.
                googleHolder = null
                facebookHelper = null
                lineHolder = null
            }
            is LoginIntent.Dismiss -> emitEvent(LoginEvent.Idle.INSTANCE)
            is LoginIntent.UpdateAccessToken -> accessToken = intent.accessToken
            is LoginIntent.UpdateInviteCode -> {
                // Keeps the show flag; only the code changes.
                inviteCodeMutableFlow.update { it.copy(it.show, intent.code) }
            }
        }
    }

    // ── 埋点方法（转发给 ReportUtil）─────────────────────────────────────────

    fun reportClickProtocol(loginHelperType: Int, agree: Boolean) {
        // Runs in a coroutine because the is_new value comes from the DAO call isNeverLogin.
        viewModelScope.launch {
            val param = hashMapOf<String, Any>()
            param["is_new"] = accountDao.isNeverLogin()
            // 登录方式转换为埋点取值
            param["choose_way"] = when (loginHelperType) {
                // Maps login types to analytics values: 5 to 1, 3 to 2, 6 to 3, 1 to 4, anything
                // else to 0; the other two report methods repeat this table and must stay in step.
                5 -> 1
                3 -> 2
                6 -> 3
                1 -> 4
                else -> 0
            }
            ReportUtil.track2(
                if (agree) "register_login_agreement_popup_agree_click" else "register_login_agreement_popup_disagree_click",
                param
            )
        }
    }

    /**
     * The order of its parameters is reversed compared with reportClickProtocol.
     */
    fun reportClickThirdLogin(agree: Boolean, loginHelperType: Int) {
        viewModelScope.launch {
            val param = hashMapOf<String, Any>()
            param["is_new"] = accountDao.isNeverLogin()
            param["is_agree"] = agree
            param["choose_way"] = when (loginHelperType) {
                5 -> 1
                3 -> 2
                6 -> 3
                1 -> 4
                else -> 0
            }
            // Read before being overwritten below, so the flag compares against the previous
            // click; the first click ever reads -1 and reports false.
            val lastLogin = PreferenceStore.getInstance().getInt2("key_last_login_type", -1)
            // For example, if the stored type is 5 and the user taps type 5 again, is_recently is
            // true and 5 is stored again.
            param["is_recently"] = (lastLogin == loginHelperType)
            ReportUtil.track2("register_login_third_party_click", param)
            // Stores the type of every tapped third‑party button, whether or not the user agreed.
            PreferenceStore.getInstance().putInt2("key_last_login_type", loginHelperType)
        }
    }

    /** The register screen's submit button text. */
    fun getSubmitText(): String = getStringRes(R.string.register_title)

    /**
     * Sends only the is_new flag.
     */
    fun reportPageClose() {
        viewModelScope.launch {
            val isNewUser = accountDao.isNeverLogin()
            ReportUtil.track2("register_login_close", mapOf("is_new" to isNewUser))
        }
    }

    fun reportPageDisplay() {
        viewModelScope.launch {
            val isNewUser = accountDao.isNeverLogin()
            // is_fill_code is true when the repository's invite code is non-empty at display time.
            val hasCode = remoteRepo.inviteCodeState.value.isNotEmpty()
            ReportUtil.track2("register_login_display", mapOf("is_new" to isNewUser, "is_fill_code" to hasCode))
        }
    }

    /**
     * Uses the same choose_way table as the click reports.
     */
    fun reportProtocolDisplay(helperType: Int) {
        viewModelScope.launch {
            val param = hashMapOf<String, Any>()
            param["is_new"] = accountDao.isNeverLogin()
            param["choose_way"] = when (helperType) {
                5 -> 1
                3 -> 2
                6 -> 3
                1 -> 4
                else -> 0
            }
            ReportUtil.track2("register_login_agreement_popup", param)
        }
    }

    // ── CountryListListener ─────────────────────────────────────────────────────

    override fun onCachedLoaded(success: Boolean, list: ArrayList<CountryInfo>, requestId: Int) {
        // The list is stored even when success is false, and requestId is not checked.
        countriesStateFlow.value = list
    }

    /**
     * When both callbacks fire, the one that arrives last decides the default country.
     */
    override fun onRemoteLoaded(success: Boolean, list: ArrayList<CountryInfo>, requestId: Int) {
        countriesStateFlow.value = list
    }

    // ── 生命周期 ────────────────────────────────────────────────────────────────

    override fun onCleared() {
        // Removes the country and event listeners that init registered.
        super.onCleared()
        CountryListManager.getInstance().removeListener(this)
        EventDispatcher.getInstance().unregister(this)
    }

    // ── EventDispatcher.EventListener ──────────────────────────────────────────

    override fun onEvent(event: EventDispatcher.Event) {
        // Only ids 108 and 5002 are registered in init, and any other id is ignored.
        when (event.id) {
            108 -> {
                // A null payload or a file that no longer exists is ignored.
                val file = event.payloadI as File?
                if (file != null && file.exists()) {
                    viewModelScope.launch {
                        screenshotFileMutableFlow.emit(file)
                    }
                }
            }
            5002 -> {
                // Re-reads the config switch for the show flag and keeps the current code.
                inviteCodeMutableFlow.update { it.copy(ReportUtil.getConfig().inviteCodeSwitch == 1, it.code) }
            }
        }
    }
}
