/*
 * Turns a list index into the selector's result for that element; the result may be null.
 */
package com.fensalin.singlite.function.discover.focus.ui


class ListItemMapperThird<T>(private val method: (T) -> Any?, private val bookmarks: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return method.invoke(bookmarks[index])
    }

}
