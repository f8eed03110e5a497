/*
 * Logs Firebase Analytics events and keeps timestamps in LoginPrefs, keyed by event name, so some
 * events are logged only in a window after login. onLogin sets the Firebase user id, logs a login
 * event and, once per stored flag, seeds the timestamps on the IO dispatcher after a short delay.
 * logEventLimitByRegisterMil and logEventByYesterdayRegisterAccount read a timestamp, log the
 * event when the elapsed time fits and delete the key. The JSON and Gson entry points all go
 * through logEventByMap, which puts the map's entries into a Bundle. fetchAppInstanceId sends the
 * Firebase app instance id to the server once the task finishes.
 */
package app.diagnostics

import android.os.Bundle
import app.ext.putAny
import app.ktx.toStringMap
import app.util.DateUtil
import app.util.LogUtil
import app.util.LoginPrefs
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.fensalin.singlite.App
import download2.HttpsUtils
import app.build.UrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object FAUtil {

  private val scope = MainScope()

  /**
   * Created when the object is first used, so App.getContext() must already be available at that
   * point.
   */
  private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext())

  //登陆的时间戳
  private var loginTime: Long = 0


/*---------------------------------------------------------------------------------------------*/

  fun fetchAppInstanceId() {
    // The listener runs whether or not the task succeeds; reportAppInstanceId checks for success
    // itself.
    firebaseAnalytics.appInstanceId.addOnCompleteListener(::reportAppInstanceId)
  }


//<editor-fold desc="登录成功">

  private fun setUserId(uid: Int) {
    firebaseAnalytics.setUserId(uid.toString())
    LogUtil.debug(TAG, "setUserId $uid")
  }

  fun onLogin(uid: Int, time: Long) {
    loginTime = time
    // 保存当前用户Id
    setUserId(uid)

    logEvent("login_app")

    //统计打点
    initFirebaseEvent()
  }

  /**
   * 上报登录成功事件
   */
  fun logLoginSuccess() {
    logEvent("login_success")
  }


//</editor-fold>

/*---------------------------------------------------------------------------------------------*/

//<editor-fold desc="注册成功">

  /**
   * 上报用户注册事件
   */
  fun onSignSuccess(uid: Int) {
    // 保存当前用户Id
    setUserId(uid)

    logEvent("sign_success")
  }

//</editor-fold>

/*---------------------------------------------------------------------------------------------*/

//<editor-fold desc="统计打点">

  private fun initFirebaseEvent() {
    // 执行异步任务
    scope.launch(Dispatchers.IO) {
      // The seeding is postponed by 100 ms; a windowed log call that reads its key before then
      // finds no timestamp and returns.
      delay(100)  // 加延迟稍滞后触发

      // The flag defaults to true, so the seeding runs when no flag is stored. It is cleared
      // before the writes, so later logins keep the first timestamps.
      val isInsertEventItem = LoginPrefs.getInstance().getBoolean(KEY_SP_FB_USER_EVENT_MARK, true)

      if (isInsertEventItem) {
        LoginPrefs.getInstance().putBoolean(KEY_SP_FB_USER_EVENT_MARK, false)

        val timeNow = System.currentTimeMillis()
        LogUtil.debug(TAG,"initFirebaseEvent-LoginedSPUtil-" + timeNow)

        // Each key is an event name, so a windowed log call with the same name finds its start
        // time here.
        LoginPrefs.getInstance().putLong("next_open_app", timeNow)
        LoginPrefs.getInstance().putLong("chatroom_wheat_stay_5min", timeNow)
        LoginPrefs.getInstance().putLong("oblerex_wheat_stay_5min", timeNow)
        LoginPrefs.getInstance().putLong("chatroom_stay_5min", timeNow)
        LoginPrefs.getInstance().putLong("oblerex_stay_5min", timeNow)
        LoginPrefs.getInstance().putLong("send_gift_success", timeNow)
        LoginPrefs.getInstance().putLong("focus_success", timeNow)
        LoginPrefs.getInstance().putLong("send_message", timeNow)
      }
    }
  }

