/*
 * Opens the nickname page with Old as the current name and checks that the view model starts with
 * it. It then types through updateValue and saves. The model removes spaces from what is typed, so
 * Nova Star is held and saved as NovaStar. After the page finishes, the user's record is fetched
 * through UserInfoManager, so the final check reads the nick from there rather than from the page.
 */
package com.fensalin.singlite.function.mine.edit.editnick

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import app.billing.UserInfoManager
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Editing the nickname: the page starts with the current name, and saving sends the new one to the server and closes the page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditNickTest {

    @Test
    fun savedNickReachesTheServer() {
        val app = ProfileStart.startSignedIn("fb-nick-editor")

        val page = Robolectric.buildActivity(EditNickActivity::class.java, EditNickActivity.createIntent(app, "Old")).setup().get()
        val model = ViewModelProvider(page)[EditNickViewModel::class.java]
        assertEquals("Old", model.state.value.value.text)
        model.updateValue(TextFieldValue("Nova Star"))
        assertEquals("NovaStar", model.state.value.value.text) // spaces are stripped
        model.onSave()
        waitFor { page.isFinishing }
        assertTrue("closed " + server.AppServer.log(), page.isFinishing)

        var mine: UserInfo2? = null
        // The callback may run later, so mine is polled by waitFor below instead of being read at
        // once.
        UserInfoManager.getInstance().fetchMyself { mine = it }
        waitFor { mine != null }
        assertEquals("NovaStar", mine!!.nick)
    }

}
