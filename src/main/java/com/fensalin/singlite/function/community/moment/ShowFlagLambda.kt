/*
 * A click callback that sets a Boolean Compose state to true, so composables reading it recompose.
 */
package com.fensalin.singlite.function.community.moment

import androidx.compose.runtime.MutableState

internal class ShowFlagLambda(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
