/*
 * Hosts the signature-editing screen. The intent carries the current sign under the "默认值" extra,
 * which the view model reads to pre-fill the field. onCreate first starts collecting view-model
 * events, so that a Finish sent after a successful save closes the activity. It then sets the
 * Compose content with a full-size, light-grey, system-bar-padded modifier, the view model and a
 * back callback that also finishes.
 */
package com.fensalin.singlite.function.mine.edit.editsign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import editsign.EditSignScreenKt.EditSignScreen
import kotlinx.coroutines.launch
import event.FinishEvent as Finish
import androidx.compose.foundation.layout.systemBarsPadding as screenPadding
import g0.ComposerShim
import androidx.compose.ui.e_2
import androidx.compose.runtime.currentComposer

/**
 * 编辑签名
 */
@AndroidEntryPoint
class EditSignActivity : Hilt_EditSignActivity() {
    companion object {
        /**
         * The extra key must match the key EditSignViewModel reads from SavedStateHandle, because
         * intent extras are passed to the view model as its default saved state.
         */
        fun createIntent(context: Context, sign: String): Intent {
            val intent = Intent(context, EditSignActivity::class.java)
            intent.putExtras(bundleOf("默认值" to sign))
            return intent
        }
    }

    private val viewModel by viewModels<EditSignViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; events
        // other than Finish are ignored.
        lifecycleScope.launch {
            viewModel.events.collect {
                if (it is Finish) {
                    finish()
                }
            }
        }
        setContent {
            val bgColor = remember {
                Color(0xFFF8F7FA)
            }
            EditSignScreen(
                e_2.of(Modifier
                    .fillMaxSize()
                    .background(bgColor)
                    .screenPadding()),
                viewModel,
                { finish(); Unit },
                ComposerShim.of(currentComposer), 0, 0
            )
        }
    }
}
