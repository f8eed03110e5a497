/*
 * Same shape as onWorkLongClick: takes a WorkBean and does nothing.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.common.bean.WorkBean

internal object WorkLongClickHandler : (WorkBean) -> Unit {
    override fun invoke(p1: WorkBean) {}
}
