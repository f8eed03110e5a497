/*
 * Collects the profile area's data access in one class: server calls go through UserService and
 * MineService, cached users through UserDataCenter, and stored cover records through the
 * database's searchDao. Most methods pass their arguments straight through and return the service
 * result, so callers handle ApiResult themselves. The only state held here is the work count,
 * written by refreshWorks and exposed read-only.
 */
package com.fensalin.singlite.function.mine.repo

import androidx.room.withTransaction
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult
import app.user.repo.UserDataCenter
import app.user.service.UserService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import zp.dataOrNull
import kotlinx.coroutines.flow.StateFlow
import work.util.CoverRecord

class MineRepository(
    private val userService: UserService,
    private val mineService: MineService,
    private val userDataCenter: UserDataCenter,
    private val db: SingLiteDB
) {

    private val recordDao = db.searchDao

    /**
     * Backing state starts at 0, so workCount reads 0 until the first refreshWorks that returns
     * data.
     */
    private val workCountState = MutableStateFlow(0)

    /** Number of works of the user last refreshed with refreshWorks. */
    val workCount: StateFlow<Int> = workCountState.asStateFlow()

    /** Reads the user's work count (musicAmount) from the server; a failure keeps the last count. */
    suspend fun refreshWorks(uid: Int) {
        userService.getUserInfo(uid).dataOrNull()?.let { workCountState.value = it.musicAmount }
    }

    fun observeCoverRecords(uid: Int): Flow<List<CoverRecord>> {
        return recordDao.observeRecords(uid)
    }

    /**
     * Asks the server directly and leaves the locally stored cover records untouched.
     */
    suspend fun getOtherUserCover(otherUid: Int): ApiResult<JoyBean<MineService.CoverBean>> {
        return mineService.getUserCover(otherUid)
    }

    suspend fun getUserInfo(otherUid: Int) = userService.getUserInfo(otherUid)
    suspend fun refreshUserInfo(otherUid: Int) = userService.refreshUserInfo(otherUid)

    suspend fun getUserBean(uid: Int): UserBean? {
        return userDataCenter.getUserById(uid)
    }

    suspend fun getBattlePass() = mineService.getBattlePassInfo()
    /**
     * start and length page the list; the defaults request the first 10 entries, and the next page
     * would be start = 10 with length 10.
     */
    suspend fun getGameRecords(masterUid: Int, start: Int = 0, length: Int = 10) =
        mineService.getGameRecord(masterUid, start, length)

    /**
     * Unlike the other record calls, masterUid has a default here, 0.
     */
    suspend fun getGiftRecords(masterUid: Int = 0, start: Int = 0, length: Int = 10) =
        mineService.getReceiveGift(masterUid, start, length)

    suspend fun getRecentPlayRecords(masterUid: Int, start: Int = 0, length: Int = 10) =
        mineService.getRecentPlayRecord(masterUid, start, length)

    fun saveUserBean(bean: UserBean) {
        userDataCenter.insertUserBean(bean)
    }

    fun observeCount(): StateFlow<Int?> =
        userDataCenter.myUidFlow

    /**
     * The delete must come before the insert, and both must run in one transaction, so a failed
     * insert cannot leave the uid with no records. The uid argument only decides what is deleted,
     * and an empty covers list just clears that uid's records.
     */
    suspend fun updateCoverRecord(uid: Int, covers: List<CoverRecord>) {
        // Replace the user's stored cover records atomically
        db.withTransaction {
            recordDao.deleteByUid(uid)
            recordDao.insertRecords(covers)
        }
    }
}
