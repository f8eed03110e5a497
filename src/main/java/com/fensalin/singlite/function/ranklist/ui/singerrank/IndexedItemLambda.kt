/*
 * Looks up the item at the given position, then passes the position and the item to the selector
 * and returns its result.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus

class IndexedItemLambda(private val selector: (Int, UserBeanWithFocus) -> Any, private val items: List<UserBeanWithFocus>) : (Int) -> Any {
  override fun invoke(p1: Int): Any {
    // Indexing the List throws IndexOutOfBoundsException when the position is out of range.
    return selector(p1, items[p1]);
  }
}
