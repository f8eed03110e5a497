/*
 * Tests the area picker without going through the edit page's row. The dialog fragment is created
 * with the user's current zone, or an empty string when there is none, and shown on the edit
 * page's fragment manager. Once its Compose tree shows Kaohsiung, tapping that area must send
 * UpdateBaseInfo after the mark. It must also set the edit page model's zone and dismiss the
 * dialog.
 */
package com.fensalin.singlite.function.mine.edit.changearea

import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.edit.EditDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Edit data, area: the area dialog (as EditDataActivity's Zone branch opens it) lists the server's regions and areas;
 * tapping an area saves it, closes the dialog and the edit page's user takes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ChangeAreaTest {

    @Test
    fun tappedAreaBecomesTheUsersArea() {
        val (page, model) = ProfileStart.openEditDataSignedIn("fb-area-mover")

        val dialog = ChangeAreaDialogFragment.newInstance(model.uiState.value!!.zone ?: "")
        dialog.show(page.supportFragmentManager, "ChangeAreaDialogFragment")
        // Waiting for the view alone is not enough: the server's areas must be drawn, with
        // Kaohsiung among the node texts, before it can be tapped.
        waitFor { dialog.view != null && ProfileStart.composeNodes(dialog.requireView()).any { it.second.text?.toString() == "Kaohsiung" } }
        val sent = ProfileStart.mark()
        assertTrue("area", ProfileStart.tapText(dialog.requireView(), "Kaohsiung"))
        // A dismissed DialogFragment's dialog is null, so this one wait covers both the saved zone
        // and the close.
        waitFor { model.uiState.value?.zone == "Kaohsiung" && dialog.dialog == null }
        assertTrue(ProfileStart.since(sent).toString(), answered(sent, "UpdateBaseInfo"))
        assertEquals("Kaohsiung", model.uiState.value!!.zone)
        assertEquals("dialog closed", null, dialog.dialog)
    }
}
