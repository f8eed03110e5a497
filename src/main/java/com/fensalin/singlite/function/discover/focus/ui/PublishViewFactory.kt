/*
 * Builds the WorksPublishView for an AndroidView-style factory, sizing it to fill its parent and
 * routing its two button callbacks to the view model.
 */
package com.fensalin.singlite.function.discover.focus.ui

import android.content.Context
import android.view.ViewGroup
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.work.ui.WorksPublishView

internal class PublishViewFactory(
    private val model: FocusViewModel,
) : (Context) -> WorksPublishView {
    override fun invoke(context: Context): WorksPublishView {
        val publishView = WorksPublishView(context)
        publishView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Re-upload asks the view model to refresh its repo, while saving the record clears the
        // repo cache instead.
        publishView.setOnReUploadClick {
            model.refreshRepo()
        }
        publishView.setOnSaveRecordClick {
            model.clearRepoCache()
        }
        return publishView
    }
}
