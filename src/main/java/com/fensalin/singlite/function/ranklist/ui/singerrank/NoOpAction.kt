/*
 * A callback that takes no arguments and has an empty body, so invoking it changes nothing.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

val NoOpAction = { -> };
