/*
 * Loads medal pages and the user's badge summary from MedalRepository and exposes them to the UI
 * as flows. Each public call launches a coroutine in viewModelScope, waits for one repository call
 * and pushes the result into one flow. Page loads feed the three shared flows. The badge summary
 * sits in a state flow that replaceMyMedal both reads and rewrites, so loadMyBadge should run
 * first for obtainedSum to carry a loaded count. Adorned-medal changes are also written back to
 * the cached self user in UserInfoManager.
 */
package com.fensalin.singlite.function.user.medal

import app.billing.UserInfoManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.function.user.model.Medal
import com.fensalin.singlite.function.user.model.MedalPageBean
import com.fensalin.singlite.function.user.model.MyBadge
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import medal.api.MedalRepository

class BadgeViewModel(
    val repo: MedalRepository,
) : ViewModel() {

    /**
     * These shared flows have no replay buffer, so a value emitted while nothing collects is lost.
     * Collectors must subscribe before loading. A failed medal page is emitted as null.
     */
    private val _adornMids = MutableSharedFlow<String>()
    val adornMidsFlow = _adornMids.asSharedFlow()

    private val _allEnableMedal = MutableSharedFlow<MedalPageBean?>()
    val allEnableMedalFlow = _allEnableMedal.asSharedFlow()

    private val _myEnableMedal = MutableSharedFlow<MedalPageBean?>()
    val myEnableMedalFlow = _myEnableMedal.asSharedFlow()

    private val _noGetMedal = MutableSharedFlow<MedalPageBean?>()
    val noGetMedalFlow = _noGetMedal.asSharedFlow()

    /**
     * Stays null until loadMyBadge succeeds or a replacement goes through; while it is null,
     * replaceMyMedal compares against the cached user's medalStr instead.
     */
    private val _myBadge = MutableStateFlow<MyBadge?>(null)
    val myBadgeFlow = _myBadge.asStateFlow()

    private fun allEnableMedal(page: Int) {
        viewModelScope.launch {
            val list = repo.allMedal(page)
            _myEnableMedal.emit(list)
        }
    }

    private fun noGetMedal(page: Int) {
        viewModelScope.launch {
            val list = repo.obtainedMedal(page)
            _noGetMedal.emit(list)
        }
    }

    fun enableMedal(page: Int) {
        viewModelScope.launch {
            val list = repo.myMedal(page)
            _allEnableMedal.emit(list)
        }
    }

    fun replaceMyMedal(mids: String) {
        viewModelScope.launch {
            // Turns the currently worn ids into a string so they can be compared directly with
            // mids.
            val currentAdornMids = if(myBadgeFlow.value != null){
                Medal.intArrayToString(myBadgeFlow.value?.adornMid)
            }else{
                UserInfoManager.getInstance().selfUser.medalStr
            }

            // An unchanged selection returns early and skips the repository call.
            if (currentAdornMids == mids) {
                return@launch
            }
            // Only a true result updates the flows and the cached user; a false result leaves
            // everything as it was.
            val replace: Boolean = repo.adornMultiMedal(mids)
            if (replace) {
                _adornMids.emit(mids)
                delay(100)
                val self: UserInfo2 = UserInfoManager.getInstance().selfUser
                self.medalStr = mids
                UserInfoManager.getInstance().cacheUser(self)

                val strToInts = Medal.parseIntArray(mids)

                val value = MyBadge()
                // Keeps the earned count from the last summary, or 0 if none was loaded, since
                // only the worn ids change here.
                value.obtainedSum = _myBadge.value?.obtainedSum ?: 0
                value.adornMid = strToInts
                _myBadge.emit(value)
            }
        }
    }

    /**
     * Type 0 sends the page to myEnableMedalFlow and type 1 sends it to noGetMedalFlow; any other
     * type does nothing.
     */
    fun loadMedalData(page: Int, type: Int) {
        when (type) {
            0 -> {
                allEnableMedal(page)
            }
            1 -> {
                noGetMedal(page)
            }
        }
    }

    fun loadMyBadge() {
        viewModelScope.launch {
            val my = repo.myMedalInfo()
            // A null result is dropped, so the previous summary stays in place.
            if (my != null) {
                _myBadge.emit(my)
            }
        }
    }

}
