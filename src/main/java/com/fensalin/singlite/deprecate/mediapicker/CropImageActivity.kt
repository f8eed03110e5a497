/*
 * Crops the image given as the intent's data URI and returns it compressed to a path the caller
 * chose. Launch extras set the crop ratio, the maximum size and the output path, and the image is
 * loaded into CropImageView. Selecting the menu item asks the view to write the crop into
 * cacheDir. The view's callbacks then either compress that file off the main thread and finish
 * with RESULT_OK, or show an error and finish with RESULT_CANCELED.
 */
package com.fensalin.singlite.deprecate.mediapicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import app.databinding.CropImageBinding
import app.ext.getStringRes
import app.util.ResourceProvider
import analytics.ToolbarHelper
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicActivity
import com.fensalin.singlite.deprecate.views.TipToast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import image.compress.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class CropImageActivity : BasicActivity(),
    CropImageView.OnBitmapSaveCompleteListener {
    private var RATIO: Float = 1.0f
    private var MAX_WIDTH: Int = 1080
    private var MAX_HEIGHT: Int = 1080

    private var outputPath: String? = null
    private lateinit var mBinding: CropImageBinding

    private fun init() {
        RATIO = intent.getFloatExtra("extra_ratio", 0.0f)
        MAX_WIDTH = intent.getIntExtra("extra_max_width", 1080)
        MAX_HEIGHT = intent.getIntExtra("extra_max_height", 1080)
        // A missing or zero ratio falls back to width over height: the defaults 1080 and 1080 give
        // 1.0, and extras of 1080 and 720 give 1.5.
        if (0.0f == RATIO!!.toFloat()) {
            RATIO = (MAX_WIDTH!!.toFloat()) / MAX_HEIGHT
        }
        outputPath = intent.getStringExtra("extra_output")

        mBinding.cropImageView.setFocusRatio(RATIO!!.toFloat())
        mBinding.cropImageView.setFocusStyle(0)


        val uri = intent.data
        // If loading the URI throws a RuntimeException, a toast is shown and finish is called, but
        // init carries on and still registers the save listener.
        try {
            mBinding.cropImageView.setImageURI(uri)
        } catch (e: RuntimeException) {
            TipToast.showText(
                this,
                R.string.unknown_error
            )
            finish()
        }

        mBinding.cropImageView.setOnBitmapSaveCompleteListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init reads mBinding, so the layout must be bound before init runs.
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image)
        ToolbarHelper.setBackButton(toolbar, this,  "", clickListener)
        hideToolbarLine()
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        MenuItemCompat
            .setShowAsAction(
                menu.add(
                    Menu.NONE,
                    R.id.done_menu_id,
                    0,
                    ResourceProvider
                        .getInstance().getString(
                            R.string.save
                        )
                ),
                MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT
            )
        return true
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item that reaches this method starts the save, and the outcome comes back later
        // through the listener callbacks.
        mBinding.cropImageView.saveBitmap(cacheDir, true)
        val retBoolean = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return retBoolean
    }

    override fun onBitmapSaveError(file: File?) {
        TipToast.showMessage(
            this,
            getStringRes(R.string.error)
        )
        this.setResult(Activity.RESULT_CANCELED)
        this.finish()
    }


    override fun onBitmapSaveSuccess(file: File?) {
        // Compression runs on the IO dispatcher, while setResult and finish run afterwards on the
        // lifecycle scope's main thread; destroying the activity first cancels the coroutine.
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                val outFile = File(outputPath)
                // The compressed copy takes its file name and directory from outputPath and is
                // limited to MAX_WIDTH by MAX_HEIGHT.
                ImageCompressor.Builder()
                    .setMaxWidth(MAX_WIDTH.toFloat())
                    .setMaxHeight(MAX_HEIGHT.toFloat())
                    .setMaxFileSize(500)
                    .setFileName(outFile.name)
                    .setDirectory(outFile.parent)
                    .build()
                    .compressFile(
                        App.getInstance(),
                        file
                    )
            }

            // The result intent is empty, so the caller reads the image from the path it passed as
            // extra_output.
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    companion object
}
