/*
 * Returns null for every index, but reads the list first, so an out-of-range position still
 * throws.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

class NullItemLambda(private val items: List<Any>) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? {
    items[p1];
    return null;
  }
}
