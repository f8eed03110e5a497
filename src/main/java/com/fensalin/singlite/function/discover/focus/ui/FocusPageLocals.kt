package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.compositionLocalOf

/** Whether the feed page is resumed (visible); players in its items play only while it is. */
val LocalFocusPageVisible = compositionLocalOf { false }
