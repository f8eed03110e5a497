/*
 * Effect cleanup that, when disposed, removes the given listener from the media service, so its
 * states stop receiving updates.
 */
package app.comment.ui

import androidx.compose.runtime.DisposableEffectResult
import com.fensalin.singlite.deprecate.service.MediaService

// 媒体播放监听器的清理逻辑
internal class MediaListenerDisposable(private val service: MediaService, private val listener: MediaServiceListener) :
    DisposableEffectResult {
    override fun dispose() {
        service.removePlayerListener(listener)
    }
}
