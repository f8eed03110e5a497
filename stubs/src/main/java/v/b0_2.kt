// Stand-in for Compose foundation's LazyGridScope default forms under its shrunk name b0_2: b is items(count, key, span, contentType, itemContent), bits 2, 4 and 8 of the mask defaulting key, span and contentType (all null), handed to the scope's d; a is item(key, span, contentType, content), bits 1, 2 and 4 defaulting key, span and contentType (all null), handed to the scope's a.
package v

open class b0_2 {
    companion object {
        @JvmStatic
        fun b(
            scope: c0_2,
            count: Int,
            key: Function1<*, *>?,
            span: Function2<*, *, *>?,
            contentType: Function1<*, *>?,
            itemContent: Function4<*, *, *, *, *>,
            mask: Int,
            marker: Any?,
        ) = scope.d(
            count,
            if (mask and 2 != 0) null else key,
            if (mask and 4 != 0) null else span,
            if (mask and 8 != 0) null else contentType,
            itemContent,
        )

        @JvmStatic
        fun a(
            scope: c0_2,
            key: Any?,
            span: Function1<*, *>?,
            contentType: Any?,
            content: Function3<*, *, *, *>,
            mask: Int,
            marker: Any?,
        ) = scope.a(
            if (mask and 1 != 0) null else key,
            if (mask and 2 != 0) null else span,
            if (mask and 4 != 0) null else contentType,
            content,
        )
    }
}
