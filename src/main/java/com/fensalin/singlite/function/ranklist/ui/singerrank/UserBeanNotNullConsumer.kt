/*
 * Takes a non-null UserBean and ignores it, so the call has no effect.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import com.fensalin.singlite.datacenter.bean.UserBean

val UserBeanNotNullConsumer = { _: UserBean -> };
