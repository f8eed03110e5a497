// The platform a ComposeView's scene runs on: its window, touch input, and the view tree's lifecycle, view-model store and saved state owners.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

@OptIn(InternalComposeUiApi::class)
internal class AndroidPlatformContext(
    private val view: View,
    override val semanticsOwnerListener: PlatformContext.SemanticsOwnerListener? = null,
) : PlatformContext {
    override val windowInfo: WindowInfo = object : WindowInfo {
        // Attached counts as focused here; Compose on Android follows the window's focus only.
        override val isWindowFocused: Boolean get() = view.hasWindowFocus() || view.isAttachedToWindow

        /** The scene's container, the view: its dialogs are laid out in it (Compose's default, unspecified, places them far off). */
        override val containerSize: IntSize get() = IntSize(view.width, view.height)
    }

    override val inputModeManager: InputModeManager = object : InputModeManager {
        // Always touch mode here; Compose on Android switches to keyboard mode after key input.
        override val inputMode: InputMode get() = InputMode.Touch
        override fun requestInputMode(inputMode: InputMode) = inputMode == InputMode.Touch
    }

    override val architectureComponentsOwner: PlatformArchitectureComponentsOwner = object : PlatformArchitectureComponentsOwner {
        override val lifecycleOwner: LifecycleOwner
            get() = view.findViewTreeLifecycleOwner() ?: error("ViewTreeLifecycleOwner not found from $view")
        override val viewModelStoreOwner: ViewModelStoreOwner
            get() = view.findViewTreeViewModelStoreOwner() ?: ownStore
        override val savedStateRegistryOwner: SavedStateRegistryOwner
            get() = view.findViewTreeSavedStateRegistryOwner() ?: error("ViewTreeSavedStateRegistryOwner not found from $view")
        override val navigationEventDispatcherOwner: NavigationEventDispatcherOwner = object : NavigationEventDispatcherOwner {
            override val navigationEventDispatcher = NavigationEventDispatcher()
        }
        private val ownStore = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
    }
}
