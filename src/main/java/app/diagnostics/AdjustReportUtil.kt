/*
 * Sends analytics events to Adjust and keeps the login state that gates its retention events.
 * Every public reporting method ends in trackAdjustEvent, which resolves a token, attaches the
 * user id as a callback parameter and, when it has a non-zero price, a revenue. reportLogin stores
 * the login time, sets recentLogin, tracks the login event and, once per stored flag, seeds a
 * timestamp in LoginPrefs under each retention event token. reportRetentionDays and
 * trackEventByYesterdayRegisterAccount later read those timestamps, report when the elapsed time
 * fits, and remove the key so it is not reported again. reportRetentionDays does nothing until
 * reportLogin or reportRegister has set recentLogin.
 */
package app.diagnostics

import android.content.Context
import app.ext.getString
import app.ktx.toStringMap
import app.util.DateUtil
import app.util.LogUtil
import app.util.LoginPrefs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object AdjustReportUtil {
  /**
   * Runs on the main dispatcher; the work launched from it switches to Dispatchers.IO so
   * preference reads and writes stay off the main thread.
   */
  private val scope = MainScope()

  // 登陆的时间戳
  var loginTime: Long = 0L
    /**
     * Set only by reportLogin, which treats the value as seconds when it computes recentLogin.
     */
    private set

  //是否在最近七天之内登陆的，只要是在最近七天内登陆过就是为true，否者是false
  var recentLogin = false
    /**
     * Gates reportRetentionDays; reportLogin sets it from the age of the login and reportRegister
     * forces it to true.
     */
    private set

/*---------------------------------------------------------------------------------------------*/

  private fun appendAdids(gaid: String?) {
    // Collects the advertising id passed in by Adjust's callback and the current Adjust adid,
    // either of which may be null, into one map that goes to ReportUtil.profileSet2.
    hashMapOf<String, Any?>().apply {
      put(key1, gaid)
      put(key2, Adjust.getAdid())
    }.also {
      LogUtil.debug(TAG, "appendPropertiesToSensor:$it")
      ReportUtil.profileSet2(it)
    }
  }

/*---------------------------------------------------------------------------------------------*/
//<editor-fold desc="事件打点统一入口">

  /**
   * 通过 Json 方式向 Adjust 上报事件
   */
  @JvmStatic
  fun reportJson(
    tag: String,
    eventToken: String?,
    json: JSONObject?
  ) {
    // Delegates with no revenue and with the current user's id as the customer id.
    reportJsonWithRevenue(
      tag = tag,
      eventToken = eventToken,
      json = json
    )
  }

  /**
   * 通过 Json + 金额 方式向 Adjust 上报事件
   */
  @JvmStatic
  fun reportJsonWithRevenue(
    tag: String = "doReportJSONToAdjust",
    eventToken: String? = null,
    json: JSONObject? = null,
    revenue: Double? = null,
    customerUserId: Int = App.getContext().getUserId()
  ) {
    // Turns the JSON into a map so trackAdjustEvent can read its "token", "price" and "currency"
    // entries; with a null json only eventToken can supply the token.
    trackAdjustEvent(tag, eventToken, json?.toStringMap(), revenue, customerUserId)
  }

  /**
   * 上报 Adjust 事件
   */
  @JvmStatic
  fun reportEvent(
    tag: String,
    eventToken: String?,
  ) {
    trackAdjustEvent(tag, eventToken)
  }

  @JvmStatic
  fun trackAdjustEvent(
    tag: String = "doReportToAdjust",
    eventToken: String? = null,
    params: Map<String, Any?>? = null,
    revenue: Double? = null,
    customerUserId: Int = App.getContext().getUserId()
  ) {
    LogUtil.debug(tag, "$tag:token=$eventToken&money=$revenue\nmap=${params?.toString()}")
    // An explicit eventToken wins, otherwise the map's "token" entry is used; with neither, the
    // method returns without tracking. Example: eventToken null and params {"token": "abc"} tracks
    // under "abc".
    val token = eventToken ?: (params?.get("token")?.toString() ?: return)
    val event = AdjustEvent(token)

    var iCurrency: String? = null
    var price: Double? = revenue

    // 金额默认取自 revenue，params 中的 "price" 优先
    if (params != null) {
      // A "price" entry replaces revenue even when it can't be parsed; then price becomes null and
      // no revenue is set. Example: revenue 2.0 with params {"price": "4.99"} reports 4.99.
      for ((k, v) in params) {
        when (k) {
          "price" -> {
            price = v?.toString()?.toDoubleOrNull()
          }

          "currency" -> {
            //货币币种
            iCurrency = v?.toString()
          }

          // token 已在上面处理
          "token" -> {}
        }
      }
    }
    event.addCallbackParameter("uid", customerUserId.toString())

    // A zero or missing price sends the event without revenue; if params has no currency, USD is
    // used.
    if (price != null && price != 0.toDouble()) {
      event.setRevenue(price, iCurrency ?: "USD")
    }

    Adjust.trackEvent(event)
  }


  fun fetchGoogleAdId(context: Context) {
    // The profile properties are set only when Adjust invokes the appendAdids callback, not during
    // this call.
    Adjust.getGoogleAdId(context, ::appendAdids)
  }

//</editor-fold>

/*---------------------------------------------------------------------------------------------*/
//<editor-fold desc="埋点上报">

  fun reportLogin(loginTime: Long) {

    LogUtil.debug(TAG, "reportLogin:$loginTime")
    this.loginTime = loginTime

    // Zero means no login time is known, so neither the login event nor the seeding runs.
    if (loginTime == 0L) {
      recentLogin = false
    } else {
      // The login time is multiplied by 1000, so it is taken as seconds. Example: a login three
      // days ago gives a gap of about 259,200,000 ms, under the seven-day limit of 604,800,000, so
      // recentLogin is true.
      val gap = System.currentTimeMillis() - (loginTime * 1000)
      recentLogin = gap < 60 * 60 * 24 * 7 * 1000L

      // 登陆事件的token
      val eventToken = getString(R.string.app_login)
      trackAdjustEvent("login", eventToken)

      // 统计打点
      initAdjustTokens()
    }

  }

  /**
   * 上报用户注册事件
   */
  fun reportRegister(customerUserId: Int) {
    // 注册事件的token
    val eventToken = getString(R.string.adjust_register_token)
    trackAdjustEvent("register@$customerUserId", eventToken, null, null, customerUserId)
    // A new registration counts as a recent login, so reportRetentionDays works without an earlier
    // reportLogin.
    recentLogin = true
  }

  /**
   * 上报 Adjust 活跃事件
   */
  fun reportRetentionDays(retentionDay1: Int = 0,
                          retentionDay2: Int = 0,
                          retentionDay3: Int = 0) {
    //如果当前用户在注册的一周内，默认为活跃用户（满足活跃条件）
    if (recentLogin) {
      // Each argument is a string resource id for an event token, and zero skips it. The three
      // windows are day 0 to 7, day 1 or 2, and day 0 or 1.
      reportIfInRange(retentionDay1, IntRange(0, 7))
      reportIfInRange(retentionDay2, IntRange(1, 2))
      reportIfInRange(retentionDay3, IntRange(0, 1))
    }
  }


  /**
   * 记录时间距今的天数在 [dayRange] 内时上报事件
   */
  private fun reportIfInRange(token: Int, dayRange: IntRange) {
    // Zero is the default in reportRetentionDays and means no event was asked for.
    if (token == 0) {
      return
    }

    // 拿到对应的 EventToken
    val eventToken = getString(token)

    //获取注册的时间
    val registerTime = LoginPrefs.getInstance().getLong(eventToken, -1)
    // No stored timestamp means the key was never seeded, or was already reported or dropped.
    if (registerTime == -1L) {
      return
    }

    //获取当前时间
    val timeNow = System.currentTimeMillis()
    // Integer division rounds down to whole days. Example: 36 hours gives 1, which fits both 1..2
    // and 0..1. 50 hours gives 2, which fits 1..2 but is past 0..1, so that key is only deleted.
    val realDays = (timeNow - registerTime) / (1000 * 60 * 60 * 24)

    val limitLower: Int = dayRange.first
    val limitUpper: Int = dayRange.last

    //注册成功后，在七天内的用户算做活跃用户
    if (realDays in limitLower..limitUpper) {
      // 需要打点
      trackAdjustEvent("reportInAWeek", eventToken)
      // Removing the key after tracking keeps a later call from reporting it again. A key past its
      // window is removed without a report.
      LoginPrefs.getInstance().remove(eventToken)
    } else if (realDays > dayRange.last) {
      // 删除更新记录
      LoginPrefs.getInstance().remove(eventToken)
    }
  }

  /**
   * 初始化 Adjust 用户事件的时间记录【只执行一次】
   */

  private fun initAdjustTokens() {
    scope.launch(Dispatchers.IO) {
      // The flag defaults to true, so seeding runs when no flag is stored. It is cleared before
      // the writes, so later logins keep the first timestamps.
      val isInsertEventItem = LoginPrefs.getInstance().getBoolean(KEY_SP_ADJUST_USER_EVENT_MARK, true)
      if (isInsertEventItem) {

        LoginPrefs.getInstance().putBoolean(KEY_SP_ADJUST_USER_EVENT_MARK, false)

        val timeNow = System.currentTimeMillis()
        //第一天事件初始化
        LoginPrefs.getInstance().putLong(getString(R.string.fir_focus_success), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.fir_join_cocos_game), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.fir_on_mic_chat_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.fir_join_chat_room_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.fir_on_mic_kara_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.fir_send_gift_success_in_room), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.fir_join_kara_room_5min), timeNow)

        //第二天事件初始化
        LoginPrefs.getInstance().putLong(getString(R.string.sec_focus_success), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sec_join_chat_room_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sec_on_mic_chat_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sec_on_mic_kara_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sec_join_kara_room_5min), timeNow)

        //第七天天事件初始化
        LoginPrefs.getInstance().putLong(getString(R.string.sev_focus_success), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_join_cocos_game), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_focus_success_more_than5), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_say_hello), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_on_mic_chat_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_on_mic_kara_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_send_gift_success_in_room), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_join_chat_room_5min), timeNow)
        LoginPrefs.getInstance().putLong(getString(R.string.sev_join_kara_room_5min), timeNow)

        //时长累加器
        LoginPrefs.getInstance().putLong("key_in_talk5min", 0L)
        LoginPrefs.getInstance().putLong("key_in_mic5min", 0L)

        LoginPrefs.getInstance().putLong(getString(R.string.sec_open_app), timeNow)

      }
    }
  }

  /**
   * 在这里发送上述几类事件的打点
   */
  @JvmStatic
  fun trackEventByYesterdayRegisterAccount(token: String) {
    scope.launch(Dispatchers.IO) {
      val marketTime = LoginPrefs.getInstance().getLong(token, -1)
      LogUtil.debug(
        TAG,
        "trackEventByYesterdayRegisterAccount($token)->mil=" + marketTime
      )
      if (marketTime == -1L) {
        return@launch
      }

      // Reports only when DateUtil says the stored time was yesterday. Otherwise the key is
      // dropped once more than 24 hours have passed and is kept while it is younger, so a key
      // seeded today waits for a later call.
      val needUpload = if (DateUtil.isYesterday(marketTime)) {
        trackAdjustEvent("yesterdayAccountTrack", token)
        true
      } else {
        val now: Long = System.currentTimeMillis()
        (now - marketTime > 1000 * 60 * 60 * 24)
      }

      // The key is removed both after a report and when it has expired, so a reported key is not
      // reported again.
      if (needUpload) {
        LoginPrefs.getInstance().remove(token)
      }
    }
  }
//</editor-fold>

/*---------------------------------------------------------------------------------------------*/

  private const val TAG = "AdjustReportUtil"
  private const val key1 = "adjust_GAID"
  private const val key2 = "adjust_ADID"
  private const val KEY_SP_ADJUST_USER_EVENT_MARK = "adjust_user_event_mark"
}
