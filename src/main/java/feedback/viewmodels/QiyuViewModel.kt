/*
 * Wraps four ticket calls (create, detail, action log and a paged search) around one server action
 * that forwards a JSON body to the endpoint named by api_path. Each method builds its body, hashes
 * it, and posts it with the user's uid and token from a coroutine on viewModelScope. It then
 * parses the returned qiyuResponse string with Gson and posts the outcome to its own LiveData
 * field. Those four fields are the only shared state, and the methods need no calling order.
 * Repeated calls to one method each post in turn, so the field keeps whichever result arrives
 * last.
 */
package feedback.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.list.BaseViewModel
import app.util.Md5Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import download2.HttpsUtils
import feedback.QiyuResponse
import feedback.ResultStatus
import feedback.Ticket
import feedback.TicketAction
import feedback.TicketActionResponse
import feedback.TicketList
import feedback.TicketResponse
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class QiyuViewModel : BaseViewModel() {
    /**
     * Filled by loadDetail; null means either no response_data or a code other than 200.
     */
    val detail = MutableLiveData<Ticket>()
    /**
     * Unlike the other fields, this receives the parsed status whatever its code, so observers
     * must check the code themselves; it is null only when response_data is missing.
     */
    val createResult = MutableLiveData<ResultStatus>()
    /**
     * Holds one page from search; each call replaces the list rather than appending to it.
     */
    val searchResults = MutableLiveData<List<Ticket>>()
    /**
     * Filled by loadLog with the same null rules as detail.
     */
    val logs = MutableLiveData<List<TicketAction>>()

    fun createTicket(
        title: String,
        typeId: Int,
        content: String,
        userName: String,
        attachments: JSONArray) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("title", title)
                put("uid", App.getContext().userId)
                put("typeId", typeId)
                put("content", content)
                put("userName", userName)
                put("staffId", App.getLocalizedString(R.string.qiyu_staff_id))
                // An empty array leaves the key out entirely instead of sending [], which changes
                // both the body string and its digest.
                if(attachments.length() != 0) put("attachments", attachments)
            }.toString()
            // The digest is taken over the exact string sent as "body", so any edit to the body
            // after this line would make the two disagree.
            val md5 = Md5Util.md5(body).lowercase()
            // All four methods share this action; only api_path and body differ between them.
            val params = hashMapOf<String, Any>(
                "action" to "Help.appGetQiyuApiResponse",
                "uid" to App.getContext().userId,
                "token" to App.getContext().token,
                "api_path" to "openapi/v2/ticket/create",
                "body" to body,
                "md5" to md5
            )

            val response = request<QiyuResponse>(
                UrlConfig.BASE_URL,  HttpsUtils.HttpMethod.POST, params,
                object: TypeToken<QiyuResponse>(){}.type
            )
            // A missing response_data posts null, so observers cannot tell a failed request from
            // an empty reply.
            val data = response.response_data as QiyuResponse?
            if (data == null) {
                createResult.postValue(null)
            } else {
                // qiyuResponse is itself a JSON string and is parsed a second time here.
                val result = Gson().fromJson(data.qiyuResponse, ResultStatus::class.java)
                createResult.postValue(result)
            }
        }
    }

    fun loadDetail(ticketId: Int) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("ticketId", ticketId)
            }.toString()
            val md5 = Md5Util.md5(body).lowercase()
            val params = hashMapOf<String, Any>(
                "action" to "Help.appGetQiyuApiResponse",
                "uid" to App.getContext().userId,
                "token" to App.getContext().token,
                "api_path" to "openapi/v2/ticket/new/detail",
                "body" to body,
                "md5" to md5
            )

            val response = request<QiyuResponse>(
                UrlConfig.BASE_URL,  HttpsUtils.HttpMethod.POST, params,
                object: TypeToken<QiyuResponse>(){}.type)
            val data = response.response_data as QiyuResponse?
            if (data == null) {
                detail.postValue(null)
            } else {
                // Only code 200 counts as success; any other code posts null, just as a missing
                // reply does.
                Gson().fromJson(data.qiyuResponse, TicketResponse::class.java).let {
                    if(it.code == 200) detail.postValue(it.data)
                    else detail.postValue(null)
                }
            }
        }
    }

    fun loadLog(ticketId: Int) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("ticketId", ticketId)
            }.toString()
            val md5 = Md5Util.md5(body).lowercase()
            val params = hashMapOf<String, Any>(
                "action" to "Help.appGetQiyuApiResponse",
                "uid" to App.getContext().userId,
                "token" to App.getContext().token,
                "api_path" to "openapi/v2/ticket/log",
                "body" to body,
                "md5" to md5
            )

            val response = request<QiyuResponse>(
                UrlConfig.BASE_URL,  HttpsUtils.HttpMethod.POST, params,
                object: TypeToken<QiyuResponse>(){}.type)
            val data = response.response_data as QiyuResponse?
            if (data == null) {
                logs.postValue(null)
            } else {
                Gson().fromJson(data.qiyuResponse, TicketActionResponse::class.java).let {
                    if(it.code == 200) logs.postValue(it.data)
                    else logs.postValue(null)
                }
            }
        }
    }

    /**
     * limit and offset are passed through unchecked; for example, limit 20 with offset 40 requests
     * the third page of 20.
     */
    fun search(limit: Int, offset: Int) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("uid", App.getContext().userId)
                put("limit", limit)
                put("offset", offset)
            }.toString()
            val md5 = Md5Util.md5(body).lowercase()
            val params = hashMapOf<String, Any>(
                "action" to "Help.appGetQiyuApiResponse",
                "uid" to App.getContext().userId,
                "token" to App.getContext().token,
                "api_path" to "openapi/v2/ticket/search",
                "body" to body,
                "md5" to md5
            )

            val response = request<QiyuResponse>(
                UrlConfig.BASE_URL,  HttpsUtils.HttpMethod.POST, params,
                object: TypeToken<QiyuResponse>(){}.type)
            val data = response.response_data as QiyuResponse?
            if (data == null) {
                searchResults.postValue(null)
            } else {
                val gson = Gson()
                val status = gson.fromJson(data.qiyuResponse, ResultStatus::class.java)
                // the ticket list is itself a JSON string inside the status message
                if(status.code == 200)
                    // This is the third parse: first the response wrapper, then the status, then
                    // the message string as a ticket list.
                    gson.fromJson(status.message, TicketList::class.java).let {
                        // Gson leaves the tickets field null if the message has no such key, and
                        // that null is posted unchanged.
                        searchResults.postValue(it.tickets)
                }
                else searchResults.postValue(null)
            }
        }
    }
    companion object
}
