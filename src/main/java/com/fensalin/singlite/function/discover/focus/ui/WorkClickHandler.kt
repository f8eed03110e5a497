/*
 * Has the same type as onWorkClick but ignores the WorkBean it is given.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.common.bean.WorkBean

internal object WorkClickHandler : (WorkBean) -> Unit {
    override fun invoke(p1: WorkBean) {}
}
