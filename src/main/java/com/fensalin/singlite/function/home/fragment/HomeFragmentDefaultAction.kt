/*
 * Calls NavUiHelper.navigator.openPartiesHotIn with null each time it is invoked.
 */
package com.fensalin.singlite.function.home.fragment

import app.navigation.NavUiHelper

internal object HomeFragmentDefaultAction : () -> Unit {
    override fun invoke() {
        NavUiHelper.navigator.openPartiesHotIn(null)
    }
}
