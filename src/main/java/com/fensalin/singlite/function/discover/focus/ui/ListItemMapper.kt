/*
 * Turns a lazy-list index into a value by applying the selector to the element at that index.
 */
package com.fensalin.singlite.function.discover.focus.ui


class ListItemMapper<T>(private val method: (T) -> Any, private val bookmarks: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return method.invoke(bookmarks[index])
    }

}
