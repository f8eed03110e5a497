/*
 * Player callback that copies media service events into Compose states; index holds the total
 * duration and count holds the current position.
 */
package app.comment.ui

import androidx.compose.runtime.MutableState
import com.fensalin.singlite.deprecate.service.MediaService
import app.music.Work

// 处理媒体播放服务中各种事件的回调
internal class MediaServiceListener(
    private val liked: MutableState<Boolean>,
    private val index: MutableState<Int>,
    private val count: MutableState<Int>,
    private val playing: MutableState<Boolean>,
    private val service: MediaService
) : MediaService.PlayerCallback {
    override fun onPlayStateChanged(isPlaying: Boolean) {
        // 播放状态改变回调
        // 将参数的取反值作为 liked 的新值
        liked.value = !isPlaying
    }

    /**
     * With index reset to 0, the ratio provider reports 0 progress until the next position update.
     */
    override fun onSongChanged(work: Work) {
        // 歌曲变化回调
        index.value = 0
        count.value = 0
    }

    override fun onCompleted() {
        // 播放完成回调
        liked.value = false
    }

    override fun onSyncChanged(synced: Boolean) {
        playing.value = synced
    }

    /**
     * For example, a duration of 30000 and a position of 7500 make the ratio provider return 0.25.
     */
    override fun onPositionChanged(position: Int) {
        // 播放位置变化回调
        index.value = service.duration
        count.value = position
    }
}
