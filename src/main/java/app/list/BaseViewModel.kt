/*
 * Wraps a callback-based HTTP client in coroutine calls that return typed results, for view models
 * that extend this class. A request goes from request or requestV2 through requestResult: it adds
 * uid and token to the params map, runs the call on the IO dispatcher and, when asked, stores a
 * successful raw body in a disk cache. convertToResponse then parses the body's response_status
 * and response_data JSON into an ApiResponse on the Default dispatcher. Failures other than
 * coroutine cancellation are logged and become error responses instead of being thrown. requestV2
 * also maps the ApiResponse to a RequestResult and shows a toast for most errors.
 */
package app.list

import androidx.lifecycle.ViewModel
import app.util.LogUtil
import cache.disk.ACache
import com.google.gson.Gson
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.TipToast
import download2.HttpsUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Type

/**
 * 使用说明
 * 1. 继承的ViewModel实现该类
 * 2. 实现简单的网络请求,调用个方法即可
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Companion members can be called without a view model instance; the instance method requestV2
     * runs the same pipeline through them.
     */
    companion object {


        /**
         * 给请求结果增添公共参数
         */
        private fun addDefaultParams(map: HashMap<String, Any>) {
            // uid and token are added only when absent, so values the caller already put in the
            // map win; the caller's map itself is changed, and buildUrl later reads the same
            // entries.
            if (!map.containsKey("uid")) {
                map["uid"] = App.instance.userId.toString()
            }
            if (!map.containsKey("token")) {
                map["token"] = App.instance.token
            }
        }

        /**
         * 通用认证请求
         * @param url api接口
         * @param method [HttpsUtils.HttpMethod] 请求方式
         * @param params 请求参数键值集合
         * @param clazz bean类型
         * @param isSaveResult 是否缓存结果
         * @param cacheTime 缓存时长
         */
        suspend fun <T> request(
            url: String,
            method: HttpsUtils.HttpMethod,
            params: HashMap<String, Any>,
            clazz: Type,
            isSaveResult: Boolean = false,
            cacheTime: Int = 24 * 60 * 60 //默认缓存24小时
        ): ApiResponse<T> {
            var response: ApiResponse<T>? = null
            var jsonResult = ""
            try {
                // requestResult catches everything except cancellation, so a failure here normally
                // comes from convertToResponse.
                val result = requestResult(url, method, params, isSaveResult, cacheTime)
                result.content?.let {
                    jsonResult = it
                }
                response = convertToResponse(result, clazz)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine can still be cancelled instead of the
                // catch swallowing it.
                if (e is CancellationException) throw e
                LogUtil.error(BaseViewModel::class.java.name, e.message)
                //对结果进行解析的时候出现的异常
                //直接说明为数据转换错误
                response = ApiResponse.dataErrorResponse()
            }
            response = response ?: ApiResponse.netErrorResponse()
            // jsonResult keeps the raw body even when parsing failed, so callers can still inspect
            // what the server sent.
            response.jsonResult = jsonResult
            // The action parameter, when present, is copied onto the response so the caller can
            // tell which request produced it.
            val action = params["action"]
            if (action != null) {
                response.action = action.toString()
            }
            return response
        }

        /**
         * 通用认证请求
         * @param url api接口
         * @param method [HttpsUtils.HttpMethod] 请求方式
         * @param params 请求参数键值集合
         * @param isCache 是否缓存结果
         * @param cacheTime 缓存数据的有效时间
         * @return [CallResult] 返回请求的结果
         */
        suspend fun requestResult(
            url: String,
            method: HttpsUtils.HttpMethod,
            params: HashMap<String, Any>,
            isCache: Boolean = false,
            cacheTime: Int = 24 * 60 * 60
        ): CallResult {
            //网络请求
            var result: CallResult? = null
            try {
                addDefaultParams(params)
                // A params value under action that is not a String makes callInIO throw
                // ClassCastException, which the catch below turns into resCode 0.
                result = callInIO(url, method, params)
                //如果success 保存数据
                saveResultIfNeed(url, params, result, isCache, cacheTime)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                LogUtil.error(BaseViewModel::class.java.name, e.message)
            }
            // Any exception other than cancellation, including one from the network call, yields
            // resCode 0 with null content instead of propagating.
            return result ?: CallResult(0, null)
        }

        internal suspend fun callInIO(
            url: String,
            method: HttpsUtils.HttpMethod,
            params: HashMap<String, Any>
        ): CallResult {
            return withContext(Dispatchers.IO) {
                //在IO线程请求网络
                val action = if (params.containsKey("action")) params["action"] as String else ""
                // Bridges the client's callback to a suspend call: the coroutine stays suspended
                // until onResult resumes it.
                suspendCancellableCoroutine<CallResult> {
                    HttpsUtils.doRequest(
                        url,
                        action,
                        method,
                        params,
                        object : HttpsUtils.Callback {
                            // Only doCode and data reach CallResult; errorCode and filePath are
                            // dropped, and the null second argument means no handler runs if the
                            // coroutine is cancelled.
                            override fun onResult(doCode: Int, data: String?, errorCode: Int, filePath: Any?) {
                                it.resume(CallResult(doCode, data), null)
                            }
                        },
                        0,
                        0,
                        null,
                        0,
                        true,
                        true,
                        true
                    )
                }
            }
        }


        private suspend fun saveResultIfNeed(
            url: String,
            params: HashMap<String, Any>,
            result: CallResult?,
            isSaveResult: Boolean,
            cacheTime: Int
        ) {
            // Only successful results are cached, and only when the caller asked for caching.
            if (isSaveResult && result != null && result.isSuccess()) {
                withContext(Dispatchers.IO) {
                    // buildUrl sits outside the try below, so a URL that toHttpUrl rejects throws
                    // up to requestResult, whose catch still returns the result it already
                    // fetched.
                    val key = buildUrl(url, params)
                    // 缓存上限50MB
                    val aCache = ACache.getInstance(File(FileUtil.getApiCachePath()), 50 * 1024 * 1024L, Int.MAX_VALUE)
                    try {
                        // A failed cache write is only logged at debug level; the network result
                        // is still returned.
                        aCache.putWithExpiry(key, result.content, cacheTime)
                    } catch (e: Exception) {
                        LogUtil.debug(BaseViewModel::class.java.name, e.message)
                    }
                }
            }
        }

        private suspend fun <T> convertToResponse(c: CallResult, type:  Type, gson: Gson? = null): ApiResponse<T> {

            // Expects a body shaped like
            // {"response_status":{"code":0,"error":""},"response_data":...}; a missing
            // response_status, missing response_data or null content throws and ends in
            // dataErrorResponse.
            return try {
                withContext(Dispatchers.Default) {
                    val result = ApiResponse<T>()
                    if (c.isSuccess()) {
                        // The root label lets the inner block reach the top-level object, because
                        // inside the next run this refers to response_status.
                        JSONObject(c.content!!).run root@{
                            getJSONObject("response_status").run {
                                val code = optInt("code")
                                val error = optString("error")
                                result.response_status.code = code
                                result.response_status.errorMessage = error
                                // response_data is parsed only when error is empty; with a message
                                // such as "expired", response_data keeps the value set when
                                // ApiResponse was constructed.
                                if (error.isNullOrEmpty()) {
                                    val dataStr = this@root["response_data"].toString()
                                    if (gson == null) {
                                        result.response_data = Gson().fromJson(dataStr, type)
                                    } else {
                                        result.response_data = gson.fromJson(dataStr, type)
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-success CallResult skips parsing and carries its resCode into the
                        // net error response.
                        return@withContext ApiResponse.netErrorResponse<T>(c.resCode)
                    }
                    return@withContext result
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                LogUtil.error("convertToResponse exception ", e.message)
                ApiResponse.dataErrorResponse()
            }
        }

        private fun buildUrl(url: String, params: HashMap<String, Any>): String {
            val builder = url.toHttpUrl().newBuilder()
            params.forEach {
                val k = it.key
                val v = it.value
                if (k == "token")
                    return@forEach
                builder.addQueryParameter(k, v.toString())
            }
            return builder.build().toUrl().toString()
        }
    }

    /**
     * Same fetch and parse as request, but accepts a custom Gson and returns a RequestResult,
     * showing a toast for most failures.
     */
    suspend fun <T> requestV2(
        url: String,
        method: HttpsUtils.HttpMethod,
        params: HashMap<String, Any>,
        type:  Type,
        isSaveResult: Boolean = false,
        cacheTime: Int = 24 * 60 * 60, //默认缓存24小时
        gson: Gson? = null
    ): RequestResult<T> {
        var response: ApiResponse<T>? = null
        var jsonResult = ""
        try {
            val result = requestResult(url, method, params, isSaveResult, cacheTime)
            result.content?.let {
                jsonResult = it
            }
            response = convertToResponse(result, type, gson)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogUtil.error(BaseViewModel::class.java.name, e.message)
            //对结果进行解析的时候出现的异常
            //直接说明为数据转换错误
            response = ApiResponse.dataErrorResponse()
        }
        response = response ?: ApiResponse.netErrorResponse()
        // Success returns the parsed data plus the raw JSON; everything else goes to dataError or
        // netError with the response_status attached.
        if (response.response_status.isSuccess()) {
            return RequestResult.success(response.response_data, jsonResult)
        } else {
            if (response.isDataError) {
                // 数据转换错误
                try {
                    // Toast failures are caught and ignored so that showing the message can never
                    // replace the returned result.
                    TipToast.showMessage(App.instance,response.response_status.errorMessage)
                } catch (e: Exception) {
                }
                return RequestResult.dataError(response.response_data, jsonResult, response.response_status)
            } else {
                try {
                    // Codes 20000, 30000 and 30001 still return netError but show no toast.
                    when (response.response_status.code) {
                        // 这些状态码不弹出提示
                        20000, 30001, 30000 -> {

                        }
                        else -> TipToast.showMessage(App.instance,response.response_status.errorMessage)
                    }
                } catch (e: Exception) {
                }
                return RequestResult.netError(response.response_data, jsonResult, response.response_status)
            }
        }
    }

    /**
     * userId is stored unconverted here, while addDefaultParams stores it as a string; because
     * both keys are already set, addDefaultParams leaves them as they are.
     */
    protected fun buildCommonParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["uid"] = App.instance.userId
        params["token"] = App.instance.token
        return params
    }
}
