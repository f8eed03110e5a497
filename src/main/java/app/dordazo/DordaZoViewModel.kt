/*
 * Fetches a uid and token pair from the server, retrying up to three times with a wait between
 * failures, and caches the parsed response data in fairyData. loadDordaZoData fills the cache and
 * passes the same data, or null, to its callback. reportFairyTokenUseless reads the cached uid and
 * token, sends a destroy request, and then clears the cache whatever the outcome.
 */
package app.dordazo

import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.ext.twoExpMillis
import app.list.BaseViewModel
import app.list.CallResult
import app.util.ResponseParser
import download2.HttpsUtils.HttpMethod
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class DordaZoViewModel : BaseViewModel() {

    /**
     * This is set only after a successful parse in loadDordaZoData, and reset to null after a
     * report.
     */
    private var fairyData: JSONObject? = null

    fun getFairyData(): JSONObject? = fairyData

    fun setFairyData(data: JSONObject?) {
        fairyData = data
    }

    fun loadDordaZoData(callback: (JSONObject?) -> Unit) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("action", "MiniGame.getUidAndToken")
                put("noFrequentRequestCheck", true) // 跳过请求频繁的检查
            }

            var result: CallResult? = null
            var retry = 0
            val maxRetry = 3
            // 最多请求 maxRetry 次，失败后按重试次数延迟
            while (isActive && (result == null || !result.isSuccess()) && retry < maxRetry) {
                // The loop runs at most three attempts. It also stops on success or when the
                // coroutine is cancelled.
                retry++
                result = requestResult(
                    UrlConfig.BASE_URL,
                    HttpMethod.GET,
                    params
                )
                if (result?.isSuccess() != true) {
                    // The wait depends on the attempt count (1, 2, then 3). A wait also follows
                    // the third failure before the loop exits.
                    delay(retry.twoExpMillis())
                } else {
                    break
                }
            }
            if (result != null && result.isSuccess()) {
                try {
                    // A null content makes !! throw, and so does invalid JSON. Both end in the
                    // catch below with callback(null).
                    val jsonData = JSONObject(result.getContent()!!)
                    val data = ResponseParser.getResponseData(jsonData)

                    setFairyData(data)
                    callback(data)
                } catch (e: Exception) {
                    callback(null)
                }
            } else {
                callback(null)
            }
        }
    }

    /**
     * 上报当前token失效了。
     */
    fun reportFairyTokenUseless() {
        // The request runs in a new MainScope rather than viewModelScope, so it is not cancelled
        // when the ViewModel is cleared.
        MainScope().launch {
            if (getFairyData() == null) return@launch
            try {
                // JSONObject.get throws if a key is missing. The finally block still clears the
                // cache.
                val token = getFairyData()!!.get("token")
                val uid = getFairyData()!!.get("uid")

                val params = HashMap<String, Any>()
                params["uid"] = uid
                params["token"] = token
                params["action"] = "MiniGame.tokenDestroy"

                requestResult(
                    UrlConfig.BASE_URL,
                    HttpMethod.GET,
                    params
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // 清除旧的token和uid
                setFairyData(null)
            }
        }
    }

}
