package com.fensalin.singlite.function.mine.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import android.widget.ListView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.mediapicker.PhotoCropActivity
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Edit data, head picture: a picture picked from the album and cropped in the app's crop screen is uploaded and becomes the user's head picture. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen maps its frame through the picture's matrix, as Android's graphics do
class EditHeadTest {

    @Test
    fun pickedAndCroppedPictureBecomesTheHeadPicture() {
        // shared storage mounted, as on a phone (Robolectric starts it removed; FileUtil writes only to mounted storage)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val (page, model) = ProfileStart.openEditDataSignedIn("fb-head-changer")
        val before = model.uiState.value!!.headImg

        while (shadowOf(page).nextStartedActivity != null) Unit // what the launcher started before
        ProfileStart.tapText(page.window.decorView, page.getString(R.string.edit_title_head))
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_dialog_lv)!!
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1) // "select from album"
        val pick = generateSequence { shadowOf(page).nextStartedActivityForResult }.first { it.requestCode == PICK }
        // the system picker answers with a picture of the device's gallery
        val picture = Uri.parse("content://media/external/images/media/41")
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        shadowOf(page.contentResolver).registerInputStream(picture, ByteArrayInputStream(jpeg))
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))

        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { started = shadowOf(page).nextStartedActivityForResult ?: started; started?.requestCode == CROP }
        val crop = started!!
        assertEquals(PhotoCropActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(PhotoCropActivity::class.java, crop.intent).setup().get()
        waitFor { cropper.findViewById<ImageView>(R.id.photo_crop_view)!!.drawable != null }
        waitFor(500) { false } // the picture laid out under the frame
        val sent = ProfileStart.mark()
        start.AppStart.tap(cropper.findViewById<android.view.View>(R.id.tv_save)!!)
        assertTrue("the crop screen saved crop_portrait.jpg",
            java.io.File(com.fensalin.singlite.deprecate.utils.FileUtil.photoPath(), "crop_portrait.jpg").exists())
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        waitFor { model.uiState.value?.headImg != before }
        assertEquals(ProfileStart.since(sent).toString(), true, answered(sent, "UploadHeadPhoto"))
        assertNotEquals(before, model.uiState.value!!.headImg)
    }

    companion object {
        /** PhotoPicker2's request codes: the system picker, the crop screen. */
        const val PICK = 123002
        const val CROP = 123003
    }
}
