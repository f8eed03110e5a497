package loadstate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import refresh.MedalService

/** What a refresh or load-more indicator shows (the indicator's own states). */
typealias LoadState = MedalService

/** Holds the indicator's state as Compose state, so an indicator reading it follows each change. */
class LoadStateHolder(initial: LoadState = LoadState.IDLE) {
    private var current by mutableStateOf(initial)

    fun setState(value: LoadState) {
        current = value
    }

    fun getLoadState(): LoadState = current
}
