package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
private val TopBottomConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, 15.dp)
    bottom.linkTo(parent.bottom, 15.dp)
}
