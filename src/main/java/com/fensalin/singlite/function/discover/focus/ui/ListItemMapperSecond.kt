package com.fensalin.singlite.function.discover.focus.ui

import kotlin.jvm.functions.Function1

class ListItemMapperSecond(private val method: Function1<Any?, Any?>, private val bookmarks: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Maps a position to method(bookmarks[index]). The index must be valid for bookmarks.
        return method.invoke(bookmarks[index])
    }

}