/*---------------------------------------------------------------------------------------------*/

  @JvmStatic
  fun logJson(json: JSONObject?) {
    logJsonWithName(json)
  }

  @JvmStatic
  fun logJsonWithName(json: JSONObject? = null, name: String? = null) {
    logEventByMap(json?.toStringMap(), name)
  }

  @JvmStatic
  fun logGsonEvent(json: JsonObject?, name: String?) {
    logEventByMap(json?.toStringMap(), name)
  }

  /**
   * 通过 Map 上报 Firebase事件
   */
  @JvmStatic
  fun logEventByMap(map: Map<String, Any?>?, name: String?) {

    // 记录日志
    LogUtil.debug(TAG, "logEventByJson: event = $name \n jsonStr = ${map?.toString()}")

    // Returns early only when both inputs are empty. A map with no "event" entry and a null name
    // still builds a bundle but logs nothing.
    if (map.isNullOrEmpty() && name.isNullOrEmpty()) {
      return
    }
    val bundle = Bundle()
    // An "event" entry in the map overrides name. Example: name "a" with map {"event": "b", "x":
    // 1} logs "b" and puts x in the bundle.
    var event = name

    // 遍历 map："event" 作为事件名，其余放入 bundle
    map?.forEach { (k, v) ->
      when (k) {
        "event" -> event = v.toString()
        else -> bundle.putAny(k, v)
      }
    }

    event?.let {
      firebaseAnalytics.logEvent(it, bundle)
    }
  }


/*---------------------------------------------------------------------------------------------*/

  /**
   * 上报Firebase普通事件的完整接口
   */
  @JvmStatic
  fun logEvent(event: String) {
    // A null bundle logs the event with no parameters.
    firebaseAnalytics.logEvent(event, null)
    LogUtil.debug(TAG,"logEvent $event")
  }

//</editor-fold>

/*---------------------------------------------------------------------------------------------*/

  /**
   * 上报FA活跃事件：记录时间经过 [dayRange] 天后的活跃记录打点
   */
  @JvmStatic
  fun logEventLimitByRegisterMil(event: String, dayRange: IntRange = IntRange(0, 7)) {
    scope.launch(Dispatchers.IO) {
      //获取注册的时间
      val marketTime = LoginPrefs.getInstance().getLong(event, -1)
      LogUtil.debug(
        TAG,
        "logEventLimitByRegisterMil(" + event + ")->mil=" + marketTime + ",dayRange=" + dayRange
      )
      if (marketTime == -1L) {
        return@launch
      }

      //获取当前时间
      val timeNow: Long = System.currentTimeMillis()
      // Integer division gives whole days. Example: a key seeded four days ago gives 4, inside the
      // default 0..7, so the event is logged. At 8 days the key is removed without logging.
      val realDays: Long = (timeNow - marketTime) / (1000 * 60 * 60 * 24)

      //定义用户活跃的时间范围
      val limitUpper: Int = dayRange.last
      val limitLower: Int = dayRange.first

      //注册成功后，在七天内的用户算做活跃用户
      if (realDays in limitLower..limitUpper) {
        // The key is removed before logging, so a later call finds -1 and returns without logging
        // again.
        LoginPrefs.getInstance().remove(event)
        logEvent(event)
      } else if (realDays > limitUpper) {
        LoginPrefs.getInstance().remove(event)
      }
    }
  }

  @JvmStatic
  fun logEventByYesterdayRegisterAccount(event: String) {
    scope.launch(Dispatchers.IO) {

      //获取注册的时间
      val marketTime = LoginPrefs.getInstance().getLong(event, -1)
      LogUtil.debug(
        TAG,
        "logEventByYesterdayRegisterAccount($event)->mil=" + marketTime
      )
      if (marketTime == -1L) {
        return@launch
      }

      val timeNow: Long = System.currentTimeMillis()
      // Logs only if DateUtil says the timestamp was yesterday. A timestamp from today is kept for
      // a later call. One more than 24 hours old that is not yesterday is dropped without logging.
      if (DateUtil.isYesterday(marketTime)) {
        LoginPrefs.getInstance().remove(event)
        logEvent(event)
      } else if ((timeNow - marketTime) > 1000 * 60 * 60 * 24) {
        LoginPrefs.getInstance().remove(event)
      }
    }
  }


  @JvmStatic
  fun logEventLimited(event: String) {
    // Uses the default window of day 0 to day 7.
    logEventLimitByRegisterMil(event)
  }

/*---------------------------------------------------------------------------------------------*/

  private const val TAG = "FAUtil"
  private const val KEY_SP_FB_USER_EVENT_MARK = "firebase_user_event_mark"

  /**
   * 将 Firebase 的 appInstanceId 上报到服务器
   */
  private fun reportAppInstanceId(it: Task<String>) {
    // Sends nothing when the task failed or returned a null or empty id.
    if (it.isSuccessful && !it.result.isNullOrEmpty()) {
      val paramsMap = hashMapOf<String, Any>()
      paramsMap["action"] = "userExt.reportExtraInfo"
      paramsMap["app_instance_id"] = it.result

      // The action name goes both into the parameter map and into the second argument of
      // HttpsUtils.request.
      HttpsUtils.request(
        UrlConfig.indexUrl,
        "userExt.reportExtraInfo",
        HttpsUtils.HttpMethod.POST,
        paramsMap,
        null,
        0,
        null
      )
    }
  }
}
