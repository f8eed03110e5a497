package com.fensalin.singlite.function.discover.focus.ui

import kotlin.jvm.functions.Function1

class ListItemMapperThird(private val method: Function1<Any?, Any?>, private val bookmarks: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Index must lie within bookmarks, or the lookup throws.
        return method.invoke(bookmarks[index])
    }

}
