package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
internal val CenterXConstraint: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
}
