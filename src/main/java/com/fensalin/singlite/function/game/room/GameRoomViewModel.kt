/*
 * ViewModel for a game room screen: it reads the game info and boss coordinates from the
 * SavedStateHandle and exposes a UiState flow that says which pendant to show. Event 5002 from
 * EventDispatcher triggers fetchData, which shows the open-box pendant at most once per calendar
 * day, using a DataStore timestamp and a remote config switch. Other calls from the game page save
 * base64 images to the gallery, apply uid and token from login JSON, throttle actions per key,
 * build gift animation tasks and forward boss callbacks to EvlaViaManager.
 */
package com.fensalin.singlite.function.game.room

import analytics.SvgaDownloader
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zp.ResultUtils
import app.list.BaseViewModel
import app.bean.item.GiftInfo
import app.billing.UserInfoManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.function.game.model.CocosTransData
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.GameUser
import app.eventbus.EventDispatcher
import app.ext.getDataStore2
import app.ext.getStringRes
import app.ext.showAppToast
import app.gift4.GiftAnimManager
import invite.InviteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.repo.LoginRepository
import org.json.JSONObject
import app.diagnostics.ReportUtil
import app.util.BitmapLoader
import app.util.DateUtil
import evlavia.EvlaViaManager
import java.io.File

class GameRoomViewModel(
  context: Context,
  savedStateHandle: SavedStateHandle,
  db: SingLiteDB,
  private val inviteService: InviteService,
  private val loginRepo: LoginRepository,
) : BaseViewModel(), EventDispatcher.EventListener {

  /**
   * The listener registers here and is unregistered in onCleared, so event 5002 reaches fetchData
   * only while this ViewModel is alive.
   */
  init {
    EventDispatcher.getInstance()
      .register(this, 5002)
    EventDispatcher.getInstance().start()
  }

  /**
   * Only markOpenBoxShown sets this, and nothing in this class sets it back to false.
   */
  var openBoxShown: Boolean = false
    private set

  /**
   * Set once the game reports pageInited; from then on the game handles back presses itself.
   */
  private var pageInited = false

  fun isPageInited(): Boolean = pageInited

  fun markPageInited() {
    pageInited = true
  }

  enum class Pendant {
    NONE,
    OPEN_BOX,
  }

  data class UiState(
    val pendant: Pendant = Pendant.NONE
  ) {
    fun withPendant(pendant: Pendant) = copy(pendant = pendant)
  }

  /**
   * gameInfo is required, and the ViewModel throws on creation if the key is missing; the other
   * three values fall back to 0.0 or an empty string.
   */
  val gameInfo: GameInfo = savedStateHandle["gameInfo"]!!
  val bossX: Double = savedStateHandle["bossX"] ?: 0.0
  val bossY: Double = savedStateHandle["bossY"] ?: 0.0
  val appUri: String = savedStateHandle["appUri"] ?: ""

  private val dataStore = context.getDataStore2
  /**
   * Emits 0L while no show time has been stored yet.
   */
  private val showTimeFlow = dataStore.data.map { it[OPEN_BOX_SHOW_TIME_KEY] ?: 0L }
  private val uiState = MutableStateFlow(UiState())

  val uiStateFlow = uiState.asStateFlow()

  private val userRepo = db.getSearchDao()
  val transDataCache = HashMap<String, CocosTransData>()

  /**
   * Maps each action key to the time in milliseconds of its last accepted call; isThrottleExpired
   * reads and updates it.
   */
  private val lastClickTimes = hashMapOf<String, Long>()

  /**
   * The write runs asynchronously, so a fetchData started before it finishes can still read the
   * previous timestamp.
   */
  private fun recordOpenBoxShowTime(time: Long) {
    viewModelScope.launch {
      dataStore.edit { preferences ->
        preferences[OPEN_BOX_SHOW_TIME_KEY] = time
      }
    }
  }

  /**
   * The gate order is: the config switch must be 1, the stored time must not fall on today, and
   * the invite call (argument 3) must succeed with is_show true; only then is the pendant set and
   * the time recorded.
   */
  fun fetchData() {
    if (ReportUtil.getConfig().openBoxSwitch != 1) return
    viewModelScope.launch {
      val showTime = showTimeFlow.first()
      // The open-box pendant is shown at most once a day
      if (DateUtil.isSameDay(showTime)) return@launch
      ResultUtils.onSuccess(inviteService.fetchCheckBoxProgress(3)) { result ->
        val data = result.value.data
        if (data != null && data.is_show) {
          uiState.update { it.withPendant(Pendant.OPEN_BOX) }
          recordOpenBoxShowTime(System.currentTimeMillis())
        }
      }
    }
  }

  /**
   * For example, "data:image/png;base64,AAAA" splits into a prefix and "AAAA", and element 1 is
   * decoded, written as a timestamp-named PNG in the app's Pictures directory and then copied to
   * the gallery.
   */
  fun saveBase64(content: String) {
    viewModelScope.launch {
      val path = withContext(Dispatchers.IO) {
        try {
          // Data URL: the image payload follows ";base64,"
          val content = content.split(";base64,".toRegex()).dropLastWhile {
            it.isEmpty()
          }.toTypedArray()
          val b = Base64.decode(content[1], Base64.DEFAULT)
          val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
          val file = File(
            App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${System.currentTimeMillis()}.png"
          )
          BitmapLoader.saveBitmapAsPng(file.path, bitmap)
          file.path
        } catch (e: java.lang.Exception) {
          e.printStackTrace()
          null
        }
      }
      if (path != null) {
        saveToGallery(path)
      } else {
        showAppToast(getStringRes(R.string.save_to_dcim_failed))
      }
    }
  }

  /**
   * Runs on the caller's thread, which is the main thread when called from saveBase64. The PNG is
   * deleted after it is inserted into MediaStore, so the source path does not exist afterwards.
   */
  fun saveToGallery(path: String) {
    val file = File(path)
    if (file.exists()) {
      MediaStore.Images.Media.insertImage(
        App.getInstance().contentResolver,
        file.absolutePath,
        file.name,
        null
      )
      App.getInstance().sendBroadcast(
        Intent(
          Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
          Uri.fromFile(File(file.path))
        )
      )
      showAppToast(getStringRes(R.string.save_to_dcim_success))
      file.delete()
    } else {
      showAppToast(getStringRes(R.string.save_to_dcim_failed))
    }
  }

  fun markOpenBoxShown() {
    this.openBoxShown = true
  }

  /**
   * Missing keys give uid 0 and token "" and are still applied. The App user id and token are set
   * synchronously before the coroutine starts. ReportUtil.fetchConfig runs whether or not the user
   * was found locally.
   */
  fun setupBasicInfo(message: String?) {
    if (message == null) return
    try {
      val json = JSONObject(message)
      val uid = json.optInt("uid")
      val token = json.optString("token")
      App.getInstance().setUserId(uid)
      App.getInstance().setToken(token)
      viewModelScope.launch {
        withContext(Dispatchers.IO) {
          userRepo.findByUid(uid)?.toUserInfo()
        }?.let {
          UserInfoManager.getInstance().putCache(it)
          loginRepo.updateLoadingState(App.isNotRestricted())
        }
        ReportUtil.fetchConfig()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  // Returns true and records the time when more than [delay] ms passed since the last accepted call
  fun isThrottleExpired(action: String?, delay: Long): Boolean {
    if (action == null) return true
    val curr = System.currentTimeMillis()
    val last = lastClickTimes[action] ?: 0L
    return if (curr - last > delay) {
      lastClickTimes[action] = curr
      true
    } else {
      false
    }
  }

  override fun onCleared() {
    super.onCleared()
    EventDispatcher.getInstance().unregister(this)
  }

  override fun onEvent(event: EventDispatcher.Event) {
    if (event.id == 5002) {
      fetchData()
    }
  }

  /**
   * Returns null when SvgaDownloader has no resource for the gift; otherwise the task is tagged
   * with the gift and both head images under keys user1 and user2.
   */
  fun buildGiftMessage(from: GameUser, to: GameUser, gift: GiftInfo) : GiftAnimManager.AnimTask? {
    return SvgaDownloader.getInstance().getGiftResource(gift.giftId, gift.resourceNew)?.let {
      it.priority = 0
      it.info = gift
      it.put("user1", from.headImg)
      it.put("user2", to.headImg)
      it
    }
  }

  fun resetPendant() {
    uiState.update {
      it.withPendant(Pendant.NONE)
    }
  }

  /**
   * Parsing happens on IO, and malformed JSON ends the coroutine quietly. Only the subtype and the
   * nested "json" object are forwarded, and nothing is sent if that object is missing.
   */
  fun onBossImCallback(message: String?) {
    if (message == null) return
    viewModelScope.launch {
      val msg = withContext(Dispatchers.IO) {
        try {
          val json = JSONObject(message)
          Triple(json.optInt("type"), json.optInt("subtype"), json.optJSONObject("json"))
        } catch (e: Exception) {
          e.printStackTrace()
          null
        }
      } ?: return@launch
      msg.third?.let {
        EvlaViaManager.getInstance().proceedBossCallback(msg.second, it)
      }
    }
  }

  companion object {

    /**
     * Holds the epoch milliseconds at which the open-box pendant was last shown.
     */
    private val OPEN_BOX_SHOW_TIME_KEY = longPreferencesKey("open_box_show_time")

  }
}
