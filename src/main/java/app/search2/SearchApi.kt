/*
 * Builds query parameters for the search and recommendation actions and sends them as GET requests
 * to the base URL through BaseViewModel.callInIO. The CallResult comes back unparsed. Both calls
 * read the current user id and token from the app context at call time.
 */
package app.search2

import app.build.UrlConfig
import app.list.BaseViewModel
import app.list.CallResult
import com.fensalin.singlite.App
import download2.HttpsUtils

object SearchApi {
    /**
     * The defaults request a first page of 20 items starting at offset 0. Ratio and ext are sent
     * with the same fixed values on every call.
     */
    suspend fun requestSearch(start: Int =0, query: String="", type:Int=11,length:Int= 20):CallResult{
        val params = HashMap<String, Any>()
        params["action"] = "Search.search"
        params["uid"] = App.getContext().userId
        params["token"] = App.getContext().token
        params["query"] = query
        params["type"] = type
        params["ratio"] = "130*130"
        params["ext"] = 724
        params["start"] = start
        params["length"] = length
        return BaseViewModel.callInIO(UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,params)
    }
    suspend fun requestRecommend(type: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "Search.recommend"
        params["uid"] = App.getContext().userId
        params["token"] = App.getContext().token
        params["type"] = type
        return BaseViewModel.callInIO(UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,params)
    }
}
