package appstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app-wide state that screens watch (the boss mask reads it to recheck its visibility); one
 * shared instance through getInstance().
 */
class AppStateHolder {
    private val state = MutableStateFlow(false)

    val stateFlow: StateFlow<Boolean> = state.asStateFlow()

    companion object {
        private val lazyInstance by lazy { AppStateHolder() }

        @JvmStatic
        fun getInstance(): AppStateHolder = lazyInstance
    }
}
