/*
 * Takes an Int page index and ignores it, leaving all state unchanged.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

val PageIndexNoOpConsumer = { _: Int -> };
