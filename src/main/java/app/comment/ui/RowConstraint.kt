package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
private val RowConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 15.dp)
    bottom.linkTo(parent.bottom, 15.dp)
}
