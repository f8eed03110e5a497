/*
 * Change callback that stores the offset and may seek, but never touches dragging.
 */
package app.comment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fensalin.singlite.App

// 进度条进度改变监听器
private class VolumeChangeHandler(
    private val skipSeek: Boolean,
    private val songAlpha: State<Float>,
    private val liked: MutableState<Boolean>,
    private val offsetY: MutableState<Float>,
    private val count: MutableState<Int>
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // The callback returns early while alpha is 0 and liked is false.
        if (songAlpha.value == 0f && !liked.value) {
            return
        }

        this.offsetY.value = it

        if (!skipSeek) {
            // The product of count and offset is truncated by toInt before seeking.
            App.getInstance().mediaService.seekTo((count.value * offsetY.value).toInt())
        }
    }
}
