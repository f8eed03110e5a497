package com.fensalin.singlite.function.community.moment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.fensalin.singlite.function.squre.model.Moment

/**
 * Constraint block for the images, shown only when images exist.
 *
 * Implements [Function1] over [ConstrainScope].
 *
 * @param ref reference whose end, top and bottom the images are linked to
 * @param moment the moment whose [Moment.images] determines visibility
 */
class ConstrainImageLayout(
    private val ref: ConstrainedLayoutReference,
    private val moment: Moment?,
) : (ConstrainScope) -> Unit {

    /** Applies the constraint block to the given scope. */
    fun constrainImages(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            // goneMargin keeps the same 10dp gap when ref is gone, so the images hold their start
            // offset either way.
            start.linkTo(ref.end, margin = 10.dp, goneMargin = 10.dp)
            top.linkTo(ref.top, margin = 0.dp)
            bottom.linkTo(ref.bottom, margin = 0.dp)
            // A null moment, a null image list or an empty list all hide the images; only a
            // non-empty list shows them.
            visibility = if (moment?.images?.isNotEmpty() == true)
                Visibility.Visible else Visibility.Gone
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainImages(constrainAs)
    }
}
