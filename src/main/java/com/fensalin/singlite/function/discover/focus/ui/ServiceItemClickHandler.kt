/*
 * Has the same type as FocusListContent's onUserClick callback but ignores the UserWithFeedState
 * it receives.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.discover.focus.repo.FocusService

internal object ServiceItemClickHandler : (FocusService.UserWithFeedState) -> Unit {
    override fun invoke(p1: FocusService.UserWithFeedState) {}
}
