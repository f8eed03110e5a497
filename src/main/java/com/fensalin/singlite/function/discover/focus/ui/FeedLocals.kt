package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** Whether the page holding a feed is resumed; the feed's cards play media only then. */
val LocalAppResume: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/** Head image of the signed-in user for the feed cards: the card file's string local. */
val LocalUserAvatar: ProvidableCompositionLocal<String>
    get() = FocusedUserWorkPlayingCardKt.getStateLocal()
