/*
 * Embeds a WorksPublishView as a 45 dp high list item, with 20 dp side padding and 15 dp vertical
 * padding. PublishViewFactory builds the view from the view model, PublishViewBinder applies the
 * shared publish UI state to it, and PublishViewNoop is given as the reset callback.
 */
package com.fensalin.singlite.function.discover.focus.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.work.ui.WorksPublishView

internal class ViewItemContent(private val rememberLastLog: State<WorksPublishView.UiState>, private val focusViewModel: FocusViewModel) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 15.dp)
            .height(45.dp)
        val factory: (Context) -> WorksPublishView = PublishViewFactory(focusViewModel)
        val reset: (WorksPublishView) -> Unit = PublishViewNoop
        // Keyed on the State object rather than on its value, so the same binder is kept while
        // that State instance stays the same.
        val rememberedUpdate = remember(rememberLastLog) {
            PublishViewBinder(rememberLastLog)
        }
        AndroidView(
            factory = factory,
            modifier = modifier,
            onReset = reset,
            update = rememberedUpdate
        )
    }

}
