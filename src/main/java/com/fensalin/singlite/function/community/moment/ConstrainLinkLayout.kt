package com.fensalin.singlite.function.community.moment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Constraint block for the optional link item.
 *
 * Implements [Function1] over [ConstrainScope].
 *
 * @param ref reference whose end the link starts from
 * @param linkRef reference the link is vertically aligned to
 * @param state the [MomentPageState] for visibility checks
 */
class ConstrainLinkLayout(
    private val ref: ConstrainedLayoutReference,
    private val linkRef: ConstrainedLayoutReference,
    private val state: MomentPageState,
) : (ConstrainScope) -> Unit {

    /** Applies the constraint block to the given scope. */
    fun constrainLink(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(ref.end, margin = 10.dp, goneMargin = 10.dp)
            // Bias 0 pins the item to the top of linkRef's vertical span instead of centring it.
            centerVerticallyTo(linkRef, 0f)
            width = Dimension.fillToConstraints
            // Only a null link hides the item; any non-null value, even an empty one, shows it.
            visibility = if (state.momentBean?.extra?.link == null)
                Visibility.Gone else Visibility.Visible
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainLink(constrainAs)
    }
}
