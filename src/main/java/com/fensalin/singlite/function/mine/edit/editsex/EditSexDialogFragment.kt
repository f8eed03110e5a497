/*
 * Shows a Compose sex-selection screen inside a dialog fragment, bound to an edit view model
 * shared with the host activity. Picking a value sends an update through the view model's
 * repository. On success the cached user is patched in place; on failure a toast shows the error
 * message.
 */
package com.fensalin.singlite.function.mine.edit.editsex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ext.showToast
import app.mine.editsex.EditSexScreenKt.EditSexScreen
import com.fensalin.singlite.function.mine.edit.EditDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.e_2
import g0.ComposerShim
import network.ApiResult
import zp.isSuccess

@AndroidEntryPoint
class EditSexDialogFragment : Hilt_EditSexDialogFragment() {

    companion object {
        fun create() = EditSexDialogFragment()
    }

    /**
     * Holds the in-flight update request so the next selection can cancel it; null until the first
     * selection.
     */
    private var job: Job? = null
    /**
     * Scoping the view model to the activity means the user update made here is seen by anything
     * else using the same activity-scoped instance.
     */
    private val viewModel: EditDataViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val user by viewModel.uiState.collectAsState()
                // Before the user state has loaded it is null, and 0 is passed as the current
                // value.
                EditSexScreen(
                    e_2.of(Modifier.fillMaxWidth()),
                    user?.sex ?: 0,
                    { sex ->
                        // Only the latest sex update request is kept running
                        job?.cancel()
                        // The launched request is cancelled along with the fragment's lifecycle
                        // scope when the fragment is destroyed.
                        job = lifecycleScope.launch {
                            val result = viewModel.repo.updateSex(sex)
                            if (result.isSuccess) {
                                viewModel.updateUser { userBean -> userBean.copy(sex = sex) }
                                return@launch
                            }
                            // Any result that is not a success is cast to ApiResult.Failure, and
                            // its error message becomes the toast text.
                            val errorMsg = (result as ApiResult.Failure).error.message
                            requireContext().showToast(errorMsg)
                        }
                        Unit
                    },
                    ComposerShim.of(currentComposer), 0, 0
                )
            }
        }
    }
}
