package com.fensalin.singlite.function.community.moment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.util.DateUtil
import com.fensalin.joyparty.R
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * Generates the time and like count row of the moment detail page.
 *
 * @param scope the [ConstraintLayoutScope] providing constrainAs
 * @param ref1 reference the content Box is constrained as
 * @param ref2 reference whose end the content Box starts from
 * @param ref reference the content Box is vertically aligned to
 * @param inspectMode whether a placeholder text is shown instead of the time
 * @param state the [MomentPageState] for timestamp and like count
 */
class MomentDetailContent(
    private val scope: ConstraintLayoutScope,
    private val ref1: ConstrainedLayoutReference,
    private val ref2: ConstrainedLayoutReference,
    private val ref: ConstrainedLayoutReference,
    private val inspectMode: Boolean,
    private val state: MomentPageState,
) {

    /**
     * Creates the content Box with time and like count text.
     */
    @Composable
    fun Content() {
        // Keyed on both references, so the block is rebuilt only when one changes. Argument order
        // matters: ref2 becomes the start anchor and ref the vertical anchor.
        val startLayout = remember(ref2, ref) {
            ConstrainStartLayout(ref2, ref)
        }
        // Fixed 48dp height; inside it the time sits top-start and the like count centre-end.
        Box(
            modifier = with(scope) { Modifier.constrainAs(ref1, startLayout) }
                .height(48.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The timestamp is in seconds; the formatter expects milliseconds.
            val timeText = if (inspectMode) "时间" else
                remember(state.createTime) {
                    // Seconds to milliseconds, e.g. 1700000000 becomes 1700000000000. Keyed on the
                    // timestamp alone, so the text is recomputed when it changes, not as time
                    // passes.
                    DateUtil.formatRelativeTime(state.createTime * 1000)
                }
            Text(
                text = timeText,
                modifier = Modifier.align(Alignment.TopStart),
                color = Color(0xFF8E8593),
                fontSize = 14.sp,
            )
            Text(
                text = stringResource(R.string.moment_detail_like_count, state.likeCount),
                modifier = Modifier.align(Alignment.CenterEnd),
                color = Color(0xFF8E8593),
            )
        }
    }

    /**
     * Constraint block for the start portion of the content.
     *
     * Implements [Function1] over [ConstrainScope].
     */
    class ConstrainStartLayout(
        private val ref: ConstrainedLayoutReference,
        private val ref1: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {

        /** Links the start to the end of [ref] and aligns vertically to [ref1]. */
        fun constrainStart(constrainAs: ConstrainScope) {
            constrainAs.apply {
                start.linkTo(ref.end, margin = 0.dp)
                width = Dimension.fillToConstraints
                // Bias 0 aligns the item to the top of ref1's span rather than its centre.
                centerVerticallyTo(ref1, 0f)
            }
        }

        override fun invoke(constrainAs: ConstrainScope) {
            constrainStart(constrainAs)
        }
    }
}
