/*
 * Hosts a Compose-drawn small icon inside a classic Android view. The FrameLayout adds one
 * ComposeView, and ComposeContent decides whether to draw the icon. That decision reruns a
 * restriction check whenever the login loading state changes. The icon, fed from EvlaViaManager's
 * boss view flows, is drawn only when that check and the enabled flow both allow it.
 */
package com.fensalin.singlite.function.evlavia.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalin.singlite.App
import app.login.repo.LoginRepository
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import g0.ComposerShim
import evlavia.EvlaViaHp
import evlavia.EvlaViaManager
import app.evlavia.ui.EvlaViaSmallIconViewKt

class EvlaViaSmallIconView(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set) {

    init {
        ComposeView(context).apply {
            // The composition is disposed when the view detaches or a pooling parent releases it,
            // so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent { ComposeContent(this) }
        }.let {
            addView(it)
        }
    }

}

@Composable
private fun ComposeContent(
    view: ComposeView
) {
    // The layout editor preview gets fixed sample values and never reaches LoginRepository or
    // EvlaViaManager.
    if (view.isInEditMode) {
        EvlaViaSmallIconViewKt.EvlaViaSmallIcon(Modifier, "", "", false, true, EvlaViaHp(10000, 3000), null, ComposerShim.of(currentComposer), 0, 0)
    } else {
        val yes =
            LoginRepository.getInstance().loadingState.collectAsState()

        // Starts true, so the icon stays hidden until the effect below runs its first check.
        val canDisplay = remember { mutableStateOf(true) }

        LaunchedEffect(Unit) {
            // Emits the current loading state at once and again on each change, so the check
            // reruns each time; the value itself is ignored.
            snapshotFlow {
                yes.value
            }.collect {
                // Holds the negation, becoming false, which allows the icon, when
                // App.isNotRestricted() returns true.
                canDisplay.value = !App.isNotRestricted()
            }
        }

        val evlaViaManager = EvlaViaManager.instance
        val haveOrderSource =
            evlaViaManager.bossViewState.enabledFlow.collectAsState()
        // Kept as movable content so the icon's state survives being hidden and shown again
        val smallIcon = remember {
            movableContentOf {
                val haveTempOrderTitle =
                    evlaViaManager.bossViewState.timeTextFlow.collectAsStateWithLifecycle()
                // Read from the current boss state rather than collected; a null boss state gives
                // an empty URL.
                val imageUrl =
                    evlaViaManager.bossStateFlow.value?.getBossNormalUrl() ?: ""
                EvlaViaSmallIconViewKt.EvlaViaSmallIcon(
                    Modifier,
                    haveTempOrderTitle.value,
                    imageUrl,
                    evlaViaManager.bossViewState.visibleFlow
                        .collectAsStateWithLifecycle().value,
                    evlaViaManager.bossViewState.pendingFlow
                        .collectAsStateWithLifecycle().value,
                    evlaViaManager.bossViewState.bossHpFlow
                        .collectAsStateWithLifecycle().value,
                    evlaViaManager.bossStateFlow.value?.getBloodBgUrl(),
                    ComposerShim.of(currentComposer), 0, 0
                )
            }
        }
        // The icon needs both the last App.isNotRestricted() result to be true and enabledFlow to
        // be true; otherwise the movable content leaves the composition.
        if (canDisplay.value.not() && haveOrderSource.value) {
            smallIcon()
        }

    }
}
