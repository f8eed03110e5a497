package com.fensalin.singlite.function.community.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChatInputBinding
import app.model.TaskProgress
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.im.ui.media.MediaPickerActivity
import com.fensalin.singlite.function.squre.SquareStart
import kotlinx.coroutines.runBlocking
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
import square.SquareRepository
import zp.dataOrNull
import java.io.File
import java.io.FileOutputStream

/** Posting a moment with text and two pictures from the square's add button: the pictures come back from the media picker, a tile's delete takes one off; the feed shows the pictures posted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CirclePublishTest {

    @Test
    fun postsAMomentWithTextAndPictures() {
        val app = SquareStart.startSignedIn("f3-post")
        val main = SquareStart.openMain(app)
        AppStart.tap(SquareStart.openSquare(main).requireView().findViewById(R.id.ivAdd))
        val open = shadowOf(app).nextStartedActivity
        val publish = Robolectric.buildActivity(CirclePublishActivity::class.java, open).setup().get()
        val binding = DataBindingUtil.getBinding<ChatInputBinding>(publish.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        SquareStart.until({ binding.editText.width > 0 }, 3000)
        AppStart.type(binding.editText, "Two pictures from tonight")

        // The add tile opens the media picker (the user has allowed reading pictures).
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        SquareStart.until({ binding.messageList.findViewHolderForAdapterPosition(0) != null }, 3000)
        AppStart.tap(binding.messageList.findViewHolderForAdapterPosition(0)!!.itemView)
        val pick = shadowOf(publish).nextStartedActivityForResult
        assertEquals(MediaPickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker answers with the chosen files, as its confirm button does.
        val files = ArrayList<TaskProgress>()
        for (i in 0 until 3) {
            val png = File(app.cacheDir, "pick$i.png")
            FileOutputStream(png).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            files.add(TaskProgress().apply { path = Uri.fromFile(png).toString() })
        }
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent(pick.intent).putExtra("files", files))
        assertEquals(3, binding.messageList.adapter!!.itemCount - 1) // three pictures and the add tile
        // A tile's delete button takes its picture off.
        SquareStart.until({ binding.messageList.findViewHolderForAdapterPosition(2) != null }, 3000)
        AppStart.tap(binding.messageList.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.ivDel))
        assertEquals(2, binding.messageList.adapter!!.itemCount - 1)

        AppStart.tap(binding.titleText)
        SquareStart.until({ publish.isFinishing }, 10000)
        assertTrue("not posted; server: " + server.AppServer.log(), publish.isFinishing)
        val posted = runBlocking { SquareRepository.getInstance().getHotFeeds(1, 10) }.dataOrNull()!!.list!!.first()
        assertEquals("Two pictures from tonight", posted.feed?.data?.moment?.content)
        assertEquals(2, posted.feed?.data?.moment?.images?.size)
        // The square's feed, refreshed, shows the post with its pictures: each is served where the upload put it.
        AppStart.tap(main.findViewById(R.id.moreIcon))
        SquareStart.until({ server.AppServer.asked().count { "/stored/" in it } >= 2 }, 10000)
        assertEquals(listOf<String>(), server.AppServer.unanswered().filter { "/stored/" in it })
    }
}
