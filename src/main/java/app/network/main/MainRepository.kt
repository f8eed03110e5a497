/*
 * Keeps the main screen's shared state and hands it to collectors as flows: tab clicks through a
 * StateFlow, and guide data and first-recharge awards through SharedFlows. The tab clicks also
 * drive a new-user medal task. The count of distinct tab clicks is kept in memory and saved to
 * LoginPrefs. Past three clicks, the service is asked to award the medal. Call setNewUserMode
 * before onTabClick, because the counter only changes while new-user mode is on. Callers reach the
 * single instance through getInstance.
 */
package app.network.main

import dagger.hilt.android.EntryPointAccessors
import app.ext.showAppToast
import zp.isSuccess
import zp.onFailure
import app.util.LoginPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.App
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean
import guide.GuideData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import medal.MedalManager
import org.json.JSONObject

class MainRepository(private val mainService: MainService) {

  private var savedMedalFlag = 0
  private var medalTaskCount = 0
  private var newUserMode = false
  private val maxMedalTasks = 3

  private var lastTabId = -1

  /**
   * The value starts at 0. A StateFlow drops an emit that equals its current value, so clicking
   * the same tab twice notifies collectors only once.
   */
  private val tabClickFlow = MutableStateFlow(0)
  val tabClicks = tabClickFlow.asStateFlow() // 外部只读的 StateFlow

  /**
   * There is no replay or buffer. An emit with no collectors is lost, and with collectors it
   * suspends until each has received the value.
   */
  private val fishmanGuideFlow = MutableSharedFlow<GuideData>()
  val fishmanGuide = fishmanGuideFlow.asSharedFlow()

  private val recharge1stFlow = MutableSharedFlow<Recharge1stAwardBean>()
  val recharge1stAwards = recharge1stFlow.asSharedFlow()

  private val scope = MainScope()

  fun reset() {
  }

  /**
   * Enabling clears lastTabId, so the first click after it always counts, and reloads the saved
   * count with savedMedalFlag as the default. Disabling releases the medals and sets the count
   * back to savedMedalFlag.
   */
  fun setNewUserMode(enabled: Boolean) {
    newUserMode = enabled
    if (enabled) {
      lastTabId = -1
      val loginPrefs = LoginPrefs.getInstance()
      medalTaskCount = loginPrefs.getInt("key_new_user_medal_task_flag", savedMedalFlag)
    } else {
      MedalManager.getInstance().releaseAll()
      medalTaskCount = savedMedalFlag
    }
  }

  suspend fun onTabClick(tabId: Int) {
    tabClickFlow.emit(tabId)

    if (!newUserMode) return
    // Repeated clicks on the same tab are ignored. Example: clicks on tabs 1, 1, 2, 3 give a count
    // of 3, with each step saved.
    if (medalTaskCount > maxMedalTasks || lastTabId == tabId) return

    medalTaskCount += 1
    lastTabId = tabId

    // The fourth counted click makes the count 4 and requests the award. Only a successful award
    // saves 4. The in-memory count stays 4 either way, so later clicks return early.
    if (medalTaskCount<=maxMedalTasks){
      LoginPrefs.getInstance().putInt("key_new_user_medal_task_flag", medalTaskCount)
      return
    }

    val result = mainService.awardFirstActiveMedal()
    if (result.isSuccess) {
      LoginPrefs.getInstance().putInt("key_new_user_medal_task_flag", medalTaskCount)
    }
  }

  suspend fun receiveFishmanTickets(id: Int):Boolean {
    val result = mainService.receiveTaskCoupon(id)
    // A failure shows a toast, using an empty string when the error has no message.
    result.onFailure {
      showAppToast(it.error.message?:"")
    }
    return result.isSuccess
  }

  fun showFishmanGuide(subJson: JSONObject) {
    // Parsing runs on the IO dispatcher. Any exception from parsing or from the emit is caught,
    // and nothing is emitted.
    scope.launch(Dispatchers.IO) {
      try {
        val gson = Gson()
        val data: GuideData = gson.fromJson<GuideData>(
          subJson.toString(),
          object : TypeToken<GuideData>() {}.type
        )
        fishmanGuideFlow.emit(data)
      } catch (e: Exception) {
      }
    }
  }

  fun showRecharge1stAwards(bean: Recharge1stAwardBean) {
    scope.launch {
      recharge1stFlow.emit(bean)
    }
  }

  companion object{
    @JvmStatic
    fun getInstance(): MainRepository {
      val context = App.getContext().applicationContext
      val provider = EntryPointAccessors.fromApplication(context, ServiceHolder::class.java)
      return provider.getService()
    }
  }
}
