/*
 * Loads a topic's details and its paged list of works with the same POST action, and publishes
 * both through LiveData. Each load runs in viewModelScope, posts a loading flag before and after
 * the request, builds its params from buildCommonParams and turns the JSON reply into a
 * RequestResult. Pages of works go into one private list that page 1 clears and later pages
 * extend, skipping works whose rid is already held. currentPage and endReached track paging, and a
 * net or data error on the response replaces any parsed result.
 */
package app.topic.viewmodel

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.list.BaseViewModel
import app.list.LoadingStatus
import app.list.RequestResult
import app.music.Work
import app.topic.model.TopicModel
import app.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import download2.HttpsUtils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * State is kept across calls, so the works list and paging flags belong to one topic until page 1
 * is loaded again.
 */
class TopicViewModel : BaseViewModel() {

    /**
     * Set to true when a load starts and to false after its result is posted, for both kinds of
     * load.
     */
    val loading = MutableLiveData<LoadingStatus?>()
    /**
     * Holds the shared works list itself, not a copy, so observers see later pages appended to the
     * same object.
     */
    val worksResult = MutableLiveData<RequestResult<ArrayList<Work>?>?>()
    /**
     * Set to the requested page on any successful works response, even if that page added no
     * works.
     */
    val currentPage = MutableLiveData(0)
    /**
     * Accumulates works across pages; only loadTopicWorks changes it.
     */
    private val works = ArrayList<Work>()
    /**
     * Only ever set to true here, never reset, even when page 1 is loaded again.
     */
    val endReached = MutableLiveData(false)
    val topicDetail = MutableLiveData<RequestResult<TopicModel?>?>()
    
