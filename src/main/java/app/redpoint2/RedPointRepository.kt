package app.redpoint2

import app.redpoint.RedPointConstants
import app.redpoint.RedPointService
import com.fensalin.singlite.App
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import redpoint.RedPointInfo
import zp.dataOrNull
import java.util.concurrent.ConcurrentHashMap

/**
 * Red points by type. Negative types are the app's own (the main tabs: -100 home, -101 square,
 * -102 chats, -103 mine; chats counts IM messages); the others are the server's red marks, fetched
 * with RedMark.getRedMarkInfo, pushed by IM (type 11003) and cancelled on the server when consumed.
 */
class RedPointRepository(private val service: RedPointService) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val points = ConcurrentHashMap<Int, MutableStateFlow<RedPointInfo>>()

    /** The newest push time per server type; an older push does not overwrite a newer count. */
    private val pushTimes = ConcurrentHashMap<Int, Int>()

    private fun point(type: Int): MutableStateFlow<RedPointInfo> =
        points.getOrPut(type) { MutableStateFlow(RedPointInfo(type, 0, false)) }

    fun redPointFlow(type: Int): StateFlow<RedPointInfo> = point(type).asStateFlow()

    fun getRedPointFlow(type: Int): Flow<RedPointInfo> = redPointFlow(type)

    /** The dress-up (props) mark, type 103, which the main screen fetches on its red point timer. */
    val dressRedPoint: Flow<Boolean> = redPointFlow(DRESS_TYPE).map { it.unread > 0 }

    fun fetchRemoteRedPointByType(type: Int) {
        scope.launch { fetch(type) }
    }

    suspend fun refresh() {
        REMOTE_TYPES.forEach { fetch(it) }
    }

    private suspend fun fetch(type: Int) {
        val dto = service.getRedMarkInfo(type).dataOrNull() ?: return
        point(type).value = RedPointInfo(type, dto.num, dto.num > 0)
    }

    fun updateRemoteRedPointCount(type: Int, num: Int, timestamp: Int) {
        if (timestamp < (pushTimes[type] ?: 0)) return
        pushTimes[type] = timestamp
        point(type).value = RedPointInfo(type, num, num > 0)
    }

    fun addIMRedPoint() {
        val chats = point(CHATS_TAB)
        val unread = chats.value.unread + 1
        chats.value = RedPointInfo(CHATS_TAB, unread, true)
    }

    fun consumeRedPoint(type: Int) {
        val current = point(type)
        if (current.value.unread == 0 && !current.value.hasNew) return
        current.value = RedPointInfo(type, 0, false)
        if (!RedPointConstants.NEGATIVE_CHECK.isNegative(type)) {
            scope.launch { service.cancelRedMark(type) }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RedPointRepositoryEntryPoint {
        fun getRedPointRepository(): RedPointRepository
    }

    companion object {
        private const val CHATS_TAB = -102
        private const val DRESS_TYPE = 103
        private val REMOTE_TYPES = intArrayOf(101, 102, DRESS_TYPE)

        @JvmStatic
        fun getInstance(): RedPointRepository {
            val appContext = App.getContext().applicationContext
            return EntryPointAccessors.fromApplication(appContext, RedPointRepositoryEntryPoint::class.java)
                .getRedPointRepository()
        }
    }
}
