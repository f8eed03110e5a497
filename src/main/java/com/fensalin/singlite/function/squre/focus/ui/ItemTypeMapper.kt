/*
 * Turns a list position into a lazy-list content type by applying the type selector to the item
 * there.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

class ItemTypeMapper(
    private val typeOf: (RecommendUserBean) -> Any?,
    private val items: List<RecommendUserBean>,
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = itemType(position)

    fun itemType(position: Int): Any? = typeOf(items[position])
}
