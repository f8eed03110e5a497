package com.fensalin.singlite.function.work.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.WorksPublishBinding
import app.music.DownloadRecord
import com.fensalin.joyparty.R

/**
 * The row that shows a work being published: its cover and progress while uploading, continue and
 * save-record after a failure, the result when done. It shows nothing while [UiState.state] is 0.
 */
class WorksPublishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * state: 0 idle, 1 published, 2 failed, 3 uploading, 4 finished; progress runs 0 to 1 while
     * uploading; mySong is the work being uploaded.
     */
    @Keep
    data class UiState(
        val state: Int = 0,
        val progress: Float = 0f,
        val mySong: DownloadRecord? = null,
    )

    private val binding = WorksPublishBinding.inflate(LayoutInflater.from(context), this, true)
    private var onReUploadClick: () -> Unit = {}
    private var onSaveRecordClick: () -> Unit = {}

    init {
        // The binding hands the listener to the continue and save-record texts.
        binding.setClickListener { v ->
            when (v) {
                binding.secondText -> onReUploadClick()
                binding.thirdText -> onSaveRecordClick()
            }
        }
        binding.progressBar.max = 100
        setUiState(null)
    }

    fun setOnReUploadClick(action: () -> Unit) {
        onReUploadClick = action
    }

    fun setOnSaveRecordClick(action: () -> Unit) {
        onSaveRecordClick = action
    }

    /**
     * Shows the group that belongs to the state; a null state counts as idle.
     */
    fun setUiState(uiState: UiState?) {
        val state = uiState ?: UiState()
        isVisible = state.state != 0
        binding.firstGroup.isVisible = state.state == 2
        binding.secondGroup.isVisible = state.state == 3
        binding.thirdGroup.isVisible = state.state == 1 || state.state == 4
        val percent = when (state.state) {
            1, 4 -> 100
            else -> (state.progress.coerceIn(0f, 1f) * 100).toInt()
        }
        binding.progressBar.progress = percent
        binding.fourthText.text = "$percent%"
        binding.fifthText.setText(if (state.state == 2) R.string.upload_fail else R.string.publish_progress)
        val cover = state.mySong?.coverFile
        if (cover != null && cover.exists()) {
            binding.firstImage.setImageURI(Uri.fromFile(cover))
        } else {
            binding.firstImage.setImageDrawable(null)
        }
    }
}
