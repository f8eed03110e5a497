/*
 * One test drives the publish screen, reached from the square's add button, as a signed-in user.
 * The add-link screen is built from the intent the publish screen started for a result, then
 * filled in and confirmed. Its result intent is handed back to the publish screen by hand, so the
 * publish screen receives the link as it would once the add-link screen closes. The link's card is
 * tapped and the moment is posted. The server's hot feed is then read back to check the text and
 * the link.
 */
package com.fensalin.singlite.function.community.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChatInputBinding
import app.databinding.FormBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.squre.SquareStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart
import square.SquareRepository
import zp.dataOrNull

/** Posting a moment with a link: the publish screen's link button adds it, its card opens it, and the post carries it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PublishLinkTest {

    @Test
    fun postsAMomentWithALink() {
        val app = SquareStart.startSignedIn("f3-link")
        val main = SquareStart.openMain(app)
        AppStart.tap(SquareStart.openSquare(main).requireView().findViewById(R.id.ivAdd))
        // The publish screen is built from the intent the add button started.
        val publish = Robolectric.buildActivity(CirclePublishActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = DataBindingUtil.getBinding<ChatInputBinding>(publish.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Text is typed only once the field has been laid out with a width.
        SquareStart.until({ binding.editText.width > 0 }, 3000)
        AppStart.type(binding.editText, "A good read")

        // The link button (shown as the server's config allows) opens the add-link page; its confirm hands the link back.
        AppStart.tap(binding.iconFifth)
        val add = shadowOf(publish).nextStartedActivityForResult
        val addLink = Robolectric.buildActivity(AddLinkActivity::class.java, add.intent).setup().get()
        val form = DataBindingUtil.getBinding<FormBinding>(addLink.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        SquareStart.until({ form.firstField.width > 0 }, 3000)
        AppStart.type(form.firstField, URL)
        AppStart.type(form.secondField, "Stand-in news")
        AppStart.tap(form.titleText)
        // Confirming finishes the add-link screen; only then is its result intent complete and
        // ready to hand back.
        assertTrue(addLink.isFinishing)
        shadowOf(publish).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(addLink).resultIntent)

        // The link's card shows it and opens it.
        SquareStart.until({ binding.topList.findViewHolderForAdapterPosition(0) != null }, 3000)
        val card = binding.topList.findViewHolderForAdapterPosition(0)!!.itemView
        AppStart.tap(card.findViewById(R.id.lyLink))
        val opened = shadowOf(app).nextStartedActivity
        assertNotNull("the link's card opens it", opened)
        // The opened intent is checked only for the URL somewhere in its extras, not for which
        // screen it targets.
        assertTrue(opened.toString(), opened.extras.toString().contains(URL))

        AppStart.tap(binding.titleText)
        // A finished publish screen is the sign that the post went through; on failure the message
        // shows the server log.
        SquareStart.until({ publish.isFinishing }, 10000)
        assertTrue("not posted; server: " + server.AppServer.log(), publish.isFinishing)
        // The first hot-feed entry is taken as the new post, and the !! operators fail the test if
        // the call gave no data or no list.
        val posted = runBlocking { SquareRepository.getInstance().getHotFeeds(1, 10) }.dataOrNull()!!.list!!.first()
        assertEquals("A good read", posted.feed?.data?.moment?.content)
        assertEquals(URL, posted.feed?.data?.moment?.extra?.link?.url)
    }

    companion object {
        /**
         * The same constant is typed into the form, looked for in the card's intent and matched
         * against the posted moment, so all three checks agree.
         */
        const val URL = "https://news.joyparty.test/today"
    }
}
