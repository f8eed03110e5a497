package com.fensalin.singlite.function.community.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChatInputBinding
import app.databinding.FormBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.squre.SquareFragment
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
        (main.findViewById<ViewGroup>(R.id.nav)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        SquareStart.until({ SquareStart.find(main.supportFragmentManager, SquareFragment::class.java)?.isResumed == true }, 5000)
        SquareStart.find(main.supportFragmentManager, SquareFragment::class.java)!!.requireView().findViewById<View>(R.id.ivAdd)!!.performClick()
        val publish = Robolectric.buildActivity(CirclePublishActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = DataBindingUtil.getBinding<ChatInputBinding>(publish.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.editText.setText("A good read")

        // The link button (shown as the server's config allows) opens the add-link page; its confirm hands the link back.
        assertEquals(View.VISIBLE, binding.iconFifth.visibility)
        binding.iconFifth.performClick()
        val add = shadowOf(publish).nextStartedActivityForResult
        val addLink = Robolectric.buildActivity(AddLinkActivity::class.java, add.intent).setup().get()
        val form = DataBindingUtil.getBinding<FormBinding>(addLink.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        form.firstField.setText(URL)
        form.secondField.setText("Stand-in news")
        form.titleText.performClick()
        assertTrue(addLink.isFinishing)
        shadowOf(publish).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(addLink).resultIntent)

        // The link's card shows it and opens it.
        SquareStart.until({ binding.topList.findViewHolderForAdapterPosition(0) != null }, 3000)
        val card = binding.topList.findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.lyLink)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertNotNull("the link's card opens it", opened)
        assertTrue(opened.toString(), opened.extras.toString().contains(URL))

        binding.titleText.performClick()
        SquareStart.until({ publish.isFinishing }, 10000)
        assertTrue("not posted; server: " + server.AppServer.log(), publish.isFinishing)
        val posted = runBlocking { SquareRepository.getInstance().getHotFeeds(1, 10) }.dataOrNull()!!.list!!.first()
        assertEquals("A good read", posted.feed?.data?.moment?.content)
        assertEquals(URL, posted.feed?.data?.moment?.extra?.link?.url)
    }

    companion object {
        const val URL = "https://news.joyparty.test/today"
    }
}
