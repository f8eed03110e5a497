/*
 * Provides an update callback that leaves the WorksPublishView untouched, for hosts needing no
 * state binding.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.work.ui.WorksPublishView

internal object PublishViewNoop : (WorksPublishView) -> Unit {
    override fun invoke(publishView: WorksPublishView) {
    }
}
