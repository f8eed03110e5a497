/*
 * Hosts the Compose cover editor for the user whose uid is passed through createIntent, which the
 * view model reads back from saved state. onCreate first starts two collectors on lifecycleScope:
 * one turns view-model events into finishing the screen or showing a toast, and the other mirrors
 * the loading flag onto a dialog. It then sets the Compose content, handing the screen the view
 * model and two navigation callbacks.
 */
package com.fensalin.singlite.function.mine.cover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import g0.ComposerShim
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.function.mine.album.EditAlbumActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import event.FinishEvent
import event.MessageEvent
import app.ext.showEventToast
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.systemBarsPadding as a
import ui.EditCoverScreenKt.EditCoverScreen

/**
 * 编辑封面页面
 */
@AndroidEntryPoint
class EditCoverActivity : Hilt_EditCoverActivity() {

    companion object IntentFactory {

        @JvmStatic
        fun createIntent(context: Context, uid: Int): Intent = Intent(context, EditCoverActivity::class.java).apply {
            // The key "uid" must match the one EditCoverViewModel reads from SavedStateHandle; a
            // missing extra makes the view model use 0.
            putExtras(bundleOf("uid" to uid))
        }
    }

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: EditCoverViewModel by viewModels()
    /**
     * Built on first use by the loading collector and reused for every later show and dismiss.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each collect suspends for as long as it runs, so the two flows need separate child
        // coroutines; both stop when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            launch {
                // events is a SharedFlow without replay, so an event emitted while nothing is
                // collecting is not delivered here.
                viewModel.events.collect { event ->
                    when (event) {
                        is FinishEvent -> {
                            finish()
                        }

                        is MessageEvent -> {
                            showEventToast(this@EditCoverActivity, event)
                        }

                        else -> {}
                    }
                }
            }

            launch {
                // A StateFlow hands over its current value first, so the dialog picks up the
                // loading state that the view model's init has already set.
                viewModel.loading.collect {
                    if (it) loadingDialog.show() else loadingDialog.dismiss()
                }
            }
        }
        setContent {
            val color = remember { Color(0xFFF8F7FA) }
            // The modifier fills the screen, paints the light background and pads for the system
            // bars; the first callback closes the screen, the second opens EditAlbumActivity and
            // then finishes this one.
            EditCoverScreen(
                Modifier.fillMaxSize().background(color).a(),
                viewModel,
                { finish() },
                { startActivity(EditAlbumActivity.intent(context = this@EditCoverActivity))
                    finish()
                },
                ComposerShim.of(currentComposer), 0, 0
            )
        }
    }

}
