package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
private val EdgesConstraint: ConstrainScope.() -> Unit = {
    l().linkTo(j().g())
    k().linkTo(j().f())
    h().linkTo(j().d())
}
