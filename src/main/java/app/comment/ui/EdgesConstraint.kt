package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
private val EdgesConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
