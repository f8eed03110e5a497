/*
 * Fetches one music item's details from the server with the user's uid and token, and publishes
 * the parsed Song through accompanyInfo. A failed request, an error message in the reply or any
 * exception while parsing publishes null instead. Each call to loadAccompanyInfo starts its own
 * coroutine in viewModelScope, so the request ends when the view model is cleared.
 */
package accompany.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.list.BaseViewModel
import app.music.Song
import app.util.ResponseParser
import com.fensalin.singlite.App
import download2.HttpsUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 伴奏 ViewModel。
 */
class AccompanyViewModel : BaseViewModel() {

    val accompanyInfo = MutableLiveData<Song?>()

    fun loadAccompanyInfo(musicId: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["uid"] = App.getContext().userId
            params["token"] = App.getContext().token
            params["action"] = "GetMusicInfo"
            params["musicId"] = musicId

            val bHttpResult = requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params)
            if (bHttpResult.isSuccess) {
                try {
                    val jsonStr = bHttpResult.content!!
                    val response = JSONObject(jsonStr)
                    val error = ResponseParser.getErrorMessage(response)
                    if (!TextUtils.isEmpty(error)) {
                        accompanyInfo.postValue(null)
                    } else {
                        val responseData = response.optJSONObject("response_data")
                        // When response_data is absent, nothing is posted, so observers keep
                        // whatever value they last received.
                        responseData?.let { accompanyInfo.postValue(Song.fromDetailJson(it)) }
                    }
                } catch (e: Exception) {
                    accompanyInfo.postValue(null)
                }
            } else {
                accompanyInfo.postValue(null)
            }
        }
    }
}
