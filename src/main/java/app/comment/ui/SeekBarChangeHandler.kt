/*
 * Seek bar change callback that clears dragging, stores the new offset and, unless skipSeek is
 * set, seeks the media service.
 */
package app.comment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fensalin.singlite.App

// 进度条进度修改监听器
internal class SeekBarChangeHandler(
    private val skipSeek: Boolean,
    private val songAlpha: State<Float>,
    private val liked: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val offsetY: MutableState<Float>,
    private val count: MutableState<Int>
) : (Float) -> Unit {

    override fun invoke(it: Float) {
        // 如果透明度为0
        val alpha = songAlpha.value
        val l = liked.value

        // Updates apply only when alpha is nonzero or liked is true; otherwise the value is
        // dropped.
        if (alpha != 0f || l) {
            // 拖拽状态
            this.dragging.value = false

            this.offsetY.value = it

            // The target is count times the offset, truncated by toInt, so a count of 20000 and an
            // offset of 0.5 seek to 10000.
            if (!skipSeek) {
                // 跳转到新的播放位置
                App.getInstance().mediaService.seekTo((count.value * offsetY.value).toInt())
            }
        }
    }
}
