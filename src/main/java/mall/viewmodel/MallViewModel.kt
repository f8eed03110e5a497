/*
 * Loads mall data from the server in coroutines on viewModelScope and hands the results to
 * LiveData observers. Each request builds a GET parameter map with an action name plus the user id
 * and token from the App context. Store bills go through BaseViewModel's typed request. Friend
 * search instead fetches the raw result and parses the JSON here, then posts the outcome to the
 * friends event.
 */
package mall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.gift.model.MallTransactionRecord
import app.list.BaseViewModel
import app.list.SingleLiveEvent
import app.util.ResponseParser
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.function.props.model.MallProp
import download2.HttpsUtils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MallViewModel : BaseViewModel() {
    /**
     * Written only by requestStoreBills, and only when the response has data, so a response
     * without data leaves the previous value in place.
     */
    val bills = MutableLiveData<MallTransactionRecord?>()
    val lastId = MutableLiveData<Int?>()
    val total = MutableLiveData<Int?>()
    val price = MutableLiveData<MallProp.Price?>()
    val loading = MutableLiveData<Boolean?>()
    val balance: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val user: MutableLiveData<UserInfo2?> = MutableLiveData<UserInfo2?>()
    val success = SingleLiveEvent<Boolean>()
    /**
     * Gets the parsed list on success and null on any failure (non-200 status, a rejected response
     * or bad JSON), so observers must read null as an error.
     */
    val friends = SingleLiveEvent<MutableList<UserInfo2?>?>()
    val finished = SingleLiveEvent<Boolean>()

    /**
     * The parameter shadows the lastId field; the method sends it as last_id and never updates
     * that field.
     */
    fun requestStoreBills(lastId: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["action"] = "store.bills"
            params["last_id"] = lastId
            params["uid"] = App.getContext().userId
            params["token"] = App.getContext().token
            // The anonymous TypeToken keeps the generic type at runtime so the response body can
            // be deserialized into MallTransactionRecord.
            val bills: ApiResponse<MallTransactionRecord> = request<MallTransactionRecord>(
                UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params,
                object : TypeToken<MallTransactionRecord>() {}.type
            )
            if (bills.response_data != null) {
                this@MallViewModel.bills.postValue(bills.response_data)
            }
        }
    }


    fun searchFriends(keyword: String, start: Int, limit: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["action"] = "friend.searchFriendNew"
            params["keyword"] = keyword
            params["start"] = start
            params["limit"] = limit
            params["uid"] = App.getContext().userId
            params["token"] = App.getContext().token
            // Unlike request, this returns the status code and raw body, which are checked and
            // parsed by hand below.
            val result = requestResult(
                UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params, false
            )

            if (result.getResCode() == 200) {
                val friendList: MutableList<UserInfo2?> = ArrayList()
                try {
                    val jsonObject = JSONObject(result.getContent())
                    if (ResponseParser.isResponseWithoutCode(jsonObject)) {
                        // A missing response_data array counts as empty, so observers get an empty
                        // list, not null.
                        val friendsArr = jsonObject.optJSONArray("response_data") ?: JSONArray()
                        for (i in 0..<friendsArr.length()) {
                            val friendObj = friendsArr.getJSONObject(i)
                            val friend = UserInfo2.parseJson(friendObj)
                            friendList.add(friend)
                        }
                        friends.postValue(friendList)
                    } else {
                        System.out.print("获取好友出错：" + result.getResCode() + " - " + result.getContent())
                        friends.postValue(null)
                    }
                } catch (e: JSONException) {
                    // A malformed element also lands here, which drops any friends already parsed.
                    System.out.print("获取好友出错：" + result.getResCode() + " - " + result.getContent())
                    friends.postValue(null)
                }
            } else {
                System.out.print("获取好友出错：" + result.getResCode() + " - " + result.getContent())
                friends.postValue(null)
            }
        }
    }
}
