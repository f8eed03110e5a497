/*
 * A reply callback with three arguments that ignores all of them, for call sites that need no
 * reply handling.
 */
package com.fensalin.singlite.function.community.moment

import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.squre.model.MomentComment

internal object CommentHandlerNoOp3 : (MomentComment, MomentComment, UserBean) -> Unit {
    override fun invoke(
        p1: MomentComment,
        p2: MomentComment,
        p3: UserBean,
    ) = Unit
}
