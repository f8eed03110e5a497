/*
 * Applies the selector to the element at the given index; the result may be null.
 */
package com.fensalin.singlite.function.discover.focus.ui


class ListItemMapperAlt<T>(private val method: (T) -> Any?, private val bookmarks: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return method.invoke(bookmarks[index])
    }

}
