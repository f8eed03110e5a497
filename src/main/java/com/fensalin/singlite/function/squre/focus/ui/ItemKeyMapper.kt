/*
 * Turns a list position into a lazy-list item key by applying the key selector to the item there.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

class ItemKeyMapper(
    private val keyOf: (RecommendUserBean) -> Any,
    private val items: List<RecommendUserBean>,
) : (Int) -> Any {
    override fun invoke(position: Int): Any = itemKey(position)

    fun itemKey(position: Int): Any = keyOf(items[position])
}
