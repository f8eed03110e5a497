/*
 * A do-nothing comment click handler that ignores the MomentComment it receives.
 */
package com.fensalin.singlite.function.community.moment

import com.fensalin.singlite.function.squre.model.MomentComment

internal object NoOpCommentClick : (MomentComment) -> Unit {
    override fun invoke(p1: MomentComment) = Unit
}
