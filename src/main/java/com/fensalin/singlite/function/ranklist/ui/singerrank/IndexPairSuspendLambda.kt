/*
 * Puts two Int values into a Pair in argument order and never suspends.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

class IndexPairSuspendLambda() {
  suspend operator fun invoke(firstValue: Int, secondValue: Int): Pair<Int, Int> {
    return Pair(firstValue, secondValue);
  }
}
