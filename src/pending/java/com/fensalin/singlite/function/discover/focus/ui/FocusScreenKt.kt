package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.fensalin.singlite.function.discover.focus.FocusViewModel

object FocusScreenKt {
    /**
     * A no-op (Long) -> Unit for call sites that must pass a callback but ignore the id.
     */
    object IgnoreLongEvent : (Long) -> Unit {
        fun onEvent(uid: Long) {
        }

        override fun invoke(p1: Long) {
            onEvent(p1)
        }
    }

    /**
     * Links all four edges to the matching parent edges, so placement depends only on the parent's
     * bounds.
     */
    object LinkToParentEdges : (ConstrainScope) -> Unit {
        fun constrainEdges(constrainAs: ConstrainScope) {
            constrainAs.start.linkTo(constrainAs.parent.start)
            val top = constrainAs.top
            val parent = constrainAs.parent
            run {
                top.linkTo(parent.top)
                val bottom = constrainAs.bottom
                val parent3 = constrainAs.parent
                run {
                    bottom.linkTo(parent3.bottom)
                    val end = constrainAs.end
                    val parent5 = constrainAs.parent
                    run {
                        end.linkTo(parent5.end)
                    }
                }
            }
        }

        override fun invoke(p1: ConstrainScope) {
            constrainEdges(p1)
        }
    }

    object CenterInParent : (ConstrainScope) -> Unit {
        fun constrainCenter(constrainAs: ConstrainScope) {
            constrainAs.centerTo(constrainAs.parent)
            val dimension = Dimension.Companion
            constrainAs.width = dimension.a()
            constrainAs.height = dimension.a()
        }

        override fun invoke(p1: ConstrainScope) {
            constrainCenter(p1)
        }
    }

    /**
     * Pins the child to the parent's top-end corner, 8dp in from the end and 8.5dp down from the
     * top.
     */
    object TopEndOffset : (ConstrainScope) -> Unit {
        fun constrainOffset(constrainAs: ConstrainScope) {
            val end = constrainAs.end
            val parent = constrainAs.parent
            run {
                val dp = 8.dp
                end.linkTo(parent.end, dp)
                val top = constrainAs.top
                val parent2 = constrainAs.parent
                run {
                    val f = (8.5f).dp
                    top.linkTo(parent2.top, f)
                }
            }
        }

        override fun invoke(p1: ConstrainScope) {
            constrainOffset(p1)
        }
    }

    class UserClickAction(
        private val onUserClick: (Int, Int) -> Unit,
        private val item: FocusViewModel.RecommendUserBean,
        private val index: Int
    ) : (Long) -> Unit {
        /**
         * The uid argument is ignored. The uid from item and the index captured at construction
         * are reported instead.
         */
        fun onClick(uid: Long) {
            onUserClick(item.userBeanWithFocus.userBean.uid, index)
        }

        override fun invoke(p1: Long) {
            onClick(p1)
        }
    }
}
