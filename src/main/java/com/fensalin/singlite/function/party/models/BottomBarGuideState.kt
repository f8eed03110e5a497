/*
 * Immutable bottom bar guide state that defaults to no animation, no guide and isAlwaysSHow false.
 */
package com.fensalin.singlite.function.party.models

import app.bottombar.BottomBarGuide

data class BottomBarGuideState(
    val isAnimRunning: Boolean = false,
    val guide: BottomBarGuide? = null,
    val isAlwaysSHow: Boolean = false
)
