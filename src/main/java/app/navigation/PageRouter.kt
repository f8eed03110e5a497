/*
 * Opens an app link from a notification context. It looks for an existing task of this app among
 * the running tasks and brings it forward to handle the link. If none is found, it stores the link
 * and bundle on App and starts the package's launch intent.
 */
package app.navigation

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import app.common.runAfterLogin
import app.util.ActivityStack
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.NotifyActivity

class PageRouter {

    companion object {
        private val notifyActivityName = NotifyActivity::class.java.name
        fun open(uriString: String) {
            openInTask(uriString)
        }

        fun openInTask(uriString: String, bundle: Bundle? = null) {
            val context = App.getInstance()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val list = manager.getRunningTasks(Integer.MAX_VALUE)
            var correctTask: ActivityManager.RunningTaskInfo? = null
            for (info in list) {
                val topActivity = "${info.baseActivity}"
                // Matching is a substring test on the base activity's component string. Tasks
                // rooted at NotifyActivity are skipped, and the first task naming either package
                // wins.
                if (topActivity.indexOf(notifyActivityName) >= 0) continue
                if (topActivity.indexOf("com.fensalin.singlite") >= 0
                    || topActivity.indexOf("com.utalk.hsing") >= 0
                ) {
                    correctTask = info
                    break
                }
            }
            if (correctTask == null) {
                App.lastMessage = uriString
                App.savedState = bundle
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ActivityStack.startSafely(context, intent)
            } else {
                manager.moveTaskToFront(correctTask.id, ActivityManager.MOVE_TASK_WITH_HOME)
                val wrapper = MusicSourceType(uriString)
                // Valid links are handled behind the login gate with no dialog. Invalid ones still
                // go to the handler directly.
                if (wrapper.isValid()) {
                    runAfterLogin {
                        AppUriHelper.handleUriWithDefaults(wrapper, bundle = bundle, fromNotify = true)
                    }
                } else {
                    AppUriHelper.handleUriWithDefaults(wrapper, bundle = bundle, fromNotify = true)
                }
            }
        }
    }
}
