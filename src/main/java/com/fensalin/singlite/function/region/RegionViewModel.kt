package com.fensalin.singlite.function.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.UserInfoManager
import app.language.LanguageManager
import app.language.RegionRepository
import app.login.repo.LoginRepository
import app.region.lang.CountryOrArea
import app.region.lang.Language
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.region.ui.RegionActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Backs the region screen: it loads regions and languages from the repository, sends region and
 * language choices back, copies accepted values into the cached self user, and reports outcomes
 * through flows.
 */
class RegionViewModel(
    val repository: RegionRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Like the other MutableSharedFlow fields here, it has no replay, so a result emitted while
     * nothing is collecting is lost rather than delivered later.
     */
    private val setLanguageResult = MutableSharedFlow<Boolean>()

    val setLanguageResultFlow: SharedFlow<Boolean> = setLanguageResult.asSharedFlow()

    private val setRegionLanguageResult = MutableSharedFlow<Boolean>()

    val setRegionLanguageResultFlow: SharedFlow<Boolean> = setRegionLanguageResult.asSharedFlow()

    private val messageResource = MutableSharedFlow<Int>()

    val messageResourceFlow: SharedFlow<Int> = messageResource.asSharedFlow()

    /**
     * Written by both language-loading methods and read by requestSetRegionLanguage; while it is
     * still null, that request emits nothing at all.
     */
    private var area: String? = null

    /**
     * A non-null reply counts as success; its regCc, regCcName and regRegion are copied onto the
     * cached self user, and regRegion also becomes the manager's region. A null reply changes
     * nothing and returns false.
     */
    private suspend fun doSetRegionLanguageRequest(area: String, lang: String): Boolean {
        val areaLang = repository.setRegionLanguage(area, lang)
        areaLang?.run {
            val user = UserInfoManager.getInstance().selfUser
            user.regCc = regCc
            user.regCcName = regCcName
            user.regRegion = regRegion
            UserInfoManager.getInstance().putCache(user)
            UserInfoManager.getInstance().region = regRegion
        }
        return areaLang != null
    }

    private val regionList = MutableSharedFlow<List<CountryOrArea>>()

    val regionListFlow: SharedFlow<List<CountryOrArea>> = regionList.asSharedFlow()

    /**
     * Being a StateFlow, it keeps the latest list for new collectors, and it skips an emission
     * equal to the current value.
     */
    private val languageList = MutableStateFlow<List<Language>?>(null)

    val languageListFlow: SharedFlow<List<Language>?> = languageList.asStateFlow()

    fun getLanguages(area: String) {
        viewModelScope.launch {
            this@RegionViewModel.area = area
            val resultLanguages = repository.getLanguages(area)
            languageList.emit(resultLanguages)
        }
    }

    /**
     * Example: a single language "en" sets pageKey to "en" and sends "en" with the area. A success
     * emits nav_set_brief and a failure emits ID_STATE_NOT_CHANGE, and the list follows in both
     * cases. The message is always emitted before the list.
     */
    fun getLanguagesWithDefaultSet(area: String) {
        viewModelScope.launch {
            this@RegionViewModel.area = area
            val resultLanguages = repository.getLanguages(area)
            resultLanguages?.run {
                // Several languages available: let the user pick one
                if (resultLanguages.count() > 1) {
                    messageResource.emit(R.id.nav_set_lang)
                    languageList.emit(resultLanguages)
                    return@launch
                }
                // At most one language: apply it (or the default) directly
                val lang = resultLanguages.run {
                    when {
                        isEmpty() -> LanguageManager.getDefaultLanguage()
                        else -> resultLanguages[0].value
                    }
                }
                // Reached when the list is empty and there is no default, or when the only entry
                // has no value. In either case the list is shown without any request.
                if (lang == null) {
                    languageList.emit(resultLanguages)
                    return@launch
                }
                RegionActivity.pageKey = lang
                val success = doSetRegionLanguageRequest(area, lang)
                val messageRes = if (success) R.id.nav_set_brief else RegionActivity.ID_STATE_NOT_CHANGE
                messageResource.emit(messageRes)
                languageList.emit(resultLanguages)
                return@launch
            }
            // Reached only when the repository returned no list.
            messageResource.emit(RegionActivity.ID_STATE_NOT_CHANGE)
            languageList.emit(null)
        }
    }

    fun getRegions() {
        viewModelScope.launch {
            // A null reply ends the call without emitting, so collectors keep whatever list they
            // already had.
            val regions = repository.getRegions() ?: return@launch
            regionList.emit(regions)
        }
    }

    /**
     * The cached user's langStr is updated only on success, but the outcome is emitted either way.
     */
    fun requestSetLanguage(lang: String) {
        viewModelScope.launch {
            val success = repository.setLanguage(lang)
            if (success) {
                val user = UserInfoManager.getInstance().selfUser
                user.langStr = lang
                UserInfoManager.getInstance().putCache(user)
            }
            setLanguageResult.emit(success)
        }
    }

    fun requestSetRegionLanguage(lang: String) {
        viewModelScope.launch {
            // Uses the area saved by the last language load, so getLanguages or
            // getLanguagesWithDefaultSet must run first.
            val areaValue = area ?: return@launch
            val success = doSetRegionLanguageRequest(areaValue, lang)
            setRegionLanguageResult.emit(success)
        }
    }

    fun clearLoginState() {
        loginRepository.notifyFloatFlow()
    }
}
