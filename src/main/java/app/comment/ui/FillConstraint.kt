package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope

/** 约束 */
private val FillConstraint: ConstrainScope.() -> Unit = {
    centerTo(parent)
}
