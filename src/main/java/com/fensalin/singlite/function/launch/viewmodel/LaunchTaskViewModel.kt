/*
 * Fetches today's sign-in status and passes it on as a dialog flag in signDialogLiveData and as
 * dispatcher event 10000003. A request starts from doTaskInLaunch or from event 10000005 arriving
 * in onEvent. The constructor registers with EventDispatcher and collects repository.tabClicks
 * into RefreshCollector, and onCleared removes the registration.
 */
package com.fensalin.singlite.function.launch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.UserInfoManager
import app.build.UrlConfig
import app.diagnostics.ReportUtil
import app.eventbus.EventDispatcher
import app.im3.ImManager
import app.list.BaseViewModel
import app.network.main.MainRepository
import app.util.LoginPrefs
import app.util.ResponseParser
import analytics.BayWindowResManager
import car.cache.CarAssetManager
import com.fensalin.singlite.App
import download2.HttpsUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class LaunchTaskViewModel(private val repository: MainRepository) : BaseViewModel(), EventDispatcher.EventListener{

    val signDialogLiveData = MutableLiveData<Boolean>()
    init {
        // listen for requests to refresh the sign-in status
        EventDispatcher.getInstance().register(this, 10000005)
        viewModelScope.launch {
            repository.tabClicks.collect(RefreshCollector)
        }
    }

    /**
     * The response is parsed only on success: status 1 may raise the dialog and posts the event,
     * status 2 only posts the event, and any other status posts nothing. Null content or a missing
     * field throws, and the exception is swallowed.
     */
    private suspend fun doRequestSignStatus() {
        val requestParams = HashMap<String, Any>()
        requestParams.put("uid", App.getContext().userId)
        requestParams.put("token", App.getContext().token)
        requestParams.put("action", "TaskCenter.getTodaySignIn")
        val responseResult =
            requestResult(
                UrlConfig.BASE_URL,
                HttpsUtils.HttpMethod.GET,
                requestParams
            )
        if (responseResult.isSuccess) {
            val content = responseResult.content

            try {
                val data = ResponseParser.getResponseData(JSONObject(content!!))
                    val signed = (data.getInt("todaySignIn") == 1)
                    val taskNum = data.getInt("task_num")
                    val signStatus = data.getInt("status")
                    if (signStatus == 1) {
                        if (shouldShowSignDialog()) {
                            // Posts true only for an unsigned day, telling the observer to show
                            // the dialog.
                            signDialogLiveData.postValue(!signed)
                        }
                        postSignInEvent(signed, taskNum)
                    } else if (signStatus == 2) {
                        postSignInEvent(signed, taskNum)
                    }


            } catch (e: Exception) {
            }
        }
    }

    private fun shouldShowSignDialog(): Boolean {
        val lastTime = LoginPrefs.getInstance().getLong("key_last_show_sign_dialog_mil", 0)
        // With no stored time the default 0 makes the gap the whole epoch time, far above
        // 86,400,000, so the dialog is allowed.
        var shouldShowSignDialog = (System.currentTimeMillis() - lastTime) > dialogIntervalMillis
        return shouldShowSignDialog

    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private val dialogIntervalMillis = 24 * 60 * 60 * 1000L //一天显示一次签到框


    private fun postSignInEvent(signed: Boolean, taskNum: Int) {
        // sign-in status event carrying the signed flag and the task count
        val signEvent = EventDispatcher.Event(10000003)
        signEvent.ignoreResult = true
        signEvent.payloadI = signed
        signEvent.payloadJ = (taskNum)
        EventDispatcher.getInstance().post(signEvent)
    }


    fun doTaskInLaunch(){
        // The steps run in order in one coroutine, so the prefetches start only after the sign-in
        // request finishes.
        viewModelScope.launch {
            doRequestSignStatus()
            CarAssetManager.getInstance().fetchActiveCars()
            BayWindowResManager.instance.prefetch()
            ReportUtil.fetchAdjustConfig()

        }
    }

    fun justDoRequestSignStatus(){
        if(App.isNotRestricted()) {
            viewModelScope.launch {
                doRequestSignStatus()
            }
        }
    }


    fun reportDeviceInfo(){
        // Logs in only when getLoginStatus() returns 0, using the app's user id and the
        // UserInfoManager token.
        if (ImManager.getInstance().getLoginStatus() == 0) {
            ImManager.getInstance().login(
                App.getContext().userId.toString(),
                UserInfoManager.getInstance().token
            )
        }
    }

    override fun onCleared() {
        // Drops the registration made in init so the dispatcher stops calling this ViewModel after
        // it is cleared.
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onEvent(event: EventDispatcher.Event) {
        if (event.id == 10000005) {
            justDoRequestSignStatus()
        }
    }
}
