/*
 * AccountDao helpers run their queries on the IO dispatcher: clearPassword blocks its caller,
 * while isNeverLogin suspends.
 */
package app.datacenter.dao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun AccountDao.clearPassword(): Unit = runBlocking {
    withContext(Dispatchers.IO) {
        // With no latest account, nothing is written; otherwise a copy with an empty password goes
        // back through insert.
        getLatestAccount()?.copy(password = "")?.let {
            insert(it)
        }
    }
}

suspend fun AccountDao.isNeverLogin() = withContext(Dispatchers.IO) {
    getLatestNonGuestAccount() == null
}
