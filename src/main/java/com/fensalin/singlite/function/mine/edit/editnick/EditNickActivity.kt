/*
 * Hosts the nickname editing screen. createIntent stores the starting nick under the "默认值" extra,
 * which EditNickViewModel reads back from its SavedStateHandle. onCreate starts collecting the
 * view model's events before it sets the Compose content. The activity closes when a FinishEvent
 * arrives or when the lambda handed to EditNickScreen is invoked.
 */
package com.fensalin.singlite.function.mine.edit.editnick

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import event.FinishEvent
import kotlinx.coroutines.launch
import editnick.EditNickScreenKt.EditNickScreen
import androidx.compose.foundation.layout.systemBarsPadding as applyPageStyle
import g0.ComposerShim
import androidx.compose.ui.e_2
import androidx.compose.runtime.currentComposer

@AndroidEntryPoint
class EditNickActivity : Hilt_EditNickActivity() {

    private val viewModel: EditNickViewModel by viewModels()

    companion object {

        /**
         * 创建打开编辑昵称页面的Intent
         *@param nick 默认昵称
         *
         */
        fun createIntent(context: Context, nick:String): Intent {
            // The extra key must stay identical to the key read in EditNickViewModel's init block;
            // otherwise the field opens empty.
            return Intent(context,EditNickActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "默认值" to nick
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it ends with the activity. Events emitted while
        // nothing is collecting are not replayed.
        lifecycleScope.launch{
            viewModel.events.collect{event->
                when(event){
                    is FinishEvent -> {
                        finish()
                    }
                    else -> {

                    }
                }
            }
        }
        setContent{
            // remember keeps one Color instance across recompositions instead of rebuilding it
            // each time.
            val bgColor= remember { Color(0xFFF8F7FA) }

            EditNickScreen(
                e_2.of(Modifier
                    .fillMaxSize()
                    .background(bgColor)
                    .applyPageStyle()),
                viewModel,
                {
                    finish()
                    Unit
                },
                ComposerShim.of(currentComposer), 0, 0
            )
        }
    }
}
