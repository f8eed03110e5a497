/*
 * Turns a list index into a non-null value by applying the selector to that element.
 */
package com.fensalin.singlite.function.discover.focus.ui


class ListItemMapperSecond<T>(private val method: (T) -> Any, private val bookmarks: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return method.invoke(bookmarks[index])
    }

}
