/*
 * Shows one SelectedPhoto from the intent full screen, with a check control that adds it to or
 * removes it from the same selection list the local grid edits. onCreate picks one of three
 * display paths from the photo's fields. A uri is loaded as an image, and a path feeds
 * FrameVideoHelper frames that are drawn on each TimeAnimator tick. A filePath is played on a loop
 * by MediaPlayer into a TextureView. Adding the photo closes the screen while removing it keeps
 * the screen open, and onDestroy stops whichever decoder, animator or player was created.
 */
package com.fensalin.singlite.deprecate.mediapicker.material

import android.animation.TimeAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.databinding.PhotoPreviewBinding
import app.ext.getStringRes
import app.image2.ImageLoader
import app.image2.ImageRequest
import app.material.TemplateViewModel
import app.material.ViewModelFactorySupplier
import app.material.ViewModelStoreSupplier
import app.media2.FrameVideoHelper
import app.util.StatusBarUtils
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicActivity
import com.fensalin.singlite.deprecate.views.TipToast

class MaterialPreviewActivity: BasicActivity(), View.OnClickListener {
    private lateinit var mBinding: PhotoPreviewBinding
    private lateinit var mPhoto: SelectedPhoto
    private val viewModel by ViewModelLazy(TemplateViewModel::class, ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE)
    private var frameDecoder: FrameVideoHelper? = null
    private var animator: TimeAnimator? = null
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        /**
         * The photo travels as the "photo" extra, so SelectedPhoto must be Parcelable; the same
         * fade pair is applied again in finish.
         */
        fun start(context: Activity, photo: SelectedPhoto) {
            val intent = Intent(context, MaterialPreviewActivity::class.java)
            intent.putExtra("photo", photo)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * TextureView stretches video to fill the view, so the matrix first undoes that stretch,
     * centres the video at its native size, then scales it uniformly about the centre. Example:
     * with a 1080x1920 view and a 1280x720 video, scaling by 1280/1080 and 720/1920 gives a
     * 1280x720 box, translating by (-100, 600) centres it, and rate 1080/1280 = 0.84375 shrinks it
     * to 1080x607.5 across the full width.
     */
    private fun fitVideoSize(videoWidth: Int, videoHeight: Int) {
        // MediaPlayer reports 0 when there is no video or its size is not yet known; returning
        // here avoids dividing by zero below.
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }
        val width = mBinding.textureView.width
        val height = mBinding.textureView.height
        val matrix = Matrix()
        val videoRate: Float
        // Video taller than wide is fitted to the view height. For example, 720x1280 in a
        // 1080x1920 view gives rate 1.5 and fills the view exactly. Wider or square video is
        // fitted to the width.
        if (videoHeight > videoWidth) {
            // 竖屏
            videoRate = height.toFloat() * 1.0f / videoHeight
            matrix.postScale(videoWidth.toFloat() / width, videoHeight.toFloat() / height)
            matrix.postTranslate((width - videoWidth) / 2.0f, (height - videoHeight) / 2.0f)
            matrix.postScale(videoRate, videoRate, width / 2.0f, height / 2.0f)
        } else {
            videoRate = width.toFloat() * 1.0f / videoWidth
            matrix.postScale(videoWidth.toFloat() / width, videoHeight.toFloat() / height)
            matrix.postTranslate((width - videoWidth) / 2.0f, (height - videoHeight) / 2.0f)
            matrix.postScale(videoRate, videoRate, width / 2.0f, height / 2.0f)
        }
        mBinding.textureView.setTransform(matrix)
    }

    override fun finish() {
        super.finish()
        // Applies the fade on every exit, including the finish called right after adding.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.frameLayout -> {
                // Expects a non-null selection list to be set in the view model already.
                val selection = viewModel.getUserAlbums().value!!
                if (!mBinding.checkView.isChecked) {
                    // At nine entries only the toast is shown and the screen stays open.
                    if (selection.size >= 9) {
                        val text = StringHelper.formatLocale(getStringRes(R.string.photo_max_select), 9)
                        TipToast.showMessage(this, text)
                    } else {
                        selection.add(mPhoto)
                        viewModel.getUserAlbums().value = selection
                        mBinding.checkView.isChecked = true
                        finish()
                    }
                } else {
                    // Removes the first entry equal to mPhoto, so the match depends on
                    // SelectedPhoto's equality; reassigning the value notifies observers such as
                    // the grid.
                    selection.remove(mPhoto)
                    viewModel.getUserAlbums().value = selection
                    mBinding.checkView.isChecked = false
                }
            }
            mBinding.overlayFrame, mBinding.thumbImage -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_material_preview)
        val margin = mBinding.controlLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Adds the status bar height to the controls' top margin so they sit below it.
        margin.topMargin += StatusBarUtils.getStatusBarHeight(this)
        mBinding.setClickListener(this)
        // The !! calls throw if the activity is launched without the "photo" extra, which start
        // always supplies.
        mPhoto = intent!!.getParcelableExtra("photo")!!
        val selection = viewModel.getUserAlbums().value!!
        // The initial check state comes from equality with an entry already in the shared list.
        mBinding.checkView.isChecked = selection.contains(mPhoto)

        // Only the first non-null of uri, path and filePath is used; with none set, nothing is
        // displayed.
        if (mPhoto.uri != null) {
            ImageLoader.getInstance().display(mBinding.previewImage, ImageRequest.Builder()
                .setUri(mPhoto.uri)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .build())
        } else if (mPhoto.path != null) {
            // show a decoded frame of the file on every animator tick
            animator = TimeAnimator()
            frameDecoder = FrameVideoHelper(mPhoto.path!!, 25, true)
            // totalTime is the milliseconds since the animator started, so frames follow elapsed
            // time; a null frame leaves the previous bitmap on screen.
            animator!!.setTimeListener { _, totalTime, _ ->
                val bitmap = frameDecoder?.getFrame(totalTime)
                if (bitmap != null) {
                    mBinding.previewImage.setImageBitmap(bitmap)
                }
            }
            frameDecoder?.start()
            animator!!.start()
        } else if (mPhoto.filePath != null) {
            val mediaPlayer = MediaPlayer()
            this.mediaPlayer = mediaPlayer
            mediaPlayer.setDataSource(mPhoto.filePath)
            mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
                fitVideoSize(width, height)
            }
            mediaPlayer.setOnPreparedListener { mp ->
                mp.start()
            }
            mediaPlayer.isLooping = true
            // Preparation runs asynchronously, playback starts in the prepared callback, and
            // looping replays the video.
            mediaPlayer.prepareAsync()
            mBinding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    // Video output is attached only once the texture's surface exists.
                    mediaPlayer.setSurface(Surface(surface))
                }
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

                }
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true
                }
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    mediaPlayer.setSurface(Surface(surface))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the branch that needed them sets these members, hence the null-safe calls; the
        // player reference is cleared after release.
        frameDecoder?.stop()
        animator?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
