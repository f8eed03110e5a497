/*
 * Takes an Int count and ignores it, leaving everything unchanged.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

val CountNoOpConsumer3 = { _: Int -> };
