// The scene context a ComposeView's content sees: the scene's own, but each layer it opens (a Compose Dialog or Popup) is hosted by a DialogLayout in the ComposeView while it is open, and the layer's LocalView is that layout's content view, as on Android.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.platform

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.scene.ComposeSceneLayer
import androidx.compose.ui.scene.LocalComposeSceneContext
import androidx.compose.ui.scene.PointerEventResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogLayout

/** [content] with the layers it opens hosted in [host]. */
@OptIn(InternalComposeUiApi::class)
@Composable
internal fun ProvideDialogHost(host: ViewGroup, content: @Composable () -> Unit) {
    val scene = LocalComposeSceneContext.current
    if (scene == null) {
        content()
        return
    }
    val dialogs = remember(scene) { DialogSceneContext(host, scene) }
    CompositionLocalProvider(LocalComposeSceneContext provides dialogs, content = content)
}

/** A pointer event reached a Compose element (a pointer input modifier). */
@OptIn(InternalComposeUiApi::class)
internal val PointerEventResult.reachedCompose: Boolean get() = dispatchedToAPointerInputModifier

@OptIn(InternalComposeUiApi::class)
internal class DialogSceneContext(private val host: ViewGroup, private val scene: ComposeSceneContext) : ComposeSceneContext {
    override val platformContext: PlatformContext get() = scene.platformContext

    override fun createLayer(density: Density, layoutDirection: LayoutDirection, focusable: Boolean, consumePointerInputOutside: Boolean): ComposeSceneLayer =
        HostedLayer(scene.createLayer(density, layoutDirection, focusable, consumePointerInputOutside))

    private inner class HostedLayer(private val layer: ComposeSceneLayer) : ComposeSceneLayer by layer {
        private val dialog = DialogLayout(host.context).also {
            host.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun setContent(compositionContext: CompositionContext, content: @Composable () -> Unit) =
            layer.setContent(compositionContext) { CompositionLocalProvider(LocalView provides dialog.content, content = content) }

        override fun close() {
            host.removeView(dialog)
            layer.close()
        }
    }
}
