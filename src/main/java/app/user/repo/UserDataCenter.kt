/*
 * Holds the signed-in user's uid in a preferences DataStore and exposes both the uid and the
 * matching database user row as eagerly started StateFlows. It also keeps a login flag in memory.
 * Writing a new uid through updateMyUid makes myUidFlow emit, and userFlow then switches to
 * observing that uid's row. The write methods launch in the shared scope and return before the
 * work finishes.
 */
package app.user.repo

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ext.getDataStore2
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors

/**
 * 用户数据中心
 */
class UserDataCenter(
    db: SingLiteDB,
    private val scope: CoroutineScope,
    context: Context
) {
    private val userDao = db.searchDao
    private val dataStore = context.getDataStore2()
    /**
     * Null until the store first emits, and whenever the key is absent, such as after
     * updateMyUid(null).
     */
    val myUidFlow = dataStore.data.map { it[MY_UID_KEY] }.stateIn(scope, SharingStarted.Eagerly, null)
    /**
     * Lives only in memory and starts false on each new instance; nothing here stores it in the
     * DataStore.
     */
    private val loginState = MutableStateFlow(false)
    val loginFlow = loginState.asStateFlow()

    /**
     * Whether the settings entry may show its red point: the login flag the settings page checks
     * for its own red point.
     */
    val settingRedPointEnabled: StateFlow<Boolean> get() = loginFlow
    /**
     * flatMapLatest drops the previous row observation when the uid changes, and a null uid is
     * looked up as 0.
     */
    val userFlow = myUidFlow.flatMapLatest {
        userDao.observeByUid(it ?: 0)
    }.stateIn(scope, initialValue = null, started = SharingStarted.Eagerly)

    companion object {
        private val MY_UID_KEY = intPreferencesKey("当前登录的uid键")

        @JvmStatic
        fun getInstance(): UserDataCenter {
            return EntryPointAccessors.fromApplication(
                App.getContext().applicationContext,
                UserDataCenterProvider::class.java
            )
                .getDataCenter()
        }
    }

    interface UserDataCenterProvider {
        fun getDataCenter(): UserDataCenter
    }

    /**
     * 将用户信息同步到数据库
     */
    fun insertUserBean(userBean: UserBean) {
        // Fire-and-forget: a getUserById call made straight after may run before this insert
        // finishes.
        scope.launch {
            userDao.insert(userBean)
        }
    }

    fun insertUserBeans(beanList: List<UserBean>) {
        scope.launch {
            userDao.insertAll(beanList)
        }
    }

    /**
     * 根据id获取用户信息
     */
    suspend fun getUserById(uid: Int): UserBean? {
        return userDao.findByUid(uid)
    }

    fun setLoginState(state: Boolean) {
        loginState.value = state
    }

    fun updateMyUid(uid: Int?) {
        scope.launch {
            // Removing the key rather than storing a value makes myUidFlow emit null, and userFlow
            // then observes uid 0.
            if (uid == null) {
                //清空登录信息
                dataStore.edit {
                    it.remove(MY_UID_KEY)
                }
            } else {
                dataStore.edit {
                    it[MY_UID_KEY] = uid
                }
            }
        }
    }

    fun updateUserBean(userBean: UserBean) {
        scope.launch {
            userDao.update(userBean)
        }
    }
}
