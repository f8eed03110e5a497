/*
 * Looks up a user by uid on the IO dispatcher and returns it as UserInfo2, or null when none is
 * found.
 */
@file:JvmName("UserDaoKt")

package app.datacenter.dao

import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 查询用户信息
 *
 * @param uid
 * @return [UserInfo2]
 */
fun UserDao.queryUserInfo(uid: Int): UserInfo2? {
    // Blocks the calling thread until the lookup finishes.
    return runBlocking {
        withContext(Dispatchers.IO) {
            // A null result skips conversion.
            findByUid(uid)?.toUserInfo()
        }
    }
}
