/*
 * Signs in at startup. It first records the last known location on LoginRepository, then resumes
 * the newest stored account if that account has a token; otherwise it logs in by device.
 */
package app.startup

import app.common.lastKnownLatLng
import app.login.repo.LoginRepository
import com.fensalin.singlite.App
import kotlinx.coroutines.runBlocking
import launcher.Task as LaunchTask

class QuickLoginTask : LaunchTask("Quick_Login") {

    override fun run() {
        val context = App.getContext()
        val loc = context.lastKnownLatLng()
        LoginRepository.getInstance().setTouchPosition(loc.first, loc.second)

        // runBlocking holds this task's thread until the DAO query returns.
        val lastAccount = runBlocking { App.getContext().database.userDao.getLatestAccount() }
        if (lastAccount != null && lastAccount.token.isNotEmpty()) {
            // App's userId and token are set before the login request is sent.
            App.getContext().userId = lastAccount.uid
            App.getContext().token = lastAccount.token
            LoginRepository.getInstance().sendLoginRequest(lastAccount.uid.toString(), lastAccount.token, 4, true)
        } else {
            LoginRepository.getInstance().loginWithDevice()
        }
    }

}
