/*
 * Builds the parameters for the home screen's server calls and sends each one as a GET to
 * UrlConfig.BASE_URL through BaseViewModel.requestResult, returning its CallResult. Each function
 * fills a fresh HashMap with the action name, the current token and the userId, then adds its own
 * arguments. The functions suspend, so callers need a coroutine. The object keeps no state: token
 * and userId are read from App on every call, so each request carries the values current at that
 * moment.
 */
package app.home

import app.list.BaseViewModel
import app.list.CallResult
import app.build.UrlConfig
import com.fensalin.singlite.App
import download2.HttpsUtils.HttpMethod

object HomeApi {

    suspend fun fetchBanner(position: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Ad.banner"
        // A missing token is sent as an empty value instead of dropping the key, so the parameter
        // set has the same keys whether or not a token exists.
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        params["position"] = position
        return BaseViewModel.requestResult(url = UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    suspend fun fetchEntryList(start: Int, length: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Home.getEntryList"
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        params["start"] = start
        params["length"] = length
        return BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    suspend fun fetchGameZone(): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Home.gameZone"
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        return BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    suspend fun fetchRoomTheme(): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Home.roomTheme"
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        return BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    /**
     * The caller supplies the action, so this one function serves any paged list endpoint that
     * takes size and page.
     */
    suspend fun fetchList(action: String, page: Int, groupOption: String?, size: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = action
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        params["size"] = size
        params["page"] = page
        // groupOption is sent only when it has content, and null and empty both leave the key out.
        // For example, fetchList(a, 2, "", 20) sends size 20 and page 2 with no groupOption.
        if (!groupOption.isNullOrEmpty()) {
            params["groupOption"] = groupOption
        }
        return BaseViewModel.requestResult(url = UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    suspend fun fetchUserInterval(): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Raffle.getUserInterval"
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        return BaseViewModel.requestResult(url = UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    suspend fun fetchPage(action: String, page: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = action
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        // Unlike fetchList, the page size here is fixed at 15 and cannot be passed in.
        params["size"] = 15
        params["page"] = page
        return BaseViewModel.requestResult(url = UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }

    suspend fun fetchRoomFilter(type: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Home.roomFilter"
        params["token"] = App.getInstance().token ?: ""
        params["uid"] = App.getInstance().userId
        params["type"] = type
        return BaseViewModel.requestResult(url = UrlConfig.BASE_URL, HttpMethod.GET, params = params)
    }
}