    /**
     * Always asks for page 1 and reads only the "topic" object of the reply. topic is sent as an
     * empty string when null.
     */
    fun loadTopicDetails(topicId: Int, topic: String?) {
        viewModelScope.launch {
            loading.postValue(LoadingStatus(true))
            val params = buildCommonParams()
            params["action"] = "songTopic.getTopicPage"
            params["page"] = 1
            params["size"] = PAGE_SIZE
            params["topicId"] = topicId
            params["topic"] = topic?:""
            params["sort"] = 0
            params["reqrepeat"] = 1

            // The reply is parsed from response.content as raw JSON rather than from the typed
            // data.
            val response = requestV2<Any>(
                UrlConfig.BASE_URL, HttpsUtils.HttpMethod.POST,
                params, object : TypeToken<Any>() {}.type
            )

            var result: RequestResult<TopicModel?>? = null
            // result becomes success only when the reply has no error message; any other
            // successful reply posts null.
            if (response.isSuccessful && response.data != null) {
                try {
                    val responseObj = JSONObject(
                        response.content ?: ""
                    )
                    if (TextUtils.isEmpty(ResponseParser.getErrorMessage(responseObj))) {
                        val data = ResponseParser.getResponseData(responseObj)
                        val topicDetails = data.optString("topic")
                        val topicModel = Gson().fromJson(topicDetails, TopicModel::class.java)
                        result = RequestResult.success<TopicModel?>(topicModel)
                    }
                } catch (e: JSONException) {
                    // the result stays unset
                }
            }
            // These checks come after parsing, so an error flag on the response replaces a parsed
            // success.
            if (response.isNetError) {
                result = RequestResult.netError<TopicModel?>(
                    null, null,
                    response.responseStatus
                )
            }
            if (response.isDataError) {
                result = RequestResult.dataError<TopicModel?>(
                    null, null,
                    response.responseStatus
                )
            }
            // null is posted when nothing set a result, so observers must handle a null value.
            topicDetail.postValue(result)
            loading.postValue(LoadingStatus(false))
        }
        
    }
    
    
    /**
     * Page numbers start at 1. Page 1 refreshes the list and higher pages append to it.
     */
    fun loadTopicWorks(topicId: Int = 0, topic: String? = null, sort: Int = 0, page: Int = 1) {
        viewModelScope.launch {
            loading.postValue(LoadingStatus(true))
            val params = buildCommonParams()
            params["action"] = "songTopic.getTopicPage"
            params["page"] = page
            params["size"] = PAGE_SIZE
            params["topicId"] = topicId
            params["topic"] = topic?: ""
            params["sort"] = sort

            val response = requestV2<Any>(
                UrlConfig.BASE_URL, HttpsUtils.HttpMethod.POST,
                params, object : TypeToken<Any>() {}.type
            )

            var result: RequestResult<ArrayList<Work>?>? = null
            if (response.isSuccessful) {
                currentPage.postValue(page)
                if (response.data != null) {
                    val newWorks = ArrayList<Work>()
                    try {
                        val responseObj = JSONObject(
                            response.content ?: ""
                        )
                        // A reply that carries an error message leaves result null, and null is
                        // what gets posted.
                        if (TextUtils.isEmpty(ResponseParser.getErrorMessage(responseObj))) {
                            val data = ResponseParser.getResponseData(responseObj)
                            if (data != null) {
                                val songArray = data.optJSONArray("song")
                                val userArray = data.optJSONArray("user")
                                val songPageInfoObj = data.optJSONObject("songPageInfo")
                                // endReached is set from songPageInfo only when that object is
                                // present; otherwise the flag keeps its value.
                                if (songPageInfoObj != null) {
                                    val nextPage = songPageInfoObj.getInt("nextPage")
                                    val pageCount = songPageInfoObj.getInt("pageCount")
                                    if (pageCount < PAGE_SIZE || songPageInfoObj.getInt("currentPage") > nextPage) {
                                        endReached.postValue(true)
                                    }
                                }
                                // Maps uid to user so each work can be given its author; a uid not
                                // in the map gives a null user.
                                val userMap = SparseArray<UserInfo2?>()
                                for (i in 0 until (userArray?.length() ?: 0)) {
                                    val userObj = userArray.get(i) as JSONObject
                                    val user = UserInfo2.parseJson(userObj)
                                    userMap.put(user.uid, user)
                                }
                                for (i in 0 until (songArray?.length() ?: 0)) {
                                    val songObj = songArray.get(i) as JSONObject
                                    val work = Work.fromJson(songObj)
                                    // Works that fail to parse or repeat a held rid are dropped.
                                    // For example, on page 2 a work with rid 5 is skipped when
                                    // page 1 already held rid 5.
                                    if (work != null && isUniqueWork(work.workKey.rid, page)) {
                                        work.user = userMap.get(work.uid)
                                        newWorks.add(work)
                                    }
                                }
                                // A page with no new works leaves result null, so the list is
                                // neither cleared nor extended.
                                if (newWorks.size > 0) {
                                    // Clearing only after new works arrive keeps the old list if
                                    // the refresh returns nothing.
                                    if (page == 1) {
                                        works.clear()
                                    }
                                    works.addAll(newWorks)
                                    result = RequestResult.success(works)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // failed result
                        result = RequestResult.dataError<ArrayList<Work>?>(
                            null, null,
                            response.responseStatus
                        )
                    }
                }
            }
            if (response.isNetError) {
                result = RequestResult.netError<ArrayList<Work>?>(
                    null, null,
                    response.responseStatus
                )
            }
            if (response.isDataError) {
                result = RequestResult.dataError<ArrayList<Work>?>(
                    null, null,
                    response.responseStatus
                )
            }
            // Marks the result as a refresh or a load-more. A page of 0 or below gets neither
            // flag.
            if (page == 1) result?.setRefresh(true)
            else if (page > 1) result?.setLoadMore(true)
            worksResult.postValue(result)
            loading.postValue(LoadingStatus(false))
        }
    }
    
    /**
     * Page 1 always passes because the list is about to be cleared. Later pages scan the whole
     * list, so the cost grows with the list's size.
     */
    private fun isUniqueWork(rid: Int, page: Int): Boolean {
        if (page == 1) {
            return true
        }
        for (work in works) {
            if (work.workKey.rid == rid) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Sent as the size param on every request.
         */
        const val PAGE_SIZE: Int = 20
    }


}
