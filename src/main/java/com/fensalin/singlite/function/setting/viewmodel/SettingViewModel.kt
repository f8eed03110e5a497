/*
 * Builds the settings screen's state as one UIState flow, fed by four collectors started in init.
 * Each collector changes only its own fields through copy, so updates from different sources don't
 * overwrite each other. The phone red point combines the login flag with a per-user click time
 * kept in DataStore. markClickPhoneRedPoint writes that time, and the write flows back through
 * pswTipTime into refreshPswTip.
 */
package com.fensalin.singlite.function.setting.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.UserInfoManager
import app.ext.getDataStore2
import app.guide.MiroNexManager
import app.user.repo.UserDataCenter
import app.user.repo.UserRepository
import app.util.DateUtil
import com.fensalin.singlite.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingViewModel(
    applicationContext: Context,
    private val dataCenter: UserDataCenter,
    private val userRepo: UserRepository,
    private val globalRepo: MiroNexManager
) : ViewModel() {

    companion object {
        /**
         * The key is this prefix plus App.instance.userId, read at each access, so each user has
         * their own click time.
         */
        private const val PSW_TIP_TIME_PREFIX = "setting_psw_tip_time_"
    }

    private val dataStore = applicationContext.getDataStore2()

    // Time of the last click on the phone red point, stored per user
    private val pswTipTime = dataStore.data.map {
        // A missing key gives 0L, which is then used as the stored click time.
        it[longPreferencesKey(PSW_TIP_TIME_PREFIX + App.instance.userId)] ?: 0L
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * hasPsw and isAudit start as true until their collectors emit.
     */
    data class UIState(
        val showPhoneRedPoint: Boolean = false,
        val showPswEdit: Boolean = false,
        val hasPsw: Boolean = true,
        val isAudit: Boolean = true,
        val mobile: String? = null,
    )

    private val uiStateFlow = MutableStateFlow(UIState())
    val uiState = uiStateFlow.asStateFlow()

    val userState = userRepo.events

    /**
     * hasPsw and showPhoneRedPoint come from the same loginFlow value. If the flag is true and the
     * last click was yesterday, the red point shows and hasPsw is false. After a click today, the
     * red point is hidden.
     */
    private fun refreshPswTip(pswTipTimeMillis: Long) {
        // loginFlow holds whether the password still needs setting (UserInfoManager, pwdNeedSet): the red
        // point shows only then and when the last stored click was not today.
        val showPhoneRedPoint = dataCenter.loginFlow.value && !DateUtil.isSameDay(pswTipTimeMillis)
        uiStateFlow.update {
            it.copy(
                showPhoneRedPoint = showPhoneRedPoint,
                hasPsw = !dataCenter.loginFlow.value,
                showPswEdit = UserInfoManager.getInstance().selfUser.pwdStatusShow == 1
            )
        }
    }

    init {
        viewModelScope.launch {
            launch {
                pswTipTime.collect {
                    refreshPswTip(it)
                }
            }
            // A login change never triggers a DataStore emission, so the red point is re-evaluated
            // here against the click time stored for the current user.
            launch {
                dataCenter.loginFlow.collect {
                    // first() takes a single snapshot of the preferences instead of subscribing a
                    // second time.
                    refreshPswTip(dataStore.data.first()[longPreferencesKey(PSW_TIP_TIME_PREFIX + App.instance.userId)] ?: 0L)
                }
            }
            launch {
                globalRepo.guideVisibleFlow.collect { isAudit ->
                    uiStateFlow.update {
                        it.copy(
                            isAudit = isAudit
                        )
                    }
                }
            }
            launch {
                dataCenter.userFlow.collect { bean ->
                    uiStateFlow.update {
                        it.copy(
                            mobile = bean?.mobile
                        )
                    }
                }
            }
        }
    }

    /**
     * userState exposes userRepo.events to the screen.
     */
    fun saveAccount(accessToken: String, mobile: String) {
        userRepo.bindPhone(accessToken, mobile)
    }

    fun markClickPhoneRedPoint() {
        viewModelScope.launch {
            dataStore.edit {
                it[longPreferencesKey(PSW_TIP_TIME_PREFIX + App.instance.userId)] = System.currentTimeMillis()
            }
        }
        // The flag is cleared at once, without waiting for the write. When the write lands,
        // pswTipTime emits and refreshPswTip also yields false for the same day.
        uiStateFlow.update {
            it.copy(showPhoneRedPoint = false)
        }
    }
}
