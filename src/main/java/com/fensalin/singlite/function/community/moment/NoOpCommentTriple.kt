/*
 * A callback with two comments and a user that ignores every argument, as a default for
 * reply-style parameters.
 */
package com.fensalin.singlite.function.community.moment

import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.squre.model.MomentComment

internal object NoOpCommentTriple : (MomentComment, MomentComment, UserBean) -> Unit {
    override fun invoke(
        p1: MomentComment,
        p2: MomentComment,
        p3: UserBean,
    ) = Unit
}
