/*
 * Turns raw search and recommendation responses from SearchApi into ConfigGame lists. It returns
 * null when the transport fails, when ResponseParser reports failure, or when parsing throws. Each
 * method parses the content as JSON, takes the response data object and deserializes an array from
 * it with Gson.
 */
package app.search2

import app.util.LogUtil
import app.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import home.ConfigGame
import org.json.JSONObject
import work.util.PagedResult

class SearchRepository {
    suspend fun doSearchRequest(query: String,start:Int, type:Int): PagedResult<ConfigGame>?{
        val callResult = SearchApi.requestSearch(query = query,start = start,type = type)
        if (callResult.isSuccess) {
            try {
                val jsonObject = JSONObject(callResult.content)
                if (ResponseParser.isSuccess(jsonObject)){
                    val result = PagedResult<ConfigGame>()
                    val dataObject = ResponseParser.getResponseData(jsonObject)
                    // has_next is required: getBoolean throws if it is absent, and the catch below
                    // turns that into a null result.
                    result.hasMore = dataObject.getBoolean("has_next")
                    // Only the first entry of the result array is read, and its data array holds
                    // the games. A missing or empty result array throws, which also ends in null.
                    val items = (dataObject
                        .getJSONArray("result").get(0) as JSONObject).run {
                            return@run getJSONArray("data")
                        }
                    val listType = object : TypeToken<List<ConfigGame>>() {}.type
                    result.items = Gson().fromJson(items.toString(),listType)
                    return result
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.error("SearchRepository","doSearchRequest parse error")
            }
        }
        return null
    }
    /**
     * Unlike doSearchRequest, this returns a plain list with no paging flag, and a parse failure
     * is only logged, without a stack trace.
     */
    suspend fun recommendGame(type: Int):List<ConfigGame>?{
        val callResult = SearchApi.requestRecommend(type)
        if (callResult.isSuccess){
            try {
                val jsonObject = JSONObject(callResult.content)
                if (ResponseParser.isSuccess(jsonObject)){
                    val dataObject = ResponseParser.getResponseData(jsonObject)
                    val items = dataObject.getJSONArray("list")
                    val listType = object : TypeToken<List<ConfigGame>>() {}.type
                    return Gson().fromJson<List<ConfigGame>>(items.toString(),listType)
                }
            }catch (e:Exception){
                LogUtil.error("SearchRepository","recommendGame parse error")
            }
        }
        return null
    }

}
