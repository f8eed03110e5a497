/*
 * Shows a full-screen Compose area picker inside a dialog fragment and reacts to the ViewModel's
 * one-off events. newInstance stores the starting city in the fragment arguments, under the same
 * key the ViewModel reads from its SavedStateHandle. onCreateView renders changeAreaScreen with
 * that ViewModel and a callback that closes the dialog. onViewCreated collects the ViewModel's
 * events while the view lives, showing a toast for a message and closing the dialog on a dismiss.
 */
package com.fensalin.singlite.function.mine.edit.changearea

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ext.showEventToast
import changearea.ui.ChangeAreaScreenKt.changeAreaScreen
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import event.DismissEvent
import event.MessageEvent
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.systemBarsPadding as screenRoot

class ChangeAreaDialogFragment : Hilt_ChangeAreaDialogFragment()  {
  companion object {
    fun newInstance(initCity: String): ChangeAreaDialogFragment {
      val fragment = ChangeAreaDialogFragment()
      // This key must match the one ChangeAreaViewModel reads, or its cityName starts as an empty
      // string.
      val args = bundleOf(
        "初始城市" to initCity
      )
      fragment.arguments = args
      return fragment
    }
  }

  private val viewModel: ChangeAreaViewModel by viewModels()


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val ctx: Context = inflater.context
    return ComposeView(ctx).apply {
      // Dispose of the composition when the view's lifecycle owner is destroyed.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )

      setContent {

        val backgroundColor: Color = remember { Color(0xFFF8F7FA) }

        // The background is drawn before the system bar padding, so the colour also fills the area
        // behind the bars while the content stays inside them.
        changeAreaScreen(
          Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .screenRoot(),
          viewModel,
          {
            dismiss()
            Unit
          },
          ComposerShim.of(currentComposer), 0, 0
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // This scope stops collecting when the view is destroyed, and events keeps no replay, so an
    // event emitted while nothing is collecting never reaches this fragment.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.events.collect {
        // dismissAllowingStateLoss lets a selection that finishes after the state is saved still
        // close the dialog without throwing.
        when(it) {
          is MessageEvent ->showEventToast(requireContext(),it)
          is DismissEvent -> dismissAllowingStateLoss()
        }
      }
    }
  }

}
