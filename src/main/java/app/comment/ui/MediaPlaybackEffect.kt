package app.comment.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.fensalin.singlite.App

/**
 * 管理播放状态与进度，并在退出时移除监听
 */
// 媒体播放监听
internal fun MediaPlaybackEffect(
    liked: MutableState<Boolean>,
    index: MutableState<Int>,
    count: MutableState<Int>,
    playing: MutableState<Boolean>
): DisposableEffectScope.() -> DisposableEffectResult = {
    val service = App.getInstance().mediaService
    // 播放状态
    liked.value = service.isPlaying
    // 媒体播放服务监听
    val listener = MediaServiceListener(liked, index, count, playing, service)
    // 添加进度,播放状态监听
    service.addPlayerListener(listener)
    MediaListenerDisposable(service, listener)
}
