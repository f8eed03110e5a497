package share

import android.content.ClipboardManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.build.UrlConfig
import app.navigation.NavUiHelper
import app.webbridge.AppWebInterface
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.web.activity.ActivityWebActivity
import com.fensalin.singlite.deprecate.web.views.HSingWebView
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.find
import com.fensalin.singlite.function.mine.ProfileStart.texts
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * Invite and share: the mine tab's invite shortcut opens the invite page for the signed-in user; the page asks the
 * app to share its invite link (the app's JS bridge, as the page's script calls it: no script runs here); "copy link"
 * in the share panel puts the link on the clipboard with the user's id and the channel filled in, and the page hears
 * the share's result.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InviteShareTest {

    @Test
    fun invitePageSharesTheUsersLink() {
        val app = ProfileStart.startSignedIn("fb-inviter")
        val uid = App.getInstance().userId
        // The MainActivity the launcher started: the top screen, which the page opens from.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        while (shadowOf(app).nextStartedActivity != null) Unit // what MainActivity started
        // What the mine tab's InviteFriends shortcut calls.
        NavUiHelper.openWebViewSized(UrlConfig.WEB_INVITE_FRIENDS, null, false, 0f)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ActivityWebActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(ActivityWebActivity::class.java, opened).setup().get()
        waitFor(2_000) { false }
        val web = find(page.window.decorView) { it is WebView } as WebView
        val loaded = (find(page.window.decorView) { it is HSingWebView } as HSingWebView).url
        assertTrue("invite page $loaded", loaded.contains("/inviteReward/index.html") && loaded.contains("uid=$uid"))

        val bridge = shadowOf(web).getJavascriptInterface("JSInterface") as AppWebInterface
        bridge.callApp("""{"method":"shareLink","callback":"onShared","data":{"title":"Join me","desc":"Sing with me",""" +
                """"url":"http://t.act.joyparty.test/inviteReward/join.html?inviter=#ID#&via=#SHARE_TYPE#"}}""")
        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val panel = shadowOf(app).latestPopupWindow!!
        val grid = panel.contentView.findViewById<RecyclerView>(R.id.friend_song_share_pop_gridview)!!
        waitFor { grid.childCount > 0 }
        val copy = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { texts(it).contains(app.getString(R.string.copy_link)) }
        val shared = ProfileStart.mark()
        AppStart.tap(copy)
        waitFor { ProfileStart.answered(shared, "activity.shareActivity") }

        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue("copied $clip", clip.contains("join.html?inviter=$uid&via=copy"))
        // the app reports the shared link to the server
        assertTrue("share reported " + ProfileStart.since(shared), ProfileStart.answered(shared, "activity.shareActivity"))
        // and the page hears the share's result through its onCallApp, with the callback it gave
        waitFor { shadowOf(web).lastLoadedUrl?.startsWith("javascript:onCallApp(") == true }
        val told = shadowOf(web).lastLoadedUrl
        assertTrue("page told $told", told.contains("\"callback\":\"onShared\"") && told.contains("\"ret\":0"))
    }
}
