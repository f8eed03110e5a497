package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope

/** 约束：父容器 */
private val ParentStartConstraint: ConstrainScope.() -> Unit = {
    centerTo(parent)
}
