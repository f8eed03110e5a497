/*
 * A do-nothing consumer that ignores the MomentComment passed to it.
 */
package com.fensalin.singlite.function.community.moment

import com.fensalin.singlite.function.squre.model.MomentComment

internal object NoOpCommentConsumer : (MomentComment) -> Unit {
    override fun invoke(p1: MomentComment) = Unit
}
