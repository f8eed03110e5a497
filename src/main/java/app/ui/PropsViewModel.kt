/*
 * Resolves a skin URL off the main thread and publishes the URL to collectors only when
 * ImageUrlResolver returns a non-null result.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.ImageUrlResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PropsViewModel : ViewModel() {
    /**
     * With no replay, collectors that subscribe after an emit do not receive it.
     */
    private val skinEvents = MutableSharedFlow<String>()
    val skinState: SharedFlow<String> = skinEvents.asSharedFlow()

    fun loadBubbleSkin(skinUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result ends the coroutine without emitting; a non-null result is discarded,
            // and only the input URL is emitted.
            ImageUrlResolver.resolve(skinUrl) ?: return@launch
            skinEvents.emit(skinUrl)
        }
    }
}
