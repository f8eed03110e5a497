/*
 * Performs one card action on a work. A like branches on the work's hasLike flag between two
 * view-model calls, while comment, gift and share forward to their callbacks.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType

internal class WorkActionRunner(private val type: FeedActionType, private val workBean: WorkBean, private val viewModel: FocusViewModel, private val comment: Function1<Long, Unit>, private val gift: Function1<WorkBean, Unit>, private val share: Function1<WorkBean, Unit>) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            FeedActionType.Like -> {
                // A true hasLike calls addWork and a false one calls favoriteWork; the flag is the
                // value this bean held when the runner was created.
                if (workBean.hasLike) {
                    viewModel.addWork(workBean)
                } else {
                    viewModel.favoriteWork(workBean)
                }

            }

            // Comment receives only the work id, while gift and share receive the whole bean.
            FeedActionType.Comment -> {
                comment.invoke(workBean.id)

            }

            FeedActionType.Gift -> {
                gift.invoke(workBean)

            }

            FeedActionType.Share -> {
                share.invoke(workBean)

            }

            else -> {}
        }

    }

}
