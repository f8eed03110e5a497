/*
 * Holds the state of the area picker and checks a chosen zone with the repository before accepting
 * it. On creation it loads the zone list once into a Compose state list, and cityName starts from
 * the saved-state argument. Each selection cancels any earlier check and asks repo.isBlocked. A
 * success whose payload is true updates cityName and the cached user, then emits DismissEvent. A
 * failure emits MessageEvent with the error text, and a success with any other payload changes
 * nothing.
 */
package com.fensalin.singlite.function.mine.edit.changearea

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.repo.UserDataCenter
import com.fensalin.singlite.function.mine.edit.repo.EditDataService
import com.fensalin.singlite.function.mine.edit.repo.EditRepository
import event.DismissEvent
import event.MainData
import event.MessageEvent
import zp.dataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import network.ApiResult
import zp.isSuccess

class ChangeAreaViewModel(
  savedStateHandle: SavedStateHandle,
  private val repo: EditRepository,
  private val userDataCenter: UserDataCenter
) : ViewModel() {

  /**
   * Only the latest selection check runs, so rapid taps cannot apply an older zone after a newer
   * one.
   */
  private var citySelectJob: Job? = null

  private val _zoneList = mutableStateListOf<EditDataService.ZoneBean>()
  /**
   * This read-only view is backed by the same snapshot list, so Compose recomposes when the list
   * is replaced.
   */
  val zoneList: List<EditDataService.ZoneBean> = _zoneList

  var cityName by mutableStateOf<String>(savedStateHandle["初始城市"] ?: "")
    private set

  /**
   * With no replay or buffer, emit waits for active collectors, and an event sent when none is
   * collecting is dropped.
   */
  private val mEvents = MutableSharedFlow<MainData>()
  val events: SharedFlow<MainData> = mEvents.asSharedFlow()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // A failed load gives an empty list, and the clear-then-add step replaces any previous
      // contents.
      val zones = repo.loadZones()
        .dataOrNull()
        ?: emptyList()
      _zoneList.also {
        it.clear()
        it.addAll(zones)
      }
    }
  }

  fun onSelectCity(zone: EditDataService.ZoneBean) {
    citySelectJob?.cancel()
    citySelectJob= viewModelScope.launch(Dispatchers.IO) {
      val result= repo.isBlocked(zone.id)
      if(result.isSuccess){
          // Only a confirmed change updates the city and closes the dialog.
          if((result as ApiResult.Success).data.data==true){
            cityName=zone.name
            // The cached user is updated only when one is present; copy keeps every field except
            // zone.
            userDataCenter.userFlow.value?.let {
              userDataCenter.updateUserBean(it.copy(zone = zone.name))
            }
            mEvents.emit(DismissEvent)
          }
      }else{
        // The fragment shows this error text as a toast and leaves the dialog open.
        mEvents.emit(
          MessageEvent((result as ApiResult.Failure).error.message)
        )
      }
    }
  }
}
