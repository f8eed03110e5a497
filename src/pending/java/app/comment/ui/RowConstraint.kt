package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
private val RowConstraint: ConstrainScope.() -> Unit = {
    k().linkTo(j().f(), 15.dp)
    g().linkTo(j().c(), 15.dp)
}
