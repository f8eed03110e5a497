/*
 * Suspending extension that calls the view model's refresh with true.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal suspend fun FocusViewModel.setLoading() {
    refresh(true)
}
