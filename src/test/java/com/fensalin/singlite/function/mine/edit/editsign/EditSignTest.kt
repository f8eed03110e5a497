/*
 * Opens the signature page with Old as the current text and checks that the view model starts with
 * it. It replaces the text, saves and waits for the page to finish. It then fetches the user's
 * record through UserInfoManager and expects the sentence unchanged, spaces included.
 */
package com.fensalin.singlite.function.mine.edit.editsign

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

/** Editing the signature: the page starts with the current one, and saving sends the new one to the server and closes the page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditSignTest {

    @Test
    fun savedSignReachesTheServer() {
        val app = ProfileStart.startSignedIn("fb-sign-editor")

        val page = Robolectric.buildActivity(EditSignActivity::class.java, EditSignActivity.createIntent(app, "Old")).setup().get()
        val model = ViewModelProvider(page)[EditSignViewModel::class.java]
        assertEquals("Old", model.state.value.value.text)
        // Spaces are kept here, so the exact sentence is expected back below.
        model.onTextChanged(TextFieldValue("Sing with me tonight"))
        model.onSave()
        waitFor { page.isFinishing }
        assertTrue("closed " + server.AppServer.log(), page.isFinishing)

        var mine: UserInfo2? = null
        // The callback may run later, so mine is polled by waitFor below.
        UserInfoManager.getInstance().fetchMyself { mine = it }
        waitFor { mine != null }
        assertEquals("Sing with me tonight", mine!!.sign)
    }

}
