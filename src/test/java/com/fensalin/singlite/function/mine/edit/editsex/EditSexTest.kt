/*
 * Opens the edit page for a new user whose sex starts at 0, and taps the Sex row. It then finds
 * the picker fragment by its tag and taps its Female text. The model's sex must turn to 1 and
 * UpdateBaseInfo must be answered after the mark.
 */
package com.fensalin.singlite.function.mine.edit.editsex

import androidx.fragment.app.DialogFragment
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Edit data, sex: the Sex row opens the sex picker; picking Female is saved on the server and shown on the page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditSexTest {

    @Test
    fun pickedSexIsSavedAndShown() {
        val (page, model) = ProfileStart.openEditDataSignedIn("fb-sex-picker")
        // Starting from 0 makes the later value of 1 attributable to the pick alone.
        assertEquals(0, model.uiState.value!!.sex)

        assertTrue("sex row", ProfileStart.tapText(page.window.decorView, page.getString(R.string.edit_title_sex)))
        // The cast fails the test if the row did not add a fragment with this tag.
        val picker = page.supportFragmentManager.findFragmentByTag("EditSexDialogFragment") as DialogFragment
        waitFor { picker.view != null }
        val sent = ProfileStart.mark()
        assertTrue("female row", ProfileStart.tapText(picker.requireView(), page.getString(R.string.female)))
        // Female is expected to be stored as 1.
        waitFor { model.uiState.value?.sex == 1 }
        assertTrue(ProfileStart.since(sent).toString(), answered(sent, "UpdateBaseInfo"))
        assertEquals(1, model.uiState.value!!.sex)
    }
}
