/*
 * Opens the edit page for a new user, taps its Birthday row and finds the date wheels fragment by
 * its tag. It waits until the current year is drawn, then locates the year wheel as the scrollable
 * node whose screen bounds contain that year's text. One scroll forward and Confirm must send
 * UpdateBaseInfo and set the model's birthday to the same date one year later.
 */
package com.fensalin.singlite.function.mine.edit.editbirthday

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

/** Edit data, birthday: the Birthday row opens the date wheels at the user's birthday; the year wheel one step on and Confirm save it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditBirthdayTest {

    @Test
    fun wheelsMovedAndConfirmedSaveTheBirthday() {
        val (page, model) = ProfileStart.openEditDataSignedIn("fb-birthday-setter")
        // The birthday is split on dashes into year, month and day; the test fails here if it is
        // null or has fewer than three parts.
        val (year, month, day) = model.uiState.value!!.birthday!!.split("-")

        assertTrue("birthday row", ProfileStart.tapText(page.window.decorView, page.getString(R.string.birthday)))
        val wheels = page.supportFragmentManager.findFragmentByTag("EditBirthdayDialogFragment") as DialogFragment
        waitFor { wheels.view != null && ProfileStart.composeNodes(wheels.requireView()).any { it.second.text?.toString() == year } }
        val nodes = ProfileStart.composeNodes(wheels.requireView())
        // Screen bounds of the node showing the current year, used next to pick the wheel that
        // contains it.
        val yearAt = android.graphics.Rect().also { r -> nodes.first { it.second.text?.toString() == year }.second.getBoundsInScreen(r) }
        // the year wheel: the scrollable node around the year shown
        val (view, yearWheel) = nodes.first { (_, n) -> n.isScrollable && android.graphics.Rect().also { n.getBoundsInScreen(it) }.contains(yearAt) }
        // The expected date below assumes this scroll moves the wheel exactly one step.
        assertTrue("year wheel scrolls", ProfileStart.scrollForward(view, yearWheel)) // one year on
        // A condition that is never true just waits out the two seconds, letting the wheel settle
        // on the new year before Confirm reads it.
        waitFor(2_000) { false }
        val sent = ProfileStart.mark()
        assertTrue("confirm", ProfileStart.tapText(wheels.requireView(), page.getString(R.string.confirm)))
        // Example: 1995-06-12 becomes 1996-06-12; month and day keep their original strings,
        // leading zeros included.
        val next = "${year.toInt() + 1}-$month-$day"
        waitFor { model.uiState.value?.birthday == next }
        assertTrue(ProfileStart.since(sent).toString(), answered(sent, "UpdateBaseInfo"))
        assertEquals(next, model.uiState.value!!.birthday)
    }
}
