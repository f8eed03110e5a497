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
import drasara.NotificationCenter
import evlavia.EvlaViaHp
import evlavia.EvlaViaManager
import worldbossui.EvlaViaSmallIcon

class EvlaViaSmallIconView(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set) {

    init {
        ComposeView(context).apply {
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
    if (view.isInEditMode) {
        EvlaViaSmallIcon(imageUrl = "", title = "", enable = false, isCanShooting = true, cdTime = EvlaViaHp(10000, 3000))
    } else {
        val yes =
            NotificationCenter.instance.statusFlow().collectAsState()

        val canDisplay = remember { mutableStateOf(true) }

        LaunchedEffect(Unit) {
            snapshotFlow {
                yes.value
            }.collect {
                canDisplay.value = !App.isNotRestricted()
            }
        }

        val evlaViaManager = EvlaViaManager.instance
        val haveOrderSource =
            evlaViaManager.iconState().visibleFlow().collectAsState()
        // Kept as movable content so the icon's state survives being hidden and shown again
        val smallIcon = remember {
            movableContentOf {
                val haveTempOrderTitle =
                    evlaViaManager.iconState().titleFlow().collectAsStateWithLifecycle()
                val imageUrl =
                    evlaViaManager.getEvlaViaSource()?.getBossNormalUrl() ?: ""
                EvlaViaSmallIcon(
                    title = haveTempOrderTitle.value,
                    imageUrl = imageUrl,
                    enable = evlaViaManager.iconState().enableFlow()
                        .collectAsStateWithLifecycle().value,
                    isCanShooting = evlaViaManager.iconState().canShootingFlow()
                        .collectAsStateWithLifecycle().value,
                    cdTime = evlaViaManager.iconState().cdTimeFlow()
                        .collectAsStateWithLifecycle().value
                )
            }
        }
        if (canDisplay.value.not() && haveOrderSource.value) {
            smallIcon()
        }

    }
}
