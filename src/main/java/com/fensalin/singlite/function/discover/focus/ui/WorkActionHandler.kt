/*
 * Routes card actions to a WorkActionRunner: the action type and work are packed together with the
 * view model and callbacks, then passed to runIfLogin, which decides whether the action runs.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import app.common.runIfLogin

internal class WorkActionHandler(private val viewModel: FocusViewModel, private val comment: Function1<Long, Unit>, private val gift: Function1<WorkBean, Unit>, private val share: Function1<WorkBean, Unit>) : Function2<FeedActionType, WorkBean, Unit> {
    override fun invoke(type: FeedActionType, workBean: WorkBean) {
        runIfLogin(
            action = WorkActionRunner(type, workBean, viewModel, comment, gift, share),
        )
    }

}
