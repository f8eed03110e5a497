package com.fensalin.singlite.function.discover.focus.ui

import kotlin.jvm.functions.Function1

class ListItemMapperAlt(private val method: Function1<Any?, Any?>, private val bookmarks: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Applies method to bookmarks[index]. Index must be in range, or the lookup throws.
        return method.invoke(bookmarks[index])
    }

}
