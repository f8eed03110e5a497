/*
 * Wraps RegionService calls for language and region settings and turns each API result into a
 * plain return value. On failure, each call shows a toast with the server's error message. The two
 * setters also report the outcome and any error message to LanguageAnalytics. Callers tell failure
 * apart by a null or false return.
 */
package app.language

import app.ext.showAppToast
import network.ApiResult.Failure as ApiResultFailure
import network.ApiResult.Success as ApiResultSuccess
import zp.isSuccess
import zp.onFailure
import app.region.lang.AreaLangSet
import app.region.lang.CountryOrArea
import app.region.lang.Language

class RegionRepository(private val regionService: RegionService) {

    /**
     * Returns null only on failure. A success with no items gives an empty list, and unsupported
     * language values are dropped.
     */
    suspend fun getLanguages(url: String?): List<Language>? {
        val aR = regionService.selectLanguage(url)
        if (aR.isSuccess) {
            val list = (aR as ApiResultSuccess).value.data?.items
            val ret = mutableListOf<Language>()
            // Keep only the languages the app supports
            if (!list.isNullOrEmpty()) {
                for (language in list) {
                    if (LanguageManager.isSupportedLanguage(language.value)) {
                        ret.add(language)
                    }
                }
            }
            return ret
        }
        showAppToast((aR as ApiResultFailure).error.message)
        return null
    }

    /**
     * Returns null both on failure and when a successful response carries no data or items.
     */
    suspend fun getRegions(): List<CountryOrArea>? {
        val result = regionService.selectArea()
        if (result.isSuccess) {
            return (result as ApiResultSuccess).value.data?.items
        }
        showAppToast((result as ApiResultFailure).error.message)
        return null
    }

    suspend fun setLanguage(lang: String?): Boolean {
        val result = regionService.updateBaseInfo(lang)
        var msg: String? = null
        // msg is set only on failure, so analytics receives null for a successful call.
        result.onFailure {
            msg = it.error.message
            showAppToast(msg ?: "")
        }
        LanguageAnalytics.instance.trackSetLanguageClick(lang, result.isSuccess, msg)
        return result.isSuccess
    }

    suspend fun setRegionLanguage(countryCode: String?, region: String?): AreaLangSet? {
        val result = regionService.setArea(countryCode, region)
        var data: AreaLangSet? = null
        val msg: String?
        if (result.isSuccess) {
            data = (result as ApiResultSuccess).value.data
            msg = null
        } else {
            msg = (result as ApiResultFailure).error.message
            showAppToast(msg)
        }
        // The outcome is tracked either way. A null return can also mean a success with no data,
        // so null alone does not prove failure.
        LanguageAnalytics.instance.trackLanguageChooseClick(countryCode, region, result.isSuccess, msg)
        return data
    }

    companion object
}
