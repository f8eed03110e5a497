/*
 * Takes an Int index and discards it, so invoking it has no effect.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

val IndexNoOpConsumer = { _: Int -> };
